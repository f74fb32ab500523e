/*
 * Joins entries in the map's own iteration order, writing keys and values with toString and no
 * encoding. {a=1, b=2} gives "a=1&b=2", and an empty map gives "".
 */
package app.serialization;

import java.util.Map;

/** Writes a map's entries as key=value pairs joined by '&'. */
public final class MapSerializer {
    public static String serialize(Map map) {
        StringBuilder sb = new StringBuilder();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}

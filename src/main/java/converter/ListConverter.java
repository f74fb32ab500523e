/*
 * Converts the signature list to and from its JSON text column. With the raw List.class, a JSON
 * string array comes back as Strings.
 */
package converter;

import com.google.gson.Gson;

import java.util.List;

/** Stores a list of strings in one text column as JSON; null stays null. */
public final class ListConverter {
    public static List<String> fromString(String value) {
        return new Gson().fromJson(value, List.class);
    }

    public static String fromList(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}

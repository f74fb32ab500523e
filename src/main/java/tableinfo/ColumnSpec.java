/*
 * Describes a column for schema comparison. Equality uses the name, nullability, primary key
 * position and the affinity derived from the declared type. Defaults are matched leniently when an
 * expected column meets one read from the database.
 */
package tableinfo;

import java.util.Locale;
import java.util.Objects;

/** One table column; createdFrom is 1 for an expected column and 2 for one read from the database. */
public class ColumnSpec {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public ColumnSpec(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        // Affinity is computed once here, so equals treats INT and INTEGER as the same.
        this.affinity = affinityOf(type);
    }

    // SQLite type affinity: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB.
    static int affinityOf(String type) {
        if (type == null) return 5;
        String t = type.toUpperCase(Locale.US);
        // The order of checks matters: FLOATING POINT contains INT and gets 3, not 4. VARCHAR(20)
        // gives 2, DOUBLE gives 4, and DECIMAL matches nothing and gives 1.
        if (t.contains("INT")) return 3;
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 2;
        if (t.contains("BLOB")) return 5;
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 4;
        return 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColumnSpec)) return false;
        ColumnSpec o = (ColumnSpec) other;
        if (!name.equals(o.name) || notNull != o.notNull || primaryKeyPosition != o.primaryKeyPosition || affinity != o.affinity) return false;
        // An expected column without a default accepts any default in the database.
        if (createdFrom == 1 && o.createdFrom == 2) return defaultValue == null || defaultValue.equals(o.defaultValue);
        // This mirrors the case above with the roles swapped, which keeps equals symmetric.
        if (createdFrom == 2 && o.createdFrom == 1) return o.defaultValue == null || o.defaultValue.equals(defaultValue);
        // Two columns of the same origin need equal defaults, with null equal only to null.
        return Objects.equals(defaultValue, o.defaultValue);
    }

    @Override
    public int hashCode() {
        // Defaults and the raw type are left out, so columns equal under the lenient default rule
        // still hash alike.
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}

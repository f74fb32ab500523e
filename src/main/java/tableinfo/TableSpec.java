/*
 * Compares a table's expected and actual shape: column maps entry by entry through
 * ColumnSpec.equals, the foreign key sets, and the indexes when both are known.
 */
package tableinfo;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Columns, foreign keys and indexes of a table; a null index set means the indexes are unknown. */
public class TableSpec {
    public final Map columns;
    public final Set foreignKeys;
    public final Set indexes;

    public TableSpec(Map columns, Set foreignKeys, Set indexes) {
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indexes = indexes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TableSpec)) return false;
        TableSpec o = (TableSpec) other;
        if (!Objects.equals(columns, o.columns) || !Objects.equals(foreignKeys, o.foreignKeys)) return false;
        // Indexes are compared only when both sides know them.
        return indexes == null || o.indexes == null || indexes.equals(o.indexes);
    }

    @Override
    public int hashCode() {
        // Indexes are left out because a null side matches any index set; hashing them would give
        // equal specs different hashes.
        return Objects.hash(columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indexes + "}";
    }
}

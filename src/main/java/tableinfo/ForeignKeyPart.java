/*
 * Ordering by key id, then by position, groups each key's columns in order: (1,0) < (1,1) < (2,0).
 */
package tableinfo;

/** One row of PRAGMA foreign_key_list: column `from` of key `id` refers to column `to`. */
public class ForeignKeyPart implements Comparable<ForeignKeyPart> {
    public final int id;
    public final int seq;
    public final String from;
    public final String to;

    public ForeignKeyPart(int id, int seq, String from, String to) {
        this.id = id;
        this.seq = seq;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyPart other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(seq, other.seq);
    }
}

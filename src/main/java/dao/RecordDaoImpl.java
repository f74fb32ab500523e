/*
 * Holds the record database and its two RecordEntityAdapter instances, one for inserting rows and
 * one for updating them.
 */
package dao;

import com.samsung.android.earthquakewarning.data.RecordDB;

/** Access to table `record`: its database and the insert and update statements. */
public final class RecordDaoImpl {
    public RecordDB database;
    public RecordEntityAdapter insertionAdapter;
    public RecordEntityAdapter deletionOrUpdateAdapter;
}

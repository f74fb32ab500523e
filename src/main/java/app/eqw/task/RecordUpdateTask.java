/*
 * Runs one of two record steps for the warning service, chosen by type. Type 0 writes
 * service.currentInfo back to the record store with the given countdown, using the update adapter
 * inside a transaction. Any other type passes the countdown to the service's processEarthquake,
 * together with whether the countdown is positive.
 */
package app.eqw.task;

import app.callback.ResultCallback;

import dao.RecordDaoImpl;

import framework.FrameworkDatabase;
import android.database.sqlite.SQLiteStatement;

import dao.RecordEntityAdapter;

import app.analytics.EqwUtils;

import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.service.EQWService;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

public final class RecordUpdateTask implements Runnable {
	/**
	 * Stored in the record for type 0; passed to processEarthquake for other types.
	 */
	public final long countdown;
	public final Object data;
	public final int type;

	/**
	 * Arguments arrive in the order countdown, type, data, which differs from the field order.
	 */
	public RecordUpdateTask(long j, int i, Object obj) {
		this.type = i;
		this.data = obj;
		this.countdown = j;
	}

	@Override
	public final void run() {
		EQWService eQWService;
		switch (this.type) {
			case 0:
				long j = this.countdown;
				// For type 0, data must be an EQWService; for other types it must be a
				// ResultCallback.
				eQWService = (EQWService) this.data;
				EqwUtils.logInfo("EQWService", "update record to database...");
				try {
					// The countdown is set on a clone, so service.currentInfo keeps its own value.
					EQInfo clone = eQWService.currentInfo.clone();
					clone.setCountdown(j);
					RecordDaoImpl recordDao = RecordDB.getInstance(eQWService.getApplicationContext()).recordDao();
					RecordDB recordDB = (RecordDB) recordDao.database;
					recordDB.assertNotSuspendingTransaction();
					recordDB.assertNotMainThread();
					recordDB.assertNotMainThread();
					FrameworkDatabase writableDb = recordDB.getOpenHelper().getWritableDatabase();
					recordDB.invalidationTracker.syncTriggers(writableDb);
					if (writableDb.isWriteAheadLoggingEnabled()) {
						writableDb.beginTransactionNonExclusive();
					} else {
						writableDb.beginTransaction();
					}
					try {
						RecordEntityAdapter adapter = recordDao.deletionOrUpdateAdapter;
						adapter.database.assertNotMainThread();
						SQLiteStatement statement;
						if (((AtomicBoolean) adapter.lock).compareAndSet(false, true)) {
							statement = (SQLiteStatement) ((Lazy) adapter.stmt).getValue();
						} else {
							statement = adapter.createNewStatement();
						}
						try {
							adapter.bind(statement, clone);
							statement.executeUpdateDelete();
						} finally {
							adapter.release(statement);
						}
						recordDB.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
					} finally {
						recordDB.startInvalidationTracker();
					}
				} catch (CloneNotSupportedException e) {
					EqwUtils.logError("EQWService", "update record to database error: " + e.getMessage());
				}
				return;
			default:
				eQWService = (EQWService) ((ResultCallback) this.data).value;
				// The nested comparison reduces to countdown > 0. A countdown of 5 gives 1 > 0,
				// which is true; 0 gives 0 > 0 and -3 gives -1 > 0, both false.
				eQWService.processEarthquake(this.countdown, (this.countdown > 0 ? 1 : (this.countdown == 0 ? 0 : -1)) > 0);
				return;
		}
	}
}

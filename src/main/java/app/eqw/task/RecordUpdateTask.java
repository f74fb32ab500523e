package app.eqw.task;

import callback.ServiceCallback;

import dao.RecordDaoImpl;

import E0.c_2;
import E0.j_2;

import M1.a_2;

import app.analytics.EqwUtils;

import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.service.EQWService;

import java.util.concurrent.atomic.AtomicBoolean;

import p2.h_2;

/**
 * Type 0 writes a countdown into the stored record, and any other type forwards the countdown to
 * the service.
 */
public final class RecordUpdateTask implements Runnable {
	public final long countdown;
	public final Object data;
	public final int type;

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
				// ServiceCallback.
				eQWService = (EQWService) this.data;
				EqwUtils.logInfo("EQWService", "update record to database...");
				try {
					// The countdown is set on a clone, so service.eqInfo keeps its own value.
					EQInfo clone = eQWService.eqInfo.clone();
					clone.setCountdown(j);
					RecordDaoImpl recordDao = RecordDB.getInstance(eQWService.getApplicationContext()).recordDao();
					RecordDB recordDB = (RecordDB) recordDao.database;
					recordDB.b();
					recordDB.a();
					recordDB.a();
					c_2 writableDb = recordDB.g().E();
					recordDB.d.c(writableDb);
					if (writableDb.R()) {
						writableDb.B();
					} else {
						writableDb.f();
					}
					try {
						a_2 adapter = (a_2) recordDao.updateAdapter;
						((RecordDB) adapter.b).a();
						j_2 statement;
						if (((AtomicBoolean) adapter.c).compareAndSet(false, true)) {
							statement = (j_2) ((h_2) adapter.d).getValue();
						} else {
							statement = adapter.j();
						}
						try {
							adapter.q(statement, clone);
							statement.B();
						} finally {
							adapter.n(statement);
						}
						recordDB.g().E().V();
					} finally {
						recordDB.j();
					}
				} catch (CloneNotSupportedException e) {
					EqwUtils.logError("EQWService", "update record to database error: " + e.getMessage());
				}
				return;
			default:
				eQWService = (EQWService) ((ServiceCallback) this.data).service;
				// The flag is true only for a positive countdown; 0 or -3 give false.
				eQWService.onCountdown(this.countdown, (this.countdown > 0 ? 1 : (this.countdown == 0 ? 0 : -1)) > 0);
				return;
		}
	}
}

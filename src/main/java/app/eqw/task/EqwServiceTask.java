/*
 * Runs one of three steps of the service's warning flow, chosen by type. Type 0 looks for stored
 * records with the same eventId and update as service.currentInfo; if there are none, it queues a
 * type 1 task on the shared HandlerExecutor. Type 1 fills in the user's position, either from a
 * last known fix or from a live request answered through the service's EqwLocationListener. Any
 * other type inserts currentInfo as a new record. Every step reads the same service.currentInfo,
 * so the service must set it before the task runs.
 */
package app.eqw.task;

import app.room.SqlQuery;

import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;
import app.quake.core.Holder;
import app.ui.UiTaskRunnable;

import converter.ListConverter;

import dao.RecordDaoImpl;

import framework.FrameworkDatabase;
import android.database.sqlite.SQLiteStatement;

import app.listener.SoundPlayListener;

import dao.RecordEntityAdapter;

import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.service.EQWService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

public final class EqwServiceTask implements Runnable {
	public final EQWService service;
	/**
	 * Picks the branch in run(): 0 for the duplicate check, 1 for locating the user, and any other
	 * value for the insert.
	 */
	public final int type;

	public EqwServiceTask(EQWService service, int type) {
		this.type = type;
		this.service = service;
	}

	@Override
	public final void run() {
		EQWService service = this.service;
		switch (type) {
			case 0:
				RecordDaoImpl recordDao = RecordDB.getInstance(service.getApplicationContext()).recordDao();
				long eventId = service.currentInfo.getEventId();
				int update = service.currentInfo.getUpdate();
				// Two bind slots: slot 1 takes eventId and slot 2 takes the update number. The
				// update column is quoted because UPDATE is an SQL keyword.
				SqlQuery query = SqlQuery.acquire(2, "select * from record where eventId=? AND `update`=?");
				query.bindLong(1, eventId);
				query.bindLong(2, update);
				RecordDB recordDb = (RecordDB) recordDao.database;
				recordDb.assertNotSuspendingTransaction();
				Cursor d = recordDb.query(query, null);
				List ts;

				try {
					// Column positions are resolved by name once, before the loop, and reused for
					// every row.
					int i = SoundPlayListener.getColumnIndexOrThrow(d, "type");
					int j = SoundPlayListener.getColumnIndexOrThrow(d, "eventId");
					int k = SoundPlayListener.getColumnIndexOrThrow(d, "update");
					int l = SoundPlayListener.getColumnIndexOrThrow(d, "magnitude");
					int m = SoundPlayListener.getColumnIndexOrThrow(d, "epicenter");
					int n = SoundPlayListener.getColumnIndexOrThrow(d, "longitude");
					int o = SoundPlayListener.getColumnIndexOrThrow(d, "latitude");
					int p = SoundPlayListener.getColumnIndexOrThrow(d, "depth");
					int q = SoundPlayListener.getColumnIndexOrThrow(d, "startAt");
					int r = SoundPlayListener.getColumnIndexOrThrow(d, "updateAt");
					int s = SoundPlayListener.getColumnIndexOrThrow(d, "signature");
					int t = SoundPlayListener.getColumnIndexOrThrow(d, "longitude_user");
					int u = SoundPlayListener.getColumnIndexOrThrow(d, "latitude_user");
					int v = SoundPlayListener.getColumnIndexOrThrow(d, "distance");
					int w = SoundPlayListener.getColumnIndexOrThrow(d, "intensity");
					int x = SoundPlayListener.getColumnIndexOrThrow(d, "countdown");
					ArrayList arrayList = new ArrayList(d.getCount());
					while (d.moveToNext()) {
						int type = d.getInt(i);
						long eventId2 = d.getLong(j);
						int update2 = d.getInt(k);
						float magnitude = d.getFloat(l);
						String epicenter;
						// Only epicenter and signature are checked for SQL NULL; a null signature
						// is still passed to ListConverter.fromString.
						if (d.isNull(m)) {
							epicenter = null;
						} else {
							epicenter = d.getString(m);
						}
						float longitude = d.getFloat(n);
						float latitude = d.getFloat(o);
						int depth = d.getInt(p);
						long startAt = d.getLong(q);
						long updateAt = d.getLong(r);
						String signature;
						if (d.isNull(s)) {
							signature = null;
						} else {
							signature = d.getString(s);
						}
						List signatures = ListConverter.fromString(signature);
						float longitudeUser = d.getFloat(t);
						float latitudeUser = d.getFloat(u);
						float distance = d.getFloat(v);
						float intensity = d.getFloat(w);
						float countdown = d.getFloat(x);
						EQInfo eqInfo = new EQInfo(type, eventId2, update2, magnitude, epicenter, longitude, latitude, depth,
								startAt, updateAt, signatures, longitudeUser, latitudeUser, distance, intensity, countdown);
						arrayList.add(eqInfo);
					}
					ts = arrayList;
				} finally {
					d.close();
					query.release();
				}
				// A single matching row is enough for this eventId and update to count as already
				// stored, so the warning is dropped; only the first match is logged.
				if (ts.size() > 0) {
					EqwUtils.logError("EQWService", "EQInfo exist same eventId and update! [" + ts.get(0) + "]");
					service.ignoreWarning();
				} else {
					((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new EqwServiceTask(service, 1));
				}
				break;
			case 1:
				Holder holder = new Holder(service.getApplicationContext(), 17);
				// Providers are tried in the order network, passive, gps. The first non-null last
				// known fix is used, and later providers are not queried.
				Location lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("network");
				if (lastKnownLocation == null) {
					lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("passive");
				}
				if (lastKnownLocation == null) {
					lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("gps");
				}
				if (lastKnownLocation != null) {
					EqwUtils.logInfo("EQWService", "get last location");
					service.currentInfo.setLatitude_user((float) lastKnownLocation.getLatitude());
					service.currentInfo.setLongitude_user((float) lastKnownLocation.getLongitude());
					service.onLocationReady();
				} else if (((LocationManager) holder.value).isLocationEnabled()) {
					EqwUtils.logInfo("EQWService", "start request location");
					EqwLocationListener eqwLocationListener = service.locationListener;
					// If the service holds no listener, nothing is requested, and neither
					// onLocationReady nor ignoreWarning is called here.
					if (eqwLocationListener != null) {
						try {
							EqwUtils.logLocationVerbose("requestLocationUpdates by NETWORK_PROVIDER");
							((LocationManager) holder.value).requestLocationUpdates("network", 500L, 0.5f, eqwLocationListener);
							// Updates are requested at most every 500 ms or every 0.5 m of
							// movement. Then, 5000 ms later, a UiTaskRunnable built with the same
							// holder and listener is posted on the executor's handler.
							TaskWrapper taskWrapper = TaskWrapper.getInstance();
							((HandlerExecutor) taskWrapper.extra).handler.postDelayed(new UiTaskRunnable(holder, 5, eqwLocationListener), 5000L);
						} catch (Exception e) {
							// A failure in either call is only logged, and the flow stops with no
							// location and no ignoreWarning.
							EqwUtils.logLocationVerbose("locationProvider request e : " + e);
						}
					}
				} else {
					EqwUtils.logInfo("EQWService", "Location not enabled, ignore EQInfo");
					service.ignoreWarning();
				}
				break;
			// Inserts the current info. The statement and the transaction are released in finally blocks,
			// so they run even if the insert throws.
			default:
				EqwUtils.logInfo("EQWService", "save record to database...");
				RecordDaoImpl dao = RecordDB.getInstance(service.getApplicationContext()).recordDao();
				EQInfo info = service.currentInfo;
				RecordDB db = (RecordDB) dao.database;
				// Checks come first, then triggers are synced on the writable database, then a
				// transaction begins. It is non-exclusive when write-ahead logging lets readers
				// run alongside the writer.
				db.assertNotSuspendingTransaction();
				db.assertNotMainThread();
				db.assertNotMainThread();
				FrameworkDatabase writableDb = db.getOpenHelper().getWritableDatabase();
				db.invalidationTracker.syncTriggers(writableDb);
				if (writableDb.isWriteAheadLoggingEnabled()) {
					writableDb.beginTransactionNonExclusive();
				} else {
					writableDb.beginTransaction();
				}
				try {
					RecordEntityAdapter adapter = dao.insertionAdapter;
					adapter.database.assertNotMainThread();
					SQLiteStatement statement;
					// Only the caller that flips the flag from false to true reuses the cached
					// statement; concurrent callers get a fresh one from createNewStatement().
					if (((AtomicBoolean) adapter.lock).compareAndSet(false, true)) {
						statement = (SQLiteStatement) ((Lazy) adapter.stmt).getValue();
					} else {
						statement = adapter.createNewStatement();
					}
					try {
						adapter.bind(statement, info);
						statement.executeInsert();
					} finally {
						adapter.release(statement);
					}
					// Marked successful only after the insert returns; an exception skips this
					// line.
					db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
				} finally {
					db.startInvalidationTracker();
				}
				break;
		}
	}
}

package app.eqw.task;

import A0.q_2;

import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;
import app.quake.core.Holder;
import app.ui.UiTaskRunnable;

import converter.ListConverter;

import dao.RecordDaoImpl;

import E0.c_2;
import E0.j_2;

import H2.x_2;

import M1.a_2;

import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.service.EQWService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import p2.h_2;

/**
 * Runs one of three steps for the EQWService, chosen by type: 0 checks for a duplicate record, 1
 * resolves the user's location, and any other value saves the current EQInfo.
 */
public final class EqwServiceTask implements Runnable {
	public final EQWService service;
	public final int type;

	public EqwServiceTask(EQWService service, int type) {
		this.type = type;
		this.service = service;
	}

	@Override
	public final void run() {
		EQWService service = this.service;
		switch (type) {
			// A warning whose eventId and update pair is already stored is ignored. Only a new
			// pair queues the location step (type 1) on the handler executor.
			case 0:
				RecordDaoImpl recordDao = RecordDB.getInstance(service.getApplicationContext()).recordDao();
				long eventId = service.eqInfo.getEventId();
				int update = service.eqInfo.getUpdate();
				// Parameters are bound by 1-based index, in the order of the two placeholders.
				q_2 query = q_2.N(2, "select * from record where eventId=? AND `update`=?");
				query.l(1, eventId);
				query.l(2, update);
				RecordDB recordDb = (RecordDB) recordDao.database;
				recordDb.b();
				Cursor d = recordDb.k(query, null);
				List ts;

				try {
					// Column indexes are resolved once by name so that the row loop reads by
					// index.
					int i = x_2.z(d, "type");
					int j = x_2.z(d, "eventId");
					int k = x_2.z(d, "update");
					int l = x_2.z(d, "magnitude");
					int m = x_2.z(d, "epicenter");
					int n = x_2.z(d, "longitude");
					int o = x_2.z(d, "latitude");
					int p = x_2.z(d, "depth");
					int q = x_2.z(d, "startAt");
					int r = x_2.z(d, "updateAt");
					int s = x_2.z(d, "signature");
					int t = x_2.z(d, "longitude_user");
					int u = x_2.z(d, "latitude_user");
					int v = x_2.z(d, "distance");
					int w = x_2.z(d, "intensity");
					int x = x_2.z(d, "countdown");
					ArrayList arrayList = new ArrayList(d.getCount());
					while (d.moveToNext()) {
						int type = d.getInt(i);
						long eventId2 = d.getLong(j);
						int update2 = d.getInt(k);
						float magnitude = d.getFloat(l);
						String epicenter;
						// A null epicenter or signature column stays null rather than being read
						// as a string.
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
					// The cursor and the query are released in finally, even if reading a row
					// throws.
					d.close();
					query.O();
				}
				// Any matching row counts as a duplicate, and only the first one is logged.
				if (ts.size() > 0) {
					EqwUtils.logError("EQWService", "EQInfo exist same eventId and update! [" + ts.get(0) + "]");
					service.ignoreWarning();
				} else {
					((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new EqwServiceTask(service, 1));
				}
				break;
			// Tries the cached fix from the network, then passive, then gps providers; the first
			// non-null fix wins.
			case 1:
				Holder holder = new Holder(service.getApplicationContext(), 17);
				Location lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("network");
				if (lastKnownLocation == null) {
					lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("passive");
				}
				if (lastKnownLocation == null) {
					lastKnownLocation = ((LocationManager) holder.value).getLastKnownLocation("gps");
				}
				if (lastKnownLocation != null) {
					EqwUtils.logInfo("EQWService", "get last location");
					// Coordinates are narrowed from double to float before being stored.
					service.eqInfo.setLatitude_user((float) lastKnownLocation.getLatitude());
					service.eqInfo.setLongitude_user((float) lastKnownLocation.getLongitude());
					service.onLocationReady();
				} else if (((LocationManager) holder.value).isLocationEnabled()) {
					EqwUtils.logInfo("EQWService", "start request location");
					EqwLocationListener eqwLocationListener = service.locationListener;
					// With a null locationListener, this step neither reports a location nor
					// ignores the warning.
					if (eqwLocationListener != null) {
						try {
							EqwUtils.logLocationVerbose("requestLocationUpdates by NETWORK_PROVIDER");
							((LocationManager) holder.value).requestLocationUpdates("network", 500L, 0.5f, eqwLocationListener);
							TaskWrapper taskWrapper = TaskWrapper.getInstance();
							((HandlerExecutor) taskWrapper.extra).handler.postDelayed(new UiTaskRunnable(holder, 5, eqwLocationListener), 5000L);
						} catch (Exception e) {
							EqwUtils.logLocationVerbose("locationProvider request e : " + e);
						}
					}
				} else {
					// With location disabled, the warning is dropped.
					EqwUtils.logInfo("EQWService", "Location not enabled, ignore EQInfo");
					service.ignoreWarning();
				}
				break;
			// Inserts the current eqInfo. The statement and db.j() are released in finally blocks,
			// so they run even if the insert throws.
			default:
				EqwUtils.logInfo("EQWService", "save record to database...");
				RecordDaoImpl dao = RecordDB.getInstance(service.getApplicationContext()).recordDao();
				EQInfo info = service.eqInfo;
				RecordDB db = (RecordDB) dao.database;
				db.b();
				db.a();
				db.a();
				c_2 writableDb = db.g().E();
				db.d.c(writableDb);
				if (writableDb.R()) {
					writableDb.B();
				} else {
					writableDb.f();
				}
				try {
					a_2 adapter = (a_2) dao.insertAdapter;
					((RecordDB) adapter.b).a();
					j_2 statement;
					// Only the caller that flips the flag from false to true reuses the cached
					// statement; concurrent callers get a fresh one from j().
					if (((AtomicBoolean) adapter.c).compareAndSet(false, true)) {
						statement = (j_2) ((h_2) adapter.d).getValue();
					} else {
						statement = adapter.j();
					}
					try {
						adapter.q(statement, info);
						statement.f();
					} finally {
						adapter.n(statement);
					}
					db.g().E().V();
				} finally {
					db.j();
				}
				break;
		}
	}
}

/*
 * Handles location fixes for the service. A fix whose provider is "timeout" makes the service
 * ignore the current warning. Any other fix writes its coordinates, narrowed to float, into
 * service.currentInfo and then calls onLocationReady.
 */
package app.eqw.task;

import app.analytics.EqwUtils;

import android.location.Location;
import android.location.LocationListener;

import com.samsung.android.earthquakewarning.service.EQWService;

public final class EqwLocationListener implements LocationListener {
	public final EQWService service;

	public EqwLocationListener(EQWService eQWService) {
		this.service = eQWService;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// The provider is checked before any coordinate is read, so a timeout fix never touches
		// currentInfo.
		if ("timeout".equals(location.getProvider())) {
			EqwUtils.logInfo("EQWService", "location timeout, ignore this warning! ");
			EQWService eQWService = this.service;
			eQWService.ignoreWarning();
			return;
		}
		EQWService eQWService2 = this.service;
		eQWService2.currentInfo.setLongitude_user((float) location.getLongitude());
		eQWService2.currentInfo.setLatitude_user((float) location.getLatitude());
		eQWService2.onLocationReady();
	}
}

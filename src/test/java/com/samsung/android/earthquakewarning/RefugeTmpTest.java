package com.samsung.android.earthquakewarning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefugeTmpTest {
    @Test
    public void webFallback() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        app.getSharedPreferences("eqw_pers", 0).edit().putBoolean("eqw_nal", true).commit();
        Location l = new Location("network"); l.setLatitude(30.5); l.setLongitude(114.25);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("network", l);
        ComponentName web = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(web);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW); f.addCategory(Intent.CATEGORY_DEFAULT); f.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(web, f);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        a.contentFragment.findPreference("find_refuge").performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        System.out.println("REFUGE " + i);
        assertTrue(i.getDataString(), i.getDataString().contains("&center=114.25,30.5"));
    }
}

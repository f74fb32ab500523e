/*
 * Tests the history list and the detail screen against real rows in table record. setUp sets the
 * default zone to GMT+08:00 so times render the same everywhere, and clears RecordDB.INSTANCE so
 * the database reopens in the new app's data dir; tearDown restores the zone. store inserts rows
 * through the DAO's own insertion adapter on the disk executor. openHistory builds the activity,
 * waits for that executor's read, then idles the main looper, so the loaded list is bound before
 * any assertion.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TaskWrapper;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.ui.history.WarningDetailActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningHistoryActivity;

import dao.RecordEntityAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

/** History list (table `record`, newest first) and earthquake detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Captured when the test instance is constructed, before setUp changes it, so tearDown can put
     * it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        RecordDB.INSTANCE = null; // each test has its own app data dir
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Only id, magnitude, epicenter and time vary; fixed values such as 116.4, 39.9, 12.5 and 4.0
     * are what the detail test reads back.
     */
    private static EQInfo event(long id, float magnitude, String epicenter, long startAt) {
        return new EQInfo(0, id, 1, magnitude, epicenter, 116.4f, 39.9f, 10, startAt, startAt,
                Arrays.asList("CEA"), 116.3f, 39.8f, 12.5f, 4.0f, 8f);
    }

    /** Stores a row through the app's own insert statement, on the disk executor. */
    private static void store(EQInfo info) throws Exception {
        // get blocks until the insert has run, so the row exists before the activity queries the
        // table.
        disk().submit(() -> {
            RecordEntityAdapter adapter = RecordDB.getInstance(RuntimeEnvironment.getApplication()).recordDao().insertionAdapter;
            SQLiteStatement statement = adapter.createNewStatement();
            adapter.bind(statement, info);
            return statement.executeInsert();
        }).get();
    }

    private static ExecutorService disk() {
        return (ExecutorService) TaskWrapper.getInstance().primary;
    }

    private static WarningHistoryActivity openHistory() throws Exception {
        WarningHistoryActivity activity = Robolectric.buildActivity(WarningHistoryActivity.class).setup().get();
        disk().submit(() -> { }).get(); // RunnableTask 5 has read the table
        shadowOf(Looper.getMainLooper()).idle(); // UiTaskRunnable 4 on the main thread
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsStoredEventsNewestFirst() throws Exception {
        // Rows are inserted oldest first, so the list has to reverse the order.
        store(event(1, 4.1f, "Older place", 1714528800000L)); // 2024-05-01 10:00:00 +08
        store(event(2, 5.2f, "Newer place", 1714615200000L)); // 2024-05-02 10:00:00 +08
        WarningHistoryActivity activity = openHistory();
        RecyclerView list = activity.historyList;
        // RecyclerView creates view holders only after measure and layout, so without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Expected rows in list order: the epicenter, the magnitude found inside the summary, and
        // the start time as yyyy-MM-dd HH:mm:ss in GMT+08:00.
        String[][] want = {{"Newer place", "5.2", "2024-05-02 10:00:00"}, {"Older place", "4.1", "2024-05-01 10:00:00"}};
        for (int i = 0; i < 2; i++) {
            android.view.View view = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(want[i][0], ((TextView) view.findViewById(R.id.history_epicenter)).getText().toString());
            assertTrue(((TextView) view.findViewById(R.id.history_summary)).getText().toString().contains(want[i][1]));
            assertEquals(activity.getString(R.string.history_time_label) + ": ",
                    ((TextView) view.findViewById(R.id.history_label)).getText().toString());
            assertEquals(want[i][2], ((TextView) view.findViewById(R.id.history_time)).getText().toString());
        }
    }

    @Test
    public void emptyTableShowsEmptyLayout() throws Exception {
        WarningHistoryActivity activity = openHistory();
        // An empty table swaps in a different layout, so the list view is absent and the content's
        // first child is the empty-state text.
        assertNull(activity.findViewById(R.id.history_list));
        TextView empty = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.history_empty), empty.getText().toString());
    }

    @Test
    public void tappingRowOpensDetailOfThatEvent() throws Exception {
        store(event(7, 5.2f, "Tapped place", 1714615200000L));
        WarningHistoryActivity history = openHistory();
        RecyclerView list = history.historyList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the event as Gson JSON under eqinfo_key.
        assertEquals(7, new Gson().fromJson(intent.getStringExtra("eqinfo_key"), EQInfo.class).getEventId());

        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class, intent).setup().get();
        assertEquals("Tapped place", text(detail, R.id.text_area));
        // Latitude is shown before longitude, one decimal each.
        assertEquals(detail.getString(R.string.latitude_longitude, "39.9", "116.4"), text(detail, R.id.text_loc));
        assertEquals("2024-05-02 10:00:00", text(detail, R.id.text_time));
        assertEquals(detail.getString(R.string.unit_seismic_intensity, "4.0"), text(detail, R.id.text_intensity));
        // Distance is shown with two decimals (12.5 becomes 12.50), while intensity keeps one
        // (4.0).
        assertEquals(detail.getString(R.string.unit_kilometer, "12.50"), text(detail, R.id.text_distance));
        BaiduMap map = detail.mapView.getMap();
        // The first overlay on the map is the epicenter marker.
        LatLng marker = map.overlays.get(0).position;
        assertEquals(39.9, marker.latitude, 1e-4);
        assertEquals(116.4, marker.longitude, 1e-4);
    }

    @Test
    public void detailWithoutExtraFinishes() {
        // Without the eqinfo_key extra the detail screen finishes during setup.
        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
    }
}

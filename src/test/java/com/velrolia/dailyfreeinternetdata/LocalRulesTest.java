/*
 * Exercises local storage and the list adapter with no server. It covers status marking and
 * challenge completion in the catalogue table. It covers the notification table's header row,
 * ordering, shown flag, count and deletion, and the view types DataAdapter gives header, item and
 * null rows.
 */
package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velrolia.dailyfreeinternetdata.adapters.DataAdapter;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {

    /**
     * Builds a row from alternating key and value arguments; an odd count makes the last key read
     * past the end of the array and throw.
     */
    private static HashMap<String, String> row(String... pairs) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    @Test
    public void catalogueTableMarksOnlyTheInstalledPackageAndKnowsWhenTheChallengeIsDone() {
        DBControllerMetadata metadata = new DBControllerMetadata(RuntimeEnvironment.getApplication());
        metadata.insertMetadata(row("app_id", "1", "package_name", "a.one", "application_name", "One", "status", "0"));
        metadata.insertMetadata(row("app_id", "2", "package_name", "b.two", "application_name", "Two", "status", "0"));
        // Both rows are at status 0, so the challenge is not completed.
        assertFalse(metadata.isChallengeCompleted());

        // Only the a.one row changes, so the update is keyed on package name; the assertions also
        // rely on rows coming back in insertion order.
        metadata.updatePackageStatus("a.one");
        ArrayList<HashMap<String, String>> rows = metadata.getAllSubCategories();
        assertEquals("1", rows.get(0).get("status"));
        assertEquals("0", rows.get(1).get("status"));
        assertEquals("Two", rows.get(1).get("application_name"));
        assertFalse(metadata.isChallengeCompleted());

        metadata.updatePackageStatus("b.two");
        // Completion needs every row at status 1.
        assertTrue(metadata.isChallengeCompleted());
        metadata.deleteTable();
        assertTrue(metadata.getAllSubCategories().isEmpty());
    }

    @Test
    public void notificationTableListsShownRowsAfterAnEmptyHeaderRowAndDeletesById() {
        DBControllerNotifications notifications = new DBControllerNotifications(RuntimeEnvironment.getApplication());
        notifications.insertNotData(row("notifications_id", "7", "title", "First", "user_firstname", "Team", "dayornight", "0"));
        notifications.insertNotData(row("notifications_id", "8", "title", "Second", "user_firstname", "Team", "dayornight", "1"));
        // Dates are set in reverse of insertion order. Row 8 gets the later date and is expected
        // first, which shows the list is ordered newest date first rather than by insert.
        notifications.updateDate("2020-01-02 10:00:00", "8");
        notifications.updateDate("2020-01-01 10:00:00", "7");

        // Three rows for two stored: index 0 is a header row with an empty notifications_id,
        // followed by the stored rows.
        ArrayList<HashMap<String, String>> rows = notifications.getSingleNotRows();
        assertEquals(3, rows.size());
        assertEquals("", rows.get(0).get("notifications_id"));
        assertEquals("Second", rows.get(1).get("title"));
        assertEquals("Team", rows.get(1).get("user_firstname"));
        assertEquals("1", rows.get(1).get("dayornight"));
        // After these calls every row reads shown_or_not 1, so the not-shown query that follows
        // returns nothing.
        assertEquals("1", rows.get(1).get("shown_or_not"));
        assertTrue(notifications.getSingleNotRowsNotShown().isEmpty());
        // IsNotPresent returns true while row 7 exists and false once it is deleted, as the next
        // assertions check.
        assertTrue(notifications.IsNotPresent("7"));

        notifications.deleteNotRow("7");
        assertFalse(notifications.IsNotPresent("7"));
        // One of the two stored rows is left, and the header row seen in the listing is not part
        // of this count.
        assertEquals(1, notifications.getNotCount());
        notifications.deleteNotTable();
        assertEquals(0, notifications.getNotCount());
    }

    @Test
    public void dataAdapterShowsTheFirstRowAsHeaderANullAsProgressAndTheRestAsItems() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // View types are 2 for position 0 (header), 1 for a non-null row and 0 for a null row
        // (progress).
        DataAdapter adapter = new DataAdapter(new ArrayList<>(Arrays.asList(row(), row("title", "t"), null)), list, 0);
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
        // A lone null at position 0 gives 0, so a null row outranks the header position.
        assertEquals(0, new DataAdapter(new ArrayList<>(Arrays.asList((HashMap<String, String>) null)), list, 0).getItemViewType(0));
    }
}

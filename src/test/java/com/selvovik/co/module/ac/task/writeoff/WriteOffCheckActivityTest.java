package com.selvovik.co.module.ac.task.writeoff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.task.TaskActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WriteOffCheckActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the write-offs from the Task tab's hub.
     */
    public static AppDriver openWriteOffs() {
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_check_write_off");
        app.current(WriteOffCheckActivity.class);
        return app;
    }

    /**
     * The count badge over the promise tab, as the officer sees it ("" while hidden).
     */
    public static String promiseBadge(AppDriver app) {
        ViewGroup frame = (ViewGroup) app.find("tv_promise").getParent();
        TextView badge = (TextView) frame.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    public static boolean shows(AppDriver app, String text) {
        try {
            app.find(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void theTabsShowTheirContractsTheSearchNarrowsThemAndThePromiseTabCountsItsOwn() {
        AppDriver app = openWriteOffs();
        assertEquals("Write-off follow-up", app.text("tv_topbar_title"));
        assertEquals("1", promiseBadge(app));
        // The badge leaves the tab its size.
        assertTrue(app.find("tv_promise").getHeight() > 0);
        assertTrue(shows(app, "WO-2023-0101"));
        assertTrue(shows(app, "WO-2023-0104"));
        assertFalse(shows(app, "WO-2023-0102"));
        app.find("Chea Sovann · 012555101");
        app.find("1,730.00 USD");

        app.tap("tv_done");
        assertTrue(shows(app, "WO-2022-0103"));
        assertFalse(shows(app, "WO-2023-0101"));

        app.tap("tv_promise");
        assertTrue(shows(app, "WO-2023-0102"));
        app.find("Promised 200.00 USD by 2024-06-15");
        // An empty second page, then a promised date range that holds no promise.
        app.push("refresh_layout");
        app.tap("edit_from");
        app.type("et_date_select_value", "2024-07-01");
        app.tap("tv_date_select_ok");
        assertEquals("2024-07-01", app.text("edit_from"));
        app.tap("btn_search");
        assertTrue(shows(app, "No write-offs here"));
        assertFalse(shows(app, "WO-2023-0102"));
        // The top bar's search asks for no dates, and the fields say so.
        app.tap("tv_topbar_right");
        app.tap("btn_search_write_off_ok");
        assertTrue(shows(app, "WO-2023-0102"));
        assertEquals("", app.text("edit_from"));

        app.tap("tv_checking");
        app.tap("tv_topbar_right");
        app.type("et_search_write_off_client", "keo");
        app.tap("btn_search_write_off_ok");
        assertTrue(shows(app, "WO-2023-0104"));
        assertFalse(shows(app, "WO-2023-0101"));

        // The next search opens with the last one, and Reset empties it.
        app.tap("tv_topbar_right");
        assertEquals("keo", app.text("et_search_write_off_client"));
        assertEquals("All officers", app.text("tv_down_select_value"));
        app.tap("btn_search_write_off_reset");
        assertEquals("", app.text("et_search_write_off_client"));
        app.type("et_search_write_off_contract", "0101");
        app.tap("btn_search_write_off_ok");
        assertTrue(shows(app, "WO-2023-0101"));
        assertFalse(shows(app, "WO-2023-0104"));
    }
}

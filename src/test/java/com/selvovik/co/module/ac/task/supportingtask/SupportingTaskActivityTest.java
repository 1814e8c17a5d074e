/*
 * Checks the supporting-task screen, reached after logging in from the main screen. openTasks does
 * the login and launch for each test. The row helpers read text by child index and view id, so a
 * row must be laid out on screen. One test narrows the list by keyword, then by state and branch,
 * and opens a task's detail, which lives in the same activity and is hidden again on back. The
 * other checks an empty result.
 */
package com.selvovik.co.module.ac.task.supportingtask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SupportingTaskActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the supporting tasks as the Task hub's row does.
     */
    private static AppDriver openTasks() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // current(MainActivity.class) both requires the main screen to be on top and returns it as
        // the activity to launch from.
        SupportingTaskActivity.launch(app.current(MainActivity.class));
        app.settle();
        app.current(SupportingTaskActivity.class);
        return app;
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.find("rv_supporting_task_list");
    }

    /**
     * row is an index among laid-out children, not an adapter position; the two agree only while
     * the list sits at its top.
     */
    private static String rowText(AppDriver app, int row, int id) {
        return ((TextView) list(app).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Opens a drop-down editor, taps the choice by its text and confirms with the dialog's OK,
     * which this dialog needs.
     */
    private static void choose(AppDriver app, String editor, String choice) {
        app.tap(editor);
        app.tap(choice);
        app.tap("tv_select_dialog_ok");
    }

    @Test
    public void tasksAreSearchedAndATaskShowsItsDetail() {
        AppDriver app = openTasks();
        assertEquals("Supporting tasks", app.text("tv_topbar_title"));
        // The total is plural for 4 and 0 and singular for 1, as the later asserts show.
        assertEquals("4 tasks", app.text("tv_supporting_task_total"));
        // Newest first.
        assertEquals("ST-2024-0004", rowText(app, 0, R.id.tv_item_supporting_task_sn));
        assertEquals("In progress", rowText(app, 0, R.id.tv_item_supporting_task_state));
        assertEquals("Client visit · Keo Pisey", rowText(app, 0, R.id.tv_item_supporting_task_client));
        assertEquals("Battambang → Phnom Penh Central · 2024-06-10 08:45:00",
                rowText(app, 0, R.id.tv_item_supporting_task_branches));

        // A keyword, a state and a supporting branch narrow the list.
        app.tap("Search conditions");
        // The search conditions panel is opened by tapping its text before each new search.
        app.type("et_supporting_task_search", "chea");
        app.tap("btn_supporting_task_search");
        assertEquals("2 tasks", app.text("tv_supporting_task_total"));
        // Two matches for the keyword; the older task sits in the second row, in line with newest
        // first.
        assertEquals("ST-2024-0001", rowText(app, 1, R.id.tv_item_supporting_task_sn));
        app.tap("Search conditions");
        choose(app, "dmse_supporting_task_state", "In progress");
        choose(app, "dmse_supporting_task_branch", "Battambang");
        app.tap("btn_supporting_task_search");
        // State and branch narrow the result further, to one task.
        assertEquals("1 task", app.text("tv_supporting_task_total"));
        assertEquals("Collateral check · Chea Sovann", rowText(app, 0, R.id.tv_item_supporting_task_client));

        // The task's detail covers the list; back returns to it.
        app.tap("Collateral check · Chea Sovann");
        // Tapping the row by its client text shows the detail in the same activity, with its own
        // title.
        assertEquals("Supporting task", app.text("tv_topbar_title"));
        app.find("Malis Touch");
        app.find("Toyota Hilux 2019");
        app.find("VL-2025-0101");
        app.find("Check the car is kept at the Battambang garage");
        app.back();
        // Back hides the detail's scroll view rather than finishing the activity, so
        // SupportingTaskActivity stays current.
        assertEquals(View.GONE, app.current(SupportingTaskActivity.class).findViewById(R.id.sv_supporting_task_detail)
                .getVisibility());
        assertEquals("Supporting tasks", app.text("tv_topbar_title"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        AppDriver app = openTasks();
        app.tap("Search conditions");
        app.type("et_supporting_task_search", "nobody");
        app.tap("btn_supporting_task_search");
        assertEquals("0 tasks", app.text("tv_supporting_task_total"));
        // The total and the adapter both read zero, and the no-data view is made visible for this
        // case.
        assertEquals(0, list(app).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, app.find("tv_supporting_task_no_data").getVisibility());
    }
}

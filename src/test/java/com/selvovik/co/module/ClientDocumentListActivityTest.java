/*
 * Logs in and opens the client documents screen from the Task tab, then checks the two rows the
 * server returns, newest first. It then opens one row and checks the detail labels and the HTML
 * loaded into its HtmlView. Finally it checks that a link in that HTML is handed to the browser
 * rather than loaded in place.
 */
package com.selvovik.co.module;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.fg.TaskFragmentTest;
import com.selvovik.co.widget.webview.HtmlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientDocumentListActivityTest extends StandInTest {

    /**
     * Reads a TextView inside the given row, where row counts children laid out on screen, so the
     * row must be visible.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The two seeded documents, the newest first; the housing loan's opens with its HTML text, and
     * its link goes to the browser.
     */
    @Test
    public void theDocumentsAreListedThenOneIsRead() {
        AppDriver app = TaskFragmentTest.loginToTaskTab();
        app.tap("ll_fg_task_request_document");
        app.current(ClientDocumentListActivity.class);
        assertEquals("Client documents", app.text("tv_topbar_title"));
        RecyclerView list = (RecyclerView) app.find("rv_document");
        // Counted through the adapter, so every item counts even if it is not laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Documents for a housing loan", rowText(list, 0, R.id.tv_item_document_title));
        assertEquals("Sokha Chan", rowText(list, 0, R.id.tv_item_document_creator));
        assertEquals("Documents for a business loan", rowText(list, 1, R.id.tv_item_document_title));

        // Tapped by the row's visible title text rather than by a view id.
        app.tap("Documents for a housing loan");
        ClientDocumentDetailActivity screen = app.current(ClientDocumentDetailActivity.class);
        assertEquals("Document", app.text("tv_topbar_title"));
        assertEquals("Documents for a housing loan", app.text("tv_title"));
        assertEquals("Created by: Sokha Chan", app.text("tv_creator_name"));
        assertEquals("Created Time: 2024-04-02 09:00:00", app.text("tv_create_time"));
        HtmlView html = screen.findViewById(R.id.hv_show_detail);
        ShadowWebView web = shadowOf(html);
        // The WebView shadow records the last loadDataWithBaseURL call, and its data is the HTML
        // the screen loaded.
        String shown = web.getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.startsWith("<html>") && shown.contains("<li>Land title</li>"));

        // True means the WebView does not load the link itself; the screen starts an activity for
        // it instead, which is read next.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(html, "https://bank.example/housing"));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://bank.example/housing", browser.getDataString());
        // The detail screen is still current, because the started browser intent is only recorded
        // and never run.
        app.current(ClientDocumentDetailActivity.class);
    }
}

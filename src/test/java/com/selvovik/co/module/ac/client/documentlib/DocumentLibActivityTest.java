/*
 * Checks that the member library hub opens each of its libraries for the member it was given. Each
 * library screen is opened by tapping its entry and checked for the member id it received, and
 * back returns to the hub. openHub is package-visible, so other library tests can reuse it.
 */
package com.selvovik.co.module.ac.client.documentlib;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DocumentLibActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens a member's library hub, as a member's screen does
     * (DocumentLibActivity.launch with the member's id; a member has no document library id).
     */
    static AppDriver openHub(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The second extra is "0" because, as the helper's note says, a member has no document
        // library id.
        DocumentLibActivity.launch(app.current(MainActivity.class), memberId, "0");
        app.settle();
        app.current(DocumentLibActivity.class);
        return app;
    }

    @Test
    public void theHubOpensEachLibraryOfTheMember() {
        AppDriver app = openHub("101");
        assertEquals("Member library", app.text("tv_topbar_title"));

        app.tap("tv_lib_location");
        // The location library gets the member id under the extra key "memberId".
        assertEquals("101", app.current(LocationLibActivity.class).getIntent().getStringExtra("memberId"));
        app.back();

        app.tap("tv_lib_pic");
        assertEquals("101", app.current(PictureLibActivity.class).getIntent().getStringExtra("memberId"));
        assertEquals("Picture library", app.text("tv_topbar_title"));
        app.back();

        app.tap("tv_lib_video");
        VideoLibActivity video = app.current(VideoLibActivity.class);
        assertEquals("101", video.getIntent().getStringExtra("memberId"));
        // The video library is also told by the type extra that it opened as a library.
        assertEquals(VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB, video.getIntent().getIntExtra("type", 0));
        app.back();

        app.tap("tv_lib_pic_offline");
        // The offline album reads the member id under a different key, "member_id".
        assertEquals("101", app.current(AlbumActivity.class).getIntent().getStringExtra("member_id"));
        app.back();

        // After every back, the hub is again the screen in front.
        app.current(DocumentLibActivity.class);
    }
}

package com.selvovik.co.module.ac.client.fingerprint;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectFingerprintListActivityTest extends StandInTest {

    /**
     * Null until openList runs; every helper below reads it.
     */
    private AppDriver app;

    /**
     * Each test starts from the seed: member 101 has three fingerprints collected by Sokha Chan,
     * member 102 none.
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in and opens a member's fingerprints, as the client's hub does.
     */
    private void openList(String memberId) {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        CollectFingerprintListActivity.launch(app.current(MainActivity.class), memberId);
        app.settle();
        app.current(CollectFingerprintListActivity.class);
    }

    private int rows() {
        return ((RecyclerView) app.find("rv_collect_fingerprint_list")).getAdapter().getItemCount();
    }

    /**
     * Resolves the id name at runtime with getIdentifier; isShown is false if the view or any
     * parent is hidden.
     */
    private boolean shown(String id) {
        return app.current().findViewById(app.current().getResources().getIdentifier(id, "id",
                app.current().getPackageName())).isShown();
    }

    /**
     * The next take, taken with the camera.
     */
    private void takeOne() {
        // One take: the collect button offers a source, and the camera is chosen.
        app.tap("btn_collect_fingerprint_collect");
        app.tap("tv_choose_picture_camera");
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Member 102's collection as the stand-in answers it.
     */
    private FingerprintBean held() {
        // A one-element array lets the anonymous listener hand the bean back out.
        final FingerprintBean[] held = new FingerprintBean[1];
        new ClientAPI().getCollectFingerprintList("102", new OnHttpBeanListener<FingerprintBean>() {
            @Override
            public void onSuccess(FingerprintBean bean) {
                held[0] = bean;
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server failure becomes a failed test.
                throw new AssertionError(msg);
            }
        });
        // settle lets the request's answer be delivered; if it is not delivered, null is returned.
        app.settle();
        return held[0];
    }

    @Test
    public void theCollectedOnesAreListed() {
        openList("101");
        assertEquals("Fingerprints", app.text("tv_topbar_title"));
        assertEquals(3, rows());
        // The collector and time come from the seed; the leading ": " is part of the shown text.
        assertEquals(": Sokha Chan", app.text("tv_collect_fingerprint_collector"));
        assertEquals(": 2026-11-20 09:30:00", app.text("tv_collect_fingerprint_time"));
        app.find("Fingerprint 3");
        assertEquals("Collect again", app.text("btn_collect_fingerprint_list"));
        // Member 101 has no draft, so the resume button is hidden.
        assertTrue(!shown("btn_start_from_draft"));
    }

    @Test
    public void newOnesAreCollectedAndTheStandInHoldsThem() {
        openList("102");
        assertEquals(0, rows());
        app.find("No fingerprints collected yet");
        app.tap("Collect");
        app.current(CollectFingerprint1Activity.class);

        app.tap("btn_collect_fingerprint_collect");
        // Taking is refused until a device is connected, here the phone's camera and album.
        assertEquals("Please connect the device first", toast());
        app.tap("btn_collect_fingerprint_connect_machine");
        assertEquals("Device: the phone's camera and album", app.text("tv_show_device"));
        takeOne();
        takeOne();
        takeOne();
        assertTrue(shown("iv_collect_fingerprint_success3"));
        app.tap("btn_collect_fingerprint_submit");
        assertEquals("Success", toast());

        app.current(CollectFingerprintListActivity.class);
        assertEquals(3, rows());
        assertEquals(": Sokha Chan", app.text("tv_collect_fingerprint_collector"));
        FingerprintBean held = held();
        assertEquals(3, held.getImage_list().size());
        assertTrue(held.getImage_list().get(0).getImage_url().startsWith("pictures/1/"));
    }

    @Test
    public void leftMidwayItResumesFromTheDraft() {
        openList("102");
        app.tap("Collect");
        app.tap("btn_collect_fingerprint_connect_machine");
        takeOne();
        app.tap("btn_collect_fingerprint_submit");
        // Fewer than three takes are refused on submit, but the single take can be saved as a
        // draft.
        assertEquals("Please collect the fingerprint three times", toast());
        app.tap("btn_save_draft");
        assertEquals("Draft saved", toast());

        app.current(CollectFingerprintListActivity.class);
        // The draft is kept locally under member id 102.
        assertNotNull(DbAnalysis.getInstance().getFingerCollectionImageInfo(102, true));
        app.tap("btn_start_from_draft");
        app.current(CollectFingerprint1Activity.class);
        // The resumed screen shows the one saved take, so only two more are needed.
        assertTrue(shown("iv_collect_fingerprint_success1"));
        assertTrue(!shown("iv_collect_fingerprint_success2"));
        app.tap("btn_collect_fingerprint_connect_machine");
        takeOne();
        takeOne();
        app.tap("btn_collect_fingerprint_submit");
        assertEquals("Success", toast());

        app.current(CollectFingerprintListActivity.class);
        assertEquals(3, rows());
        assertEquals(3, held().getImage_list().size());
        // A successful submit removes the draft, and the resume button hides.
        assertNull(DbAnalysis.getInstance().getFingerCollectionImageInfo(102, true));
        assertTrue(!shown("btn_start_from_draft"));
    }

    @Test
    public void startingAnewDropsTheDraftOnlyWhenConfirmed() {
        openList("102");
        app.tap("Collect");
        app.tap("btn_collect_fingerprint_connect_machine");
        takeOne();
        app.tap("btn_save_draft");

        app.tap("btn_collect_fingerprint_list");
        app.find("A draft of this collection is kept. Delete it and start a new collection?");
        // Cancel keeps the draft and stays on the list.
        app.tap("btn_dialog_prompt_cancel");
        app.current(CollectFingerprintListActivity.class);
        assertNotNull(DbAnalysis.getInstance().getFingerCollectionImageInfo(102, true));
        app.tap("btn_collect_fingerprint_list");
        app.tap("btn_dialog_prompt_confirm");
        app.current(CollectFingerprint1Activity.class);
        // Confirming deletes the draft and opens the collect screen with no takes.
        assertTrue(!shown("iv_collect_fingerprint_success1"));
        assertNull(DbAnalysis.getInstance().getFingerCollectionImageInfo(102, true));
    }
}

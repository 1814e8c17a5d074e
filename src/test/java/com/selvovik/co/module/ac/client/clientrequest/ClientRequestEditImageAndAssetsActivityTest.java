package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestEditImageAndAssetsActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens request 6001 of member 101 (one seeded picture, no
     * assets added) as the request's assets entry does.
     */
    static AppDriver open() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        ClientRequestEditImageAndAssetsActivity.launch(app.current(MainActivity.class), "101", "6001");
        app.settle();
        app.current(ClientRequestEditImageAndAssetsActivity.class);
        return app;
    }

    static int rows(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * The grid uploads a picture once it shows it: waits until every picture has its server path.
     */
    private static void waitForUploads(AppDriver app) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            app.settle();
            RecyclerView grid = (RecyclerView) app.find("rv_assets_other_image_add");
            List<ImageListBean> pictures = ((PhotosRvSubShowMultipleAdapter) grid.getAdapter()).getDataList();
            if (pictures.stream().allMatch(p -> p.getImageLocalPath() == null || p.getIsUploadSuccess())) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the pictures did not upload");
    }

    @Test
    public void aTakenPhotoIsAddedToTheRequestsPictures() throws Exception {
        AppDriver app = open();
        assertEquals("Assets and pictures", app.text("tv_topbar_title"));
        // The seeded picture and the add cell; no assets yet.
        assertEquals(2, rows(app, "rv_assets_other_image_add"));
        assertEquals(View.VISIBLE, app.find("tv_assets_null_notify").getVisibility());

        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        waitForUploads(app);
        assertEquals(3, rows(app, "rv_assets_other_image_add"));
        app.tap("btn_assets_and_image_add_sub");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Opened again, the request holds both pictures.
        app.back();
        ClientRequestEditImageAndAssetsActivity.launch(app.current(), "101", "6001");
        app.settle();
        assertEquals(3, rows(app, "rv_assets_other_image_add"));
    }
}

/*
 * Checks that a photo taken in member 101's picture library reaches the server and is listed, and
 * that deleting it leaves only the seeded pictures. A photo is added on the add screen, which
 * uploads pictures as it shows them, so the test waits for every upload first. After the submit,
 * the library list and a direct HTTP query of the server must both hold three pictures. The server
 * returns the same bytes that were taken. The picture is then deleted in edit mode, and both views
 * are checked again.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PictureLibActivityTest extends StandInTest {

    /**
     * Counts the adapter's items, so the grid needs no layout first.
     */
    static int cells(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * What the stand-in holds in a member's picture library (first page, newest first), asked as
     * another device of the officer would.
     */
    static JsonArray library(String memberId) throws IOException {
        // The query uses the logged-in officer's uid and token, the member, library id 0, and a
        // page size of 100, so the first page holds every picture here.
        String form = "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&member_id=" + memberId + "&lib_id=0&ref_type=&ref_id=&page_number=1&page_size=100";
        // server is the one StandInTest runs; the request goes to its picture-list endpoint as a
        // form POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()
                + "/microbank/api/v3/co/user.picture.lib.get.images.page.list.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The answer's STS flag must be true. If it is not, the whole answer becomes the
            // failure message.
            assertTrue(answer.toString(), answer.get("STS").getAsBoolean());
            // The pictures are in DATA.data, newest first.
            return answer.getAsJsonObject("DATA").getAsJsonArray("data");
        }
    }

    /**
     * The grid uploads a picture once it shows it: waits until every picture has its server path.
     */
    private static void waitForUploads(AppDriver app) throws InterruptedException {
        // Waits at most 5 seconds, settling each time round so pending work and uploads can
        // finish.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            app.settle();
            RecyclerView grid = (RecyclerView) app.find("rv_lib_picture_add_list");
            List<ImageListBean> pictures = ((PhotosRvSubShowMultipleAdapter) grid.getAdapter()).getDataList();
            // An empty list does not count as done: at least one picture must be there and all
            // must have uploaded.
            if (!pictures.isEmpty() && pictures.stream().allMatch(ImageListBean::getIsUploadSuccess)) {
                return;
            }
            // A short sleep between checks keeps the loop from spinning while uploads run.
            Thread.sleep(10);
        }
        throw new AssertionError("the pictures did not upload");
    }

    /**
     * Member 101 starts with the seeded pictures 5002 (newest) and 5001.
     */
    @Test
    public void aTakenPhotoIsAddedListedThenChosenAndDeleted() throws Exception {
        AppDriver app = DocumentLibActivityTest.openHub("101");
        app.tap("tv_lib_pic");
        app.current(PictureLibActivity.class);
        assertEquals(2, cells(app, "rv_lib_picture_list"));

        app.tap("btn_lib_picture_add");
        app.current(PictureLibAddActivity.class);
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        waitForUploads(app);
        // With one photo taken, the add grid has two cells. The taken photo's local file is at
        // index 0.
        assertEquals(2, cells(app, "rv_lib_picture_add_list"));
        RecyclerView grid = (RecyclerView) app.find("rv_lib_picture_add_list");
        File taken = new File(((PhotosRvSubShowMultipleAdapter) grid.getAdapter()).getDataList().get(0).getImageLocalPath());
        app.tap("btn_lib_picture_add_sub");

        app.current(PictureLibActivity.class);
        assertEquals("Pictures added to the library", ShadowToast.getTextOfLatestToast());
        // The list shows the two seeded pictures plus the new one.
        assertEquals(3, cells(app, "rv_lib_picture_list"));
        JsonArray held = library("101");
        assertEquals(3, held.size());
        JsonObject added = held.get(0).getAsJsonObject();
        // The new picture is the first answer and is stored under "pictures/1/", with user id "1"
        // as its uploader.
        assertTrue(added.get("img_path").getAsString(), added.get("img_path").getAsString().startsWith("pictures/1/"));
        assertEquals("1", added.get("user_id").getAsString());
        // The app shows it from the stand-in, which serves the uploaded bytes back.
        try (InputStream in = new URL(AppUtil.loadPictureUrlOrSize(added.get("img_path").getAsString(), Constants.PHOTO_SIZE_240)).openStream()) {
            assertArrayEquals(Files.readAllBytes(taken.toPath()), in.readAllBytes());
        }

        app.tap("tv_topbar_right");
        // Edit mode turns the top-bar text into "Cancel" and makes pictures selectable.
        assertEquals("Cancel", app.text("tv_topbar_right"));
        app.tap("iv_lib_picture_item");
        assertTrue(app.find("iv_lib_picture_select").isSelected());
        app.tap("tv_lib_picture_delete");
        app.tap("btn_dialog_prompt_confirm");

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // After the delete, the top bar is back to "Edit", so the delete also ends edit mode.
        assertEquals("Edit", app.text("tv_topbar_right"));
        assertEquals(2, cells(app, "rv_lib_picture_list"));
        held = library("101");
        assertEquals(2, held.size());
        // Only the seeded pictures remain, newest first, so the deleted one was the new picture.
        assertEquals("5002", held.get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals("5001", held.get(1).getAsJsonObject().get("uid").getAsString());
    }
}

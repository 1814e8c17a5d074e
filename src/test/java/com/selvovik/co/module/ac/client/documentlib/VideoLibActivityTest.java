package com.selvovik.co.module.ac.client.documentlib;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.video.TCVideoChooseListActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoLibActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens a member's video library as the library hub does
     * (VideoLibActivity.launch in the library mode, with the member's id; a member has no
     * document library id).
     */
    public static AppDriver openVideoLib(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        VideoLibActivity.launch(app.current(MainActivity.class), VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB, memberId, "0");
        app.settle();
        app.current(VideoLibActivity.class);
        return app;
    }

    /**
     * Puts a video of the given length in the device's movies folder: a small MP4 file whose
     * movie header ("mvhd") says how long it is.
     */
    public static File putVideo(String name, long millis) throws IOException {
        // ISO base media layout: each box is a 4-byte big-endian size that counts its own 8-byte
        // header, then a 4-byte type; DataOutputStream writes ints big-endian.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The ftyp box is 16 bytes: 4 for size, 4 for type, 4 for the major brand isom, and 4 for
        // the minor version written next.
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(512);
        // The moov box wraps only the mvhd box, so its size is its own 8-byte header plus mvhd's
        // 108 bytes.
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        // The version-and-flags word is 0, so the times that follow are 32-bit; creation and
        // modification times stay 0.
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        // A timescale of 1000 units a second makes the next int the duration in milliseconds;
        // 12500 is 12.5 seconds.
        out.writeInt(1000);
        out.writeInt((int) millis);
        // 28 bytes of mvhd are written so far (an 8-byte header plus five ints), so 80 zero bytes
        // pad it to the declared 108.
        out.write(new byte[108 - 28]);
        // The mdat box holds 2048 zero bytes as the media body.
        out.writeInt(8 + 2048);
        out.writeBytes("mdat");
        out.write(new byte[2048]);
        // Files.write replaces any file already there under the same name.
        File file = new File(TCVideoEditerMgr.moviesFolder(), name);
        Files.write(file.toPath(), bytes.toByteArray());
        return file;
    }

    /**
     * Counts adapter items, so the add cell at the end of the grid is included.
     */
    static int cells(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * Lets the app run until the condition holds (the phone's videos are read off the main
     * thread).
     */
    public static void waitFor(AppDriver app, BooleanSupplier condition) throws InterruptedException {
        // The deadline is five seconds of wall-clock time; when it passes, the error carries
        // app.describe() to show the screen at failure.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain on\n" + app.describe());
            }
            // Sleeps 10 ms to give the background reader time, then settle runs what it posted
            // before the condition is checked again.
            Thread.sleep(10);
            app.settle();
        }
    }

    /**
     * What the stand-in holds in a member's video library, asked as another device of the
     * officer would.
     */
    public static JsonArray library(String memberId) throws IOException {
        // The form needs the logged-in officer's uid and token, so a login must come first;
        // lib_id=0 matches the id the library was opened with.
        String form = "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken()
                + "&member_id=" + memberId + "&lib_id=0";
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()
                + "/microbank/api/v3/co/user.video.lib.get.list.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // An STS of false fails the test, with the whole answer as the message.
            assertTrue(answer.toString(), answer.get("STS").getAsBoolean());
            return answer.getAsJsonObject("DATA").getAsJsonArray("videos");
        }
    }

    /**
     * Member 102 starts with the seeded video 8102 (guesthouse.mp4); the grid ends with the add
     * cell.
     */
    @Test
    public void aChosenVideoIsPreviewedUploadedWithItsCoverAndListed() throws Exception {
        putVideo("clip.mp4", 12500);
        AppDriver app = openVideoLib("102");
        assertEquals("Video library", app.text("tv_topbar_title"));
        // Two cells: the seeded video and the add cell.
        assertEquals(2, cells(app, "rv_lib_video_list"));
        app.find("guesthouse.mp4");

        app.tap("Add video");
        app.current(TCVideoChooseListActivity.class);
        // The chooser fills its list off the main thread, so the test waits for a row before
        // tapping clip.mp4.
        waitFor(app, () -> cells(app, "recycler_view") > 0);
        app.tap("clip.mp4");
        // 12500 ms is shown as 00:12 because the half second is dropped.
        app.find("00:12");
        app.tap("tv_topbar_right");

        TCVideoPreviewActivity preview = app.current(TCVideoPreviewActivity.class);
        assertEquals("clip.mp4", app.text("tv_video_preview_name"));
        assertEquals("00:00 / 00:12", app.text("tv_video_preview_time"));
        app.tap("iv_video_preview_play");
        assertTrue(preview.isPlaying());
        // While it plays, the time follows it.
        ((VideoView) app.find("vv_video_preview")).seekTo(5000);
        // Idling the main looper for a second lets the preview's pending updates read the new
        // position: 5000 ms shows as 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:05 / 00:12", app.text("tv_video_preview_time"));
        app.back();

        app.current(TCVideoChooseListActivity.class);
        app.tap("btn_ok");
        assertEquals("Upload this video?", app.text("tv_dialog_prompt_message"));
        app.tap("btn_dialog_prompt_confirm");

        app.current(VideoLibActivity.class);
        // Three cells: the new video, the seeded one and the add cell.
        assertEquals(3, cells(app, "rv_lib_video_list"));
        app.find("clip.mp4");
        JsonArray held = library("102");
        assertEquals(2, held.size());
        // Index 0 is the new upload, listed by the server ahead of seeded video 8102.
        JsonObject added = held.get(0).getAsJsonObject();
        assertTrue(added.toString(), added.get("video_url").getAsString().endsWith("/clip.mp4"));
        // The cover is named after the video's base name plus _cover.jpg, so clip.mp4 gives
        // clip_cover.jpg.
        assertTrue(added.toString(), added.get("video_image").getAsString().endsWith("/clip_cover.jpg"));
    }

    /**
     * Member 101 starts with the seeded video 8101 (market_stall.mp4).
     */
    @Test
    public void aChosenVideoIsDeletedFromTheLibrary() throws Exception {
        AppDriver app = openVideoLib("101");
        assertEquals(2, cells(app, "rv_lib_video_list"));

        // Edit mode turns the right button into Cancel and drops the add cell, leaving one cell.
        app.tap("tv_topbar_right");
        assertEquals("Cancel", app.text("tv_topbar_right"));
        assertEquals(1, cells(app, "rv_lib_video_list"));
        app.tap("tv_lib_video_delete");
        // Deleting with nothing selected only shows a toast.
        assertEquals("Please choose what to delete", ShadowToast.getTextOfLatestToast());

        app.tap("market_stall.mp4");
        assertTrue(app.find("iv_lib_video_select").isSelected());
        app.tap("tv_lib_video_delete");
        app.tap("btn_dialog_prompt_confirm");

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // After the delete the screen leaves edit mode: Edit returns, the delete bar hides, and
        // the one remaining cell is the add cell.
        assertEquals("Edit", app.text("tv_topbar_right"));
        assertEquals(1, cells(app, "rv_lib_video_list"));
        assertFalse(app.current().findViewById(com.selvovik.co.R.id.tv_lib_video_delete).isShown());
        assertEquals(0, library("101").size());
    }
}

/*
 * Drives the album screens under Robolectric. Each test logs in through the login form and opens
 * the album from the Account tab. It then adds pictures by camera or from the device gallery and
 * removes them from the delete screen. Assertions compare the photo list's adapter count with the
 * files actually present in the logged-in user's album folder, so screen and storage must agree.
 * Copying and deleting run off the main thread, so every change is followed by a polling wait
 * before files or toasts are inspected.
 */
package com.selvovik.co.module.ac;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.finalteam.galleryfinal.GalleryFinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest extends StandInTest {

    /**
     * The album folder of the officer logged in.
     */
    private static File albumFolder() {
        // Needs a logged-in user, so it is only valid after openAlbum. The folder is keyed by that
        // user's uid, so each officer gets a separate album.
        String uid = GlobalModel.getInstance().getCurUser().getUid();
        return new File(Environment.getExternalStorageDirectory(), "com.grand.auto.co/files/Album/" + uid);
    }

    /**
     * Logs co001 in through the app and opens the album from the Account tab.
     */
    static AppDriver openAlbum() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Each tap acts on the screen currently shown, so the order login, Account tab, album
        // entry cannot change.
        app.tap("tv_main_tab_account");
        app.tap("tv_album");
        app.current(AlbumActivity.class);
        return app;
    }

    private static int cells(AppDriver app) {
        // Counts the adapter's items, not the laid-out children, so cells that are not yet drawn
        // still count.
        return ((RecyclerView) app.find("rv_photo")).getAdapter().getItemCount();
    }

    private static List<File> pictures(File folder) {
        List<File> found = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, for example before the first
        // photo, and that case yields an empty list instead of an exception.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recurses into subfolders, so the result holds plain files from any depth and
                // never a directory.
                if (file.isDirectory()) {
                    found.addAll(pictures(file));
                } else {
                    found.add(file);
                }
            }
        }
        return found;
    }

    /**
     * The copy into the album and the delete run on threads of their own: waits for them.
     */
    private static void waitFor(AppDriver app, BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 5000 ms. settle between checks lets the app process
        // pending work, so a background result can reach the UI. The final assert reads the
        // condition again, so a condition met right at the deadline still passes.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            app.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void aPhotoIsAddedSeenAndDeleted() throws Exception {
        AppDriver app = openAlbum();
        File album = albumFolder();
        // A fresh album starts with zero cells, which the later counts of 1 rely on.
        assertEquals(0, cells(app));

        app.tap("btn_topbar_right");
        app.tap("tv_choose_picture_camera");
        // The camera choice yields exactly one picture, which only appears once the background
        // copy has finished.
        waitFor(app, () -> cells(app) == 1);
        List<File> stored = pictures(album);
        assertEquals(1, stored.size());
        // A non-zero length shows the copy wrote content, not just an empty entry.
        assertTrue(stored.get(0).length() > 0);

        app.tap("iv_photos_item");
        ImageShowActivity show = app.current(ImageShowActivity.class);
        assertEquals("1 / 1", app.text("tv_topbar_title"));
        // The viewer receives the stored file's absolute path as the first entry of its "paths"
        // extra. Its title "1 / 1" is the position over the total.
        assertEquals(stored.get(0).getAbsolutePath(), show.getIntent().getStringArrayListExtra("paths").get(0));
        app.back();

        app.tap("btn_delete");
        app.current(AlbumDeleteActivity.class);
        app.tap("cb_image_multi_select");
        app.tap("btn_topbar_right");
        // The toast text is the completion signal, and the folder is checked only after it
        // appears.
        waitFor(app, () -> "Delete Success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pictures(album).isEmpty());

        app.back();
        app.current(AlbumActivity.class);
        // Going back shows the album refreshed to zero cells.
        assertEquals(0, cells(app));
    }

    @Test
    public void choosingFromTheDeviceAlbumMovesItsNewestPictureIn() throws Exception {
        AppDriver app = openAlbum();

        app.tap("btn_topbar_right");
        app.tap("tv_choose_picture_album");
        // With an empty device gallery the choice only shows a toast and adds nothing.
        assertEquals("No pictures on the device", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cells(app));

        File older = new File(GalleryFinal.picturesFolder(), "older.png");
        Files.write(older.toPath(), new byte[100]);
        // Ages older by a minute, so newest is unambiguously the most recent by modification time.
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newest = new File(GalleryFinal.picturesFolder(), "newest.jpg");
        Files.write(newest.toPath(), new byte[300]);

        app.tap("btn_topbar_right");
        app.tap("tv_choose_picture_album");
        waitFor(app, () -> cells(app) == 1);
        List<File> stored = pictures(albumFolder());
        assertEquals(1, stored.size());
        assertEquals(300, stored.get(0).length());
        // The chosen picture was moved: it is gone from the gallery and present in the album with
        // the same 300 bytes, while the older one stays.
        assertFalse(newest.exists());
        assertTrue(older.exists());
    }

    @Test
    public void nothingCheckedDeletesNothingAndSelectAllDeletesAll() throws Exception {
        AppDriver app = openAlbum();
        for (int i = 1; i <= 2; i++) {
            app.tap("btn_topbar_right");
            app.tap("tv_choose_picture_camera");
            // A final copy of i is needed because the lambda can only capture effectively final
            // locals. With it, the waits are for 1 and then 2 cells.
            final int count = i;
            waitFor(app, () -> cells(app) == count);
        }
        File album = albumFolder();
        app.tap("btn_delete");

        app.tap("btn_topbar_right");
        // Nothing signals completion when nothing is deleted. A fixed 200 ms pause plus settle
        // gives any stray delete time to run before the count is asserted.
        Thread.sleep(200);
        app.settle();
        assertEquals(2, pictures(album).size());
        // No toast at all means confirming with nothing checked neither deleted nor reported
        // anything.
        assertNull(ShadowToast.getTextOfLatestToast());

        app.tap("cb_select_all");
        app.tap("btn_topbar_right");
        waitFor(app, () -> "Delete Success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pictures(album).isEmpty());
        assertEquals(0, ((RecyclerView) app.find("rv_photo")).getAdapter().getItemCount());
    }
}

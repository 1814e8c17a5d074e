/*
 * Checks that choosing a video file whose length cannot be read is refused with the damage
 * message, and that the library opened for id 103 gains nothing.
 */
package com.selvovik.co.video;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivityTest;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TCVideoChooseListActivityTest extends StandInTest {

    /**
     * A file named as a video whose length can't be read is damaged: the choice says so and
     * uploads nothing.
     */
    @Test
    public void aDamagedVideoIsRefusedAndNothingIsUploaded() throws Exception {
        // A text file with an .mp4 name is written into the folder the chooser lists, so it
        // appears as a choice.
        Files.write(new File(TCVideoEditerMgr.moviesFolder(), "broken.mp4").toPath(),
                "not a movie".getBytes(StandardCharsets.UTF_8));
        AppDriver app = VideoLibActivityTest.openVideoLib("103");

        app.tap("Add video");
        app.current(TCVideoChooseListActivity.class);
        // The list fills asynchronously, so the test waits until the adapter has an item before
        // tapping the file by name.
        VideoLibActivityTest.waitFor(app, () -> ((RecyclerView) app.find("recycler_view")).getAdapter().getItemCount() > 0);
        app.tap("broken.mp4");
        app.tap("btn_ok");

        app.current(TCVideoChooseListActivity.class);
        app.find("该视频文件已经损坏");
        app.tap("OK");
        app.back();
        app.current(VideoLibActivity.class);
        // The library still holds a single video, so the refused file was not uploaded.
        assertEquals(1, VideoLibActivityTest.library("103").size());
    }
}

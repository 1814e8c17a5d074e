/*
 * Opens the picture library of client 102, taps submit on its add screen with no pictures chosen,
 * and checks that the app refuses with a toast and the library still holds one picture.
 */
package com.selvovik.co.module.ac.client.documentlib;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PictureLibAddActivityTest extends StandInTest {

    @Test
    public void submittingNoPicturesIsRefusedAndAddsNothing() throws Exception {
        AppDriver app = DocumentLibActivityTest.openHub("102");
        app.tap("tv_lib_pic");
        app.tap("btn_lib_picture_add");

        app.tap("btn_lib_picture_add_sub");

        // The add screen stays open after the refusal, so current(...) still finds
        // PictureLibAddActivity.
        app.current(PictureLibAddActivity.class);
        assertEquals("Please add pictures first", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PictureLibActivityTest.library("102").size());
    }
}

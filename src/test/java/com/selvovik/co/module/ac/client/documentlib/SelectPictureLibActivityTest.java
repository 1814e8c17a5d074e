package com.selvovik.co.module.ac.client.documentlib;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.PictureLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectPictureLibActivityTest extends StandInTest {

    /**
     * Opened for result as the member's screens open it (request code 60000, choosing several);
     * they read result code 60000 and the PictureLib list under "selectPhotoList".
     */
    @Test
    public void theChosenPicturesGoBackToTheScreenThatAskedForThem() throws Exception {
        AppDriver app = DocumentLibActivityTest.openHub("101");
        SelectPictureLibActivity.launch(app.current(DocumentLibActivity.class), "101", "0", true, false);
        app.settle();
        SelectPictureLibActivity select = app.current(SelectPictureLibActivity.class);
        assertEquals(2, PictureLibActivityTest.cells(app, "rv_select_lib_picture_list"));
        assertFalse(app.find("btn_select_lib_picture_sub").isEnabled());

        app.tap("iv_lib_picture_item");
        assertTrue(app.find("btn_select_lib_picture_sub").isEnabled());
        app.tap("btn_select_lib_picture_sub");

        app.current(DocumentLibActivity.class);
        assertEquals(60000, shadowOf(select).getResultCode());
        List<?> chosen = (List<?>) shadowOf(select).getResultIntent().getSerializableExtra("selectPhotoList");
        assertEquals(1, chosen.size());
        PictureLib picture = (PictureLib) chosen.get(0);
        assertEquals("5002", picture.getUid());
        assertEquals("library/101/id_card.jpg", picture.getImg_path());
    }
}

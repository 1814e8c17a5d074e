package com.selvovik.co.module.ac.account.accountinfo;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import cn.finalteam.galleryfinal.GalleryFinal;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditAccountInfoImageActivityTest extends StandInTest {

    @Test
    public void aTakenAndCroppedPhotoBecomesTheAccountPhoto() {
        AppDriver app = CoAccountInfoActivityTest.login();
        app.tap("ll_user_info_user_photo");
        app.current(EditAccountInfoImageActivity.class);

        app.tap("btn_acc_info_image_sub");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.current(EditAccountInfoImageActivity.class);

        app.tap("Take a new one");
        app.tap("btn_acc_info_image_sub");

        app.current(CoAccountInfoActivity.class);
        File[] crops = new File(GalleryFinal.picturesFolder(), "crop").listFiles();
        File cropped = Arrays.stream(crops).max(Comparator.comparingLong(File::lastModified)).get();
        assertEquals("officer/1/" + cropped.getName(), CoAccountInfoActivityTest.reopen(app).getUser_image());
    }
}

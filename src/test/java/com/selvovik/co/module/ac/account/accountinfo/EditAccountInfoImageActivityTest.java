/*
 * Follows an account photo from capture to display. Submitting with no picture is refused; taking
 * a new one puts a cropped file in the gallery's crop folder, and submitting uploads it. The test
 * reopens the account info to read the stored photo URL and fetches the 240 size of it. It then
 * checks the picture shows on the edit screen, on the Account tab and, after a finger is enrolled,
 * on the fingerprint password screen.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Comparator;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivityTest;
import com.selvovik.co.utils.AppUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditAccountInfoImageActivityTest extends StandInTest {

    @Test
    public void aTakenAndCroppedPhotoBecomesTheAccountPhoto() throws Exception {
        AppDriver app = CoAccountInfoActivityTest.login();
        app.tap("ll_user_info_user_photo");
        app.current(EditAccountInfoImageActivity.class);

        app.tap("btn_acc_info_image_sub");
        // Before any picture is taken, submit only shows a toast and stays on the screen.
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.current(EditAccountInfoImageActivity.class);

        app.tap("Take a new one");
        app.tap("btn_acc_info_image_sub");

        app.current(CoAccountInfoActivity.class);
        File[] crops = new File(GalleryFinal.picturesFolder(), "crop").listFiles();
        // The newest file in the crop folder is the upload, and the stored URL must end with its
        // name.
        File cropped = Arrays.stream(crops).max(Comparator.comparingLong(File::lastModified)).get();
        // reopen goes back through the Account tab, which loads the account again, so the new
        // photo URL is read rather than the one loaded at login.
        String photo = CoAccountInfoActivityTest.reopen(app).getUser_image();
        assertEquals(server.url() + "/officer/1/" + cropped.getName(), photo);
        // The account info shows it from the stand-in, which serves the uploaded (shrunk) picture back.
        URLConnection served = new URL(AppUtil.loadPictureUrlOrSize(photo, Constants.PHOTO_SIZE_240)).openConnection();
        // Only the content type and a non-empty body are checked, not exact bytes.
        assertEquals("image/jpeg", served.getContentType());
        try (InputStream in = served.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        app.tap("ll_user_info_user_photo");
        assertTrue(app.showsLoadedPicture("edit_acc_info_image"));
        // The second back leaves the account info for the Account tab, where the head picture is
        // checked.
        app.tap("btn_topbar_left");
        app.tap("btn_topbar_left");
        assertTrue(app.showsLoadedPicture("iv_account_head"));

        // From the next login on, the fingerprint password screen shows it too.
        AppDriver.enrolOneFinger();
        app = FingerprintSetInputPasswordActivityTest.openFingerprintPassword();
        app.type("edit_fingerprint_set1_pass", "pass1234");
        app.tap("btn_fingerprint_set1_comfirm");
        assertTrue(app.showsLoadedPicture("iv_fingerprint_set2_head"));
    }
}

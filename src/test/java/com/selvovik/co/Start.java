package com.selvovik.co;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * ./start: runs the app from its launcher against the bank server's stand-in and reads one command
 * a line: tap ID-or-TEXT (ID#N for the N-th), type ID TEXT, back, show, quit; file PATH puts a
 * picture in the device's pictures folder for the album to hand back (a video in its movies folder
 * for the video choice);
 * draw ID N N N... draws through the points of a gesture pad; finger ok|bad puts the enrolled or
 * another finger on the fingerprint reader; pull ID pulls a list down to refresh it. After each it
 * prints the screen's views and writes the screen to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends StandInTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        // The device stands in Phnom Penh, with its location service on.
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.9160, 11.5564);
        AppDriver.enrolOneFinger();
        AppDriver app = new AppDriver().start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shot = 0;
        String toast = null;
        print(app, ++shot);
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap":
                        app.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "file":
                        File picture = new File(line.trim().substring(5).trim());
                        // A video (by its extension) goes to the movies folder, where the video choice lists it.
                        boolean video = picture.getName().toLowerCase().matches(".*\\.(mp4|m4v|mov|3gp)");
                        Files.copy(picture.toPath(), new File(video ? TCVideoEditerMgr.moviesFolder() : GalleryFinal.picturesFolder(),
                                picture.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                        System.out.println("Put " + picture.getName() + " in the device's " + (video ? "movies" : "pictures") + " folder.");
                        break;
                    case "pick":
                        app.pick(new File(line.trim().substring(5).trim()));
                        break;
                    case "draw":
                        String[] points = words.length > 2 ? words[2].trim().split("\\s+") : new String[0];
                        app.draw(words[1], java.util.Arrays.stream(points).mapToInt(Integer::parseInt).toArray());
                        break;
                    case "finger":
                        app.finger(!"bad".equals(words.length > 1 ? words[1] : "ok"));
                        break;
                    case "pull":
                        app.pull(words[1]);
                        break;
                    case "back":
                        app.back();
                        break;
                    case "show":
                        app.settle();
                        break;
                    case "quit":
                        return;
                    case "":
                        continue;
                    default:
                        System.out.println("Commands: tap ID-or-TEXT[#N], type ID TEXT, back, show, file PATH, draw ID N N N..., finger ok|bad, pick PATH, pull ID, quit");
                        continue;
                }
            } catch (AssertionError | RuntimeException | IOException e) {
                System.out.println("! " + e.getMessage());
            }
            String latest = ShadowToast.getTextOfLatestToast();
            if (latest != null && ShadowToast.getLatestToast() != null && !latest.equals(toast)) {
                System.out.println("Toast: " + latest);
            }
            toast = latest;
            ShadowToast.reset();
            print(app, ++shot);
            if (app.isClosed()) {
                return;
            }
        }
    }

    private static void print(AppDriver app, int shot) throws IOException {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            app.settle();
        }
        System.out.print(app.describe());
        if (app.isClosed()) {
            return;
        }
        Dialog dialog = app.dialog();
        View view = (dialog != null ? dialog.getWindow() : app.current().getWindow()).getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%03d.png", shot));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }
}

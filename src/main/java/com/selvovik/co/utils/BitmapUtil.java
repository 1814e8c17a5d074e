package com.selvovik.co.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks photos before they are uploaded.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at the path scaled down so that its longer side is at most 1280 pixels,
     * turned by the given orientation in degrees.
     */
    public static Bitmap bitmapZoom(String path, int orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap as a JPEG stream.
     */
    public static InputStream bitmapToIn(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Saves a cover picture of the video at the path, its first frame (a plain dark picture when
     * no frame can be read), as "NAME_cover.jpg" in the cover folder of the device's storage;
     * answers its path, or null when it can't be written.
     */
    public static String saveCoverImage(String videoPath) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            new Canvas(frame).drawColor(Color.rgb(40, 40, 48));
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "selvovik/cover");
        folder.mkdirs();
        String name = new File(videoPath).getName();
        int dot = name.lastIndexOf('.');
        File cover = new File(folder, (dot > 0 ? name.substring(0, dot) : name) + "_cover.jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return cover.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}

package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Stand-in for the photo picker GalleryFinal (not served by a registry). Picking hands back the
 * newest image files that lie in the device's pictures folder; the camera, a device, is stood in
 * for by a new plain picture written to that folder; cropping cuts the picture's centre square.
 * Results reach the callback on the main thread, with the source: 0 the camera, 1 the album.
 */
public class GalleryFinal {

    public static final int SOURCE_CAMERA = 0;
    public static final int SOURCE_ALBUM = 1;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * The device's pictures folder, where pickable images lie.
     */
    public static File picturesFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder;
    }

    /**
     * Takes a picture with the camera: a new plain 640x480 picture in the pictures folder.
     */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(70, 130, 180));
        File file = new File(picturesFolder(), "IMG_" + System.currentTimeMillis() + ".jpg");
        deliver(requestCode, save(bitmap, file), SOURCE_CAMERA, callback);
    }

    /**
     * Picks up to max pictures from the album, newest first.
     */
    public static void openGallery(int requestCode, int max, OnHanlderResultCallback callback) {
        File[] files = picturesFolder().listFiles(file -> file.isFile() && isPicture(file.getName()));
        if (files == null || files.length == 0) {
            fail(requestCode, "No pictures on the device", callback);
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < files.length && i < max; i++) {
            photos.add(new PhotoInfo(files[i].getAbsolutePath(), 0));
        }
        post(() -> callback.onHanlderSuccess(requestCode, photos, SOURCE_ALBUM));
    }

    /**
     * Crops the picture at the path to its centre square, written beside the pictures folder.
     */
    public static void openCrop(int requestCode, String path, OnHanlderResultCallback callback) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            fail(requestCode, "The picture can't be read", callback);
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File folder = new File(picturesFolder(), "crop");
        folder.mkdirs();
        deliver(requestCode, save(square, new File(folder, "CROP_" + System.currentTimeMillis() + ".jpg")), SOURCE_CAMERA, callback);
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    private static File save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static void deliver(int requestCode, File file, int source, OnHanlderResultCallback callback) {
        if (file == null) {
            fail(requestCode, "The picture can't be saved", callback);
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(file.getAbsolutePath(), 0));
        post(() -> callback.onHanlderSuccess(requestCode, photos, source));
    }

    private static void fail(int requestCode, String message, OnHanlderResultCallback callback) {
        post(() -> callback.onHanlderFailure(requestCode, message));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

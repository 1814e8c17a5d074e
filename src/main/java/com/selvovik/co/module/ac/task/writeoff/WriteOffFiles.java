package com.selvovik.co.module.ac.task.writeoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * The attachment files that the forms (write-offs, trace logs, attachments) pick: a file chosen on
 * the phone (a content or file Uri) is copied into the app's cache under its own name, so that it
 * can be uploaded and shown as a file of the form.
 */
public final class WriteOffFiles {

    private WriteOffFiles() {
    }

    /**
     * Opens the phone's file chooser; the chosen file comes back to the activity's
     * onActivityResult under this request code.
     */
    public static void choose(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds the file chosen in the file chooser (its answer's data) to a form's files, as a local
     * file to upload; tells the officer when it can't be read. Whether it was added.
     */
    public static boolean addChosen(Activity activity, Intent data, List<UploadFileBean> files) {
        String path = copyToCache(activity, data.getData());
        if (path == null) {
            ToastUtil.messageToast(activity, activity.getString(R.string.upload_file_cannot_read));
            return false;
        }
        files.add(UploadFileBean.createLocalEntity(path));
        return true;
    }

    /**
     * The path of the copy, or null when the chosen file cannot be read.
     */
    private static String copyToCache(Context context, Uri uri) {
        File folder = new File(context.getCacheDir(), "attachments");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File own = new File(folder, UUID.randomUUID().toString());
        if (!own.mkdirs()) {
            return null;
        }
        File copy = new File(own, name(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The file's name as its provider tells it, else the Uri's last part.
     */
    private static String name(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        return TextUtils.isEmpty(name) ? "attachment" : new File(name).getName();
    }
}

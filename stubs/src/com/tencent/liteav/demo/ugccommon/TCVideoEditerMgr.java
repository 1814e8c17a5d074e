package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the TCVideoEditerMgr of Tencent's short-video demo (the liteav UGC demo, not served
 * by a registry): the phone's video files, newest first, as the media store lists them, and the
 * video files lying in the device's movies folder (Environment.DIRECTORY_MOVIES) that it doesn't
 * list; and the picture files of the pictures folder. A video's length comes from the media
 * store, from the platform's MediaMetadataRetriever, or else from its MP4/MOV/3GP header ("mvhd");
 * 0 when none can be read.
 */
public class TCVideoEditerMgr {

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m4v", ".mov", ".3gp"};
    private static final String[] PICTURE_EXTENSIONS = {".jpg", ".jpeg", ".png"};

    /**
     * The device's movies folder, where the phone's videos lie.
     */
    public static File moviesFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        return folder;
    }

    public static ArrayList<TCVideoFileInfo> getAllVideo(Context context) {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(path);
                info.setFileName(cursor.getString(1) != null ? cursor.getString(1) : new File(path).getName());
                long duration = cursor.getLong(2);
                info.setDuration(duration > 0 ? duration : readDuration(new File(path)));
                videos.add(info);
                listed.add(new File(path).getAbsolutePath());
            }
        } catch (RuntimeException e) {
            // no media store on this device: the movies folder alone
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        for (File file : newestFirst(moviesFolder(), VIDEO_EXTENSIONS)) {
            if (listed.contains(file.getAbsolutePath())) {
                continue;
            }
            TCVideoFileInfo info = new TCVideoFileInfo();
            info.setFilePath(file.getAbsolutePath());
            info.setFileName(file.getName());
            info.setDuration(readDuration(file));
            videos.add(info);
        }
        return videos;
    }

    public static ArrayList<TCVideoFileInfo> getAllPictrue(Context context) {
        ArrayList<TCVideoFileInfo> pictures = new ArrayList<>();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (File file : newestFirst(folder, PICTURE_EXTENSIONS)) {
            TCVideoFileInfo info = new TCVideoFileInfo();
            info.setFilePath(file.getAbsolutePath());
            info.setFileName(file.getName());
            info.setThumbPath(file.getAbsolutePath());
            info.setFileType(TCVideoFileInfo.FILE_TYPE_PICTURE);
            pictures.add(info);
        }
        return pictures;
    }

    private static File[] newestFirst(File folder, String[] extensions) {
        File[] files = folder.listFiles(file -> file.isFile() && hasExtension(file.getName(), extensions));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static boolean hasExtension(String name, String[] extensions) {
        String lower = name.toLowerCase();
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The video's length in milliseconds, 0 when it can't be read.
     */
    static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null && Long.parseLong(duration) > 0) {
                return Long.parseLong(duration);
            }
        } catch (RuntimeException e) {
            // not readable by the platform: the header below
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return movieHeaderDuration(in, 0, in.length(), 0);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Walks the boxes between start and end of an ISO media file for "moov", then its "mvhd",
     * whose time scale and duration give the length in milliseconds.
     */
    private static long movieHeaderDuration(RandomAccessFile in, long start, long end, int depth) throws IOException {
        long at = start;
        while (at + 8 <= end) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            String name = new String(type, StandardCharsets.ISO_8859_1);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - at;
            }
            if (size < header || at + size > end) {
                return 0;
            }
            if (depth == 0 && "moov".equals(name)) {
                return movieHeaderDuration(in, at + header, at + size, 1);
            }
            if (depth == 1 && "mvhd".equals(name)) {
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    in.skipBytes(16);
                    timescale = in.readInt() & 0xFFFFFFFFL;
                    duration = in.readLong();
                } else {
                    in.skipBytes(8);
                    timescale = in.readInt() & 0xFFFFFFFFL;
                    duration = in.readInt() & 0xFFFFFFFFL;
                }
                return timescale > 0 && duration > 0 ? duration * 1000 / timescale : 0;
            }
            at += size;
        }
        return 0;
    }
}

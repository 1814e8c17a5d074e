package com.tencent.liteav.demo.ugccommon;

/**
 * Stand-in for the TCVideoFileInfo of Tencent's short-video demo (the liteav UGC demo, not served
 * by a registry): one video (or picture) file of the phone, with its name, its thumbnail's path
 * (null when there is none), its length in milliseconds (0 when it could not be read) and whether
 * it is chosen in the list.
 */
public class TCVideoFileInfo {

    public static final int FILE_TYPE_VIDEO = 0;
    public static final int FILE_TYPE_PICTURE = 1;

    private String filePath;
    private String fileName;
    private String thumbPath;
    private long duration;
    private int fileType = FILE_TYPE_VIDEO;
    private boolean isSelected;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

package com.selvovik.co.bean;

import java.io.File;

/**
 * One attachment file of a form: the file on the phone and the path it has on the file server.
 */
public class UploadFileBean {

    private String fileLocalPath;
    private String fileOnlinePath;
    /**
     * True for a file that already lies on the server (read from a record, not picked).
     */
    private boolean onlineRes;
    /**
     * A picked file's upload: under way, or done (fileOnlinePath then holds its server path).
     */
    private boolean uploading;
    private boolean uploadSuccess;

    /**
     * A file that is already on the server at the given path, with no local copy yet.
     */
    public static UploadFileBean createOnlineEntity(String onlinePath) {
        UploadFileBean bean = new UploadFileBean();
        bean.fileOnlinePath = onlinePath;
        bean.onlineRes = true;
        return bean;
    }

    /**
     * A file picked on the phone, still to be uploaded.
     */
    public static UploadFileBean createLocalEntity(String localPath) {
        UploadFileBean bean = new UploadFileBean();
        bean.fileLocalPath = localPath;
        return bean;
    }

    /**
     * The file's name: the last part of its local path, else of its server path (without the
     * uid the server puts before it, "1234_report.pdf" giving "report.pdf").
     */
    public String getFileName() {
        if (fileLocalPath != null && !fileLocalPath.isEmpty()) {
            return new File(fileLocalPath).getName();
        }
        if (fileOnlinePath == null) {
            return "";
        }
        String name = fileOnlinePath.substring(fileOnlinePath.lastIndexOf('/') + 1);
        return name.matches("\\d+_.+") ? name.substring(name.indexOf('_') + 1) : name;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileOnlinePath() {
        return fileOnlinePath;
    }

    public void setFileOnlinePath(String fileOnlinePath) {
        this.fileOnlinePath = fileOnlinePath;
    }

    public boolean isOnlineRes() {
        return onlineRes;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}

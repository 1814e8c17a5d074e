package com.selvovik.co.bean;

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
     * A file that is already on the server at the given path, with no local copy yet.
     */
    public static UploadFileBean createOnlineEntity(String onlinePath) {
        UploadFileBean bean = new UploadFileBean();
        bean.fileOnlinePath = onlinePath;
        bean.onlineRes = true;
        return bean;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileOnlinePath() {
        return fileOnlinePath;
    }

    public boolean isOnlineRes() {
        return onlineRes;
    }
}

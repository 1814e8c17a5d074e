package com.selvovik.co.bean.task;

import java.io.Serializable;

/**
 * One attachment file of an overdue log, in its "attachment_list": the path the file lies at on
 * the file server, with its name and size as they were uploaded.
 */
public class AttachmentBean implements Serializable {

    private String path;
    private String file_name;
    private long file_size;

    public String getPath() {
        return path;
    }

    public String getFile_name() {
        return file_name;
    }

    public long getFile_size() {
        return file_size;
    }
}

package com.selvovik.co.bean.task;

import java.util.List;

/**
 * The attachments of one advance tracking report, from
 * get.advance.tracking.report.attachment.list.php (read by Gson): the request and its files.
 */
public class AdvanceTrackingAttachmentWrapperBean {

    private String request_id;
    private String request_sn;
    private List<AttachmentBean> list;

    public String getRequest_id() {
        return request_id;
    }

    public String getRequest_sn() {
        return request_sn;
    }

    public List<AttachmentBean> getList() {
        return list;
    }

    /**
     * One file of the request: its name, kind ("image", "pdf"...), size in bytes, where it lies,
     * what it is for, and who uploaded it when.
     */
    public static class AttachmentBean {

        private String uid;
        private String file_name;
        private String file_type;
        private long file_size;
        private String file_url;
        private String category;
        private String uploader_name;
        private String upload_time;

        public String getUid() {
            return uid;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public long getFile_size() {
            return file_size;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getCategory() {
            return category;
        }

        public String getUploader_name() {
            return uploader_name;
        }

        public String getUpload_time() {
            return upload_time;
        }
    }
}

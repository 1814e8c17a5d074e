package com.selvovik.co.bean.task;

/**
 * The attachments of one advance tracking report, from
 * get.advance.tracking.report.attachment.list.php (read by Gson).
 */
public class AdvanceTrackingAttachmentWrapperBean {

    private String request_id;
}

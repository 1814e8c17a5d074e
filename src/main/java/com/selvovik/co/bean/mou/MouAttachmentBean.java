/*
 * Holds one MOU contract attachment with its title id and name, remark, and two FileBean lists,
 * pictures and files. FileBean also has a constructor, so entries can be built in code.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One attachment of an MOU contract: its title, remark, pictures and files.
 */
public class MouAttachmentBean {

    private String uid;
    private String title_id;
    private String title_name;
    private String remark;
    /**
     * Pictures and files share the FileBean type, so each list's entries fill only the fields of
     * their own kind.
     */
    private List<FileBean> image_list;
    private List<FileBean> attachment_list;

    public String getUid() {
        return uid;
    }

    public String getTitle_id() {
        return title_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getRemark() {
        return remark;
    }

    public List<FileBean> getImage_list() {
        return image_list;
    }

    public List<FileBean> getAttachment_list() {
        return attachment_list;
    }

    /**
     * A picture (image_url) or a file (file_url, file_name, file_size) of an attachment.
     */
    public static class FileBean {
        private String image_url;
        private String file_url;
        private String file_name;
        private String file_size;

        /**
         * Takes the values in field order; since all four are Strings, swapped arguments are not
         * caught at compile time.
         */
        public FileBean(String imageUrl, String fileUrl, String fileName, String fileSize) {
            image_url = imageUrl;
            file_url = fileUrl;
            file_name = fileName;
            file_size = fileSize;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFile_name() {
            return file_name;
        }
    }
}

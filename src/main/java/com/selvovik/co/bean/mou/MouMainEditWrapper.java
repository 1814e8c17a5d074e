package com.selvovik.co.bean.mou;

/**
 * Data of the MOU main info edit page: the saved MOU info with its logo.
 */
public class MouMainEditWrapper {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The saved main info of an MOU.
     */
    public static class InfoBean {

        private String mou_logo;

        public String getMou_logo() {
            return mou_logo;
        }
    }
}

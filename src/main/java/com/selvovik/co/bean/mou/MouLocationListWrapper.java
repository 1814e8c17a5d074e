/*
 * Holds one page of an MOU contract's locations: the paging numbers and the LocationBean rows,
 * exposed through getters only.
 */
package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of the locations of an MOU contract, from get.mou.location.list.php.
 */
public class MouLocationListWrapper {

    /**
     * Both ints default to 0 when not supplied, so a missing page_total reads as zero pages.
     */
    private int page_number;
    private int page_total;
    private List<LocationBean> list;

    public int getPage_number() {
        return page_number;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<LocationBean> getList() {
        return list;
    }

    /**
     * One location: its company, type, state (100 active) and address text.
     */
    public static class LocationBean {
        private String uid;
        private String company_name;
        private String location_type_name;
        /**
         * Text, not a number, so it is compared as a string, for example against "100".
         */
        private String state;
        private String address_text;

        public String getUid() {
            return uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getLocation_type_name() {
            return location_type_name;
        }

        public String getState() {
            return state;
        }

        public String getAddress_text() {
            return address_text;
        }
    }
}

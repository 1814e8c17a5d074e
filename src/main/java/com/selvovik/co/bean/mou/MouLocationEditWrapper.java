/*
 * Carries the option lists and two InfoBean snapshots for the MOU location add/edit page: the
 * saved location in info and the last one entered in last_info. It has only getters, so its values
 * cannot be changed through its methods once the object is built. Any list or bean that was not
 * supplied stays null.
 */
package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Data of the MOU location add/edit page: location types, ownerships and phone codes to choose
 * from, the saved location (info) and the last one entered (last_info).
 */
public class MouLocationEditWrapper {

    /**
     * The getters return the stored List itself, so a caller that edits a returned list changes
     * the wrapper's contents.
     */
    private List<CommonSelectBean> location_type_list;
    private List<CommonSelectBean> ownership_list;
    private List<CommonSelectBean> phone_code_list;
    /**
     * info and last_info are separate InfoBean fields; either may be null, so readers check both
     * before use.
     */
    private InfoBean info;
    private InfoBean last_info;

    public List<CommonSelectBean> getLocation_type_list() {
        return location_type_list;
    }

    public List<CommonSelectBean> getOwnership_list() {
        return ownership_list;
    }

    public List<CommonSelectBean> getPhone_code_list() {
        return phone_code_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public InfoBean getLast_info() {
        return last_info;
    }

    /**
     * The values of one MOU location.
     */
    public static class InfoBean {

        /**
         * Every value is text, the counts, size and rental dates included, so parsing and format
         * checks fall to whoever reads them.
         */
        private String location_type_id;
        private String state;
        private String company_name;
        private String phone_country;
        private String phone_number;
        private String company_ownership;
        private String total_vehicle;
        private String total_staff;
        private String size;
        private String rental_start_date;
        private String rental_end_date;
        private String remark;
        private String update_name_time;

        public String getLocation_type_id() {
            return location_type_id;
        }

        public String getState() {
            return state;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPhone_country() {
            return phone_country;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getCompany_ownership() {
            return company_ownership;
        }

        public String getTotal_vehicle() {
            return total_vehicle;
        }

        public String getTotal_staff() {
            return total_staff;
        }

        public String getSize() {
            return size;
        }

        public String getRental_start_date() {
            return rental_start_date;
        }

        public String getRental_end_date() {
            return rental_end_date;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdate_name_time() {
            return update_name_time;
        }
    }
}

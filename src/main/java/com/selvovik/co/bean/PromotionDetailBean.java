package com.selvovik.co.bean;

import java.util.List;

/**
 * One client promotion, the "detail" of client.promotion.get.detail.info.php: the form's values
 * (state "10" pending, "20" reject, "30" approve), the address as one line, its photos and the
 * log of its adds and edits, oldest first.
 */
public class PromotionDetailBean {

    private String uid;
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String loan_amount;
    private String currency;
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String address_group;
    private String street;
    private String house_number;
    private String address;
    private String state;
    private String promote_detail;
    private List<ImageListBean> image_list;
    private List<Log> log_list;

    /**
     * One add or edit: when, by whom, the state and note it left.
     */
    public static class Log {
        private String create_time;
        private String officer_name;
        private String state;
        private String promote_detail;

        public String getCreate_time() {
            return create_time;
        }

        public String getOfficer_name() {
            return officer_name;
        }

        public String getState() {
            return state;
        }

        public String getPromote_detail() {
            return promote_detail;
        }
    }

    public String getUid() {
        return uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The region ids, province to village.
     */
    public String[] getIds() {
        return new String[]{id1, id2, id3, id4};
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getPromote_detail() {
        return promote_detail;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<Log> getLog_list() {
        return log_list;
    }
}

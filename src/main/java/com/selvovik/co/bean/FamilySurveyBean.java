/*
 * Holds a client's family survey as three lists: the family's members, its vehicles and its indoor
 * photos. FamilyTransportBean describes one vehicle. It implements Serializable and can be
 * serialized on its own, while the outer survey bean does not implement it.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A client's family survey (get.member.family.summary.data.php): the family members, the
 * family's transport and the indoor photos.
 */
public class FamilySurveyBean {

    /**
     * All three lists stay null until the response fills them, since no field has an initializer
     * and there are no setters.
     */
    private List<FamilyMembersBean> family_members;
    private List<FamilyTransportBean> family_transport;
    private List<ImageListBean> family_images;

    public List<FamilyMembersBean> getFamily_members() {
        return family_members;
    }

    public List<FamilyTransportBean> getFamily_transport() {
        return family_transport;
    }

    public List<ImageListBean> getFamily_images() {
        return family_images;
    }

    /**
     * One vehicle of the family.
     */
    public static class FamilyTransportBean implements Serializable {

        /**
         * Every vehicle field is text. Price and buy_time are kept exactly as given and are never
         * parsed here.
         */
        private String uid;
        private String transport_type;
        private String brand;
        private String model;
        private String license_number;
        private String price;
        private String buy_time;

        public String getUid() {
            return uid;
        }

        public String getTransport_type() {
            return transport_type;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_time() {
            return buy_time;
        }
    }
}

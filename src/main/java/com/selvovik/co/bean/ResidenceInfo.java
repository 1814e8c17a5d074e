package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the residence screens hand each other through the address steps: the member, the address
 * record being edited ("0" for none yet), its detail, street, group, house number and the house
 * photos shown so far. Travels as a Serializable extra ("residenceInfo"); a null one tells the
 * address steps that they are not picking a residence.
 */
public class ResidenceInfo implements Serializable {

    private String memberId;
    private String addreddId = "0";
    private String addressDetails;
    private String street;
    private String group;
    private String no;
    private List<ImageListBean> photosShowList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The uid of the member's residence record, as a string; "0" while none is known.
     */
    public String getAddreddId() {
        return addreddId;
    }

    public void setAddreddId(String addreddId) {
        this.addreddId = addreddId;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * The house photos, the residence's image_list as the screen shows it; null when none was set.
     */
    public List<ImageListBean> getPhotosShowList() {
        return photosShowList;
    }

    public void setPhotosShowList(List<ImageListBean> photosShowList) {
        this.photosShowList = photosShowList;
    }
}

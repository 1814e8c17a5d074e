/*
 * Keeps every registration value as a String, numbers, dates and coordinates included, and offers
 * only getters, so a field that was never assigned reads back as null. Nothing here checks, trims
 * or combines the values. Each getter returns its field unchanged, ready for the post to send.
 */
package com.selvovik.co.bean;

/**
 * A new member that the officer registers by phone (officer.member.phone.register.php): the
 * values SignUpAPI.userSignIn posts.
 */
public class SignUpMember {

    private String countryCode;
    private String phone;
    private String verifyId;
    private String verifyCode;
    private String loginCode;
    private String password;
    private String maritalStatus;
    private String gender;
    private String birthday;
    private String workTypeCode;
    private String signUpMemberImage;
    /**
     * Longitude and latitude are text, not numbers, so no parsing or range check happens in this
     * class; an empty string or null passes through to whoever reads it.
     */
    private String signUpAddressLongitude;
    private String signUpAdrressLatitude;
    private String signUpAddress;
    private String englishName;
    private String idNumber;
    /**
     * id1 to id4 are four independent fields, and nothing here relates them to each other or to
     * idNumber.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    /**
     * The group, street and house number are kept beside the one-line signUpAddress; this class
     * neither joins them into it nor checks that they agree.
     */
    private String addressGroup;
    private String street;
    private String houseNumber;

    /**
     * Every getter is a bare read with no default, so callers that post these values must handle
     * null themselves.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public String getPassword() {
        return password;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWorkTypeCode() {
        return workTypeCode;
    }

    public String getSignUpMemberImage() {
        return signUpMemberImage;
    }

    public String getSignUpAddressLongitude() {
        return signUpAddressLongitude;
    }

    public String getSignUpAdrressLatitude() {
        return signUpAdrressLatitude;
    }

    public String getSignUpAddress() {
        return signUpAddress;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public String getId4() {
        return id4;
    }

    public String getAddressGroup() {
        return addressGroup;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }
}

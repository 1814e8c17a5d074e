package com.selvovik.co.bean;

/**
 * One document library of the officer (user.get.document.lib.list.php "list"): a client's name and
 * phone, and whether offline pictures exist.
 */
public class MemberLib {

    private String uid;
    private String client_name;
    private String country_code;
    private String phone_number;
    private String have_offline_pic;
}

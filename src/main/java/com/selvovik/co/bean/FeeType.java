package com.selvovik.co.bean;

/**
 * An interest/fee code (ifc) a credit request's fees can be of, from ifc_list.
 */
public class FeeType {

    private String uid;
    private String name;
}

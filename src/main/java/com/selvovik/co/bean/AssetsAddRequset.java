/*
 * Carries one asset of a credit request as String fields with getter and setter pairs, and exposes
 * its uid, name and serial through IClientRequestAsset so it can stand in lists of other request
 * assets. Being Serializable, it can be written whole with Java serialization, which works because
 * every field is a String; a new field of a non-serializable type would make that fail.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * An asset of a credit request: as the request detail's asset_list gives it (with its uid), or
 * as the officer enters a new one (no uid yet), sent in the asset_list of the add calls.
 */
public class AssetsAddRequset implements Serializable, IClientRequestAsset {

    /**
     * There is no setter for uid, so an asset built in code keeps it null and both getUid and
     * getAssetId return null for it.
     */
    private String uid;
    private String asset_type;
    private String asset_name;
    private String asset_sn;
    private String asset_cert_type;
    private String size;
    private String evaluation;
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    /**
     * The address parts and coordinates are kept as plain strings, with no parsing or range check;
     * an empty or non-numeric coordinate is stored and returned unchanged.
     */
    private String address_group;
    private String street;
    private String house_no;
    private String coord_x;
    private String coord_y;

    public String getUid() {
        return uid;
    }

    @Override
    public String getAssetId() {
        // Returns the same value as getUid; the interface name lets shared list code read the id
        // without knowing this class.
        return uid;
    }

    @Override
    public String getAssetName() {
        // Same value as getAsset_name, so a name set through setAsset_name shows through the
        // interface at once.
        return asset_name;
    }

    @Override
    public String getAssetSn() {
        return asset_sn;
    }

    public String getAsset_type() {
        return asset_type;
    }

    /**
     * Like every setter here, it stores what it is given, null included, with no check.
     */
    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public void setAsset_sn(String asset_sn) {
        this.asset_sn = asset_sn;
    }

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public void setAsset_cert_type(String asset_cert_type) {
        this.asset_cert_type = asset_cert_type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
    }

    public String getAddress_group() {
        return address_group;
    }

    public void setAddress_group(String address_group) {
        this.address_group = address_group;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public void setCoord_x(String coord_x) {
        this.coord_x = coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public void setCoord_y(String coord_y) {
        this.coord_y = coord_y;
    }
}

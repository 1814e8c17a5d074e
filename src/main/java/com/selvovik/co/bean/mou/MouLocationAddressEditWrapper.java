/*
 * Holds what the MOU location address edit page works with: a saved AddressData and MapData pair,
 * a last-entered pair of the same two types, a member id text and an edit flag. Nothing here
 * validates, derives or merges values. Each setter stores the reference it is given, so the caller
 * and the wrapper share the nested objects. The wrapper never copies one pair into the other.
 */
package com.selvovik.co.bean.mou;

/**
 * Data of the MOU location address edit page: the saved address and map point, the last ones
 * entered, and whether an address is being edited (is_edit 1).
 */
public class MouLocationAddressEditWrapper {

    /**
     * Null until set, since no constructor creates the nested objects; the same holds for the
     * other three nested fields.
     */
    private AddressData address_data;
    private MapData map_data;
    /**
     * A separate slot from address_data; nothing here copies values between the saved and
     * last-entered addresses, so a caller that wants one to start from the other has to copy the
     * values itself.
     */
    private AddressData last_address_data;
    private MapData last_map_data;
    /**
     * Kept as a single String exactly as given; the wrapper neither splits nor checks it.
     */
    private String mou_member_id_str;
    /**
     * An int, so it reads 0 when never set; any other int is accepted as well, since nothing here
     * checks the value.
     */
    private int is_edit;

    public AddressData getAddress_data() {
        return address_data;
    }

    /**
     * Stores the reference, not a copy, so later changes made through the passed AddressData show
     * up in getAddress_data.
     */
    public void setAddress_data(AddressData address_data) {
        this.address_data = address_data;
    }

    public MapData getMap_data() {
        return map_data;
    }

    public void setMap_data(MapData map_data) {
        this.map_data = map_data;
    }

    public AddressData getLast_address_data() {
        return last_address_data;
    }

    public void setLast_address_data(AddressData last_address_data) {
        this.last_address_data = last_address_data;
    }

    public MapData getLast_map_data() {
        return last_map_data;
    }

    public void setLast_map_data(MapData last_map_data) {
        this.last_map_data = last_map_data;
    }

    public void setMou_member_id_str(String mou_member_id_str) {
        this.mou_member_id_str = mou_member_id_str;
    }

    public int getIs_edit() {
        return is_edit;
    }

    /**
     * Accepts any int; nothing limits it to the values the page uses.
     */
    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }

    /**
     * An administrative address: the four level ids with their texts, street, house number,
     * group, coordinates and detail.
     */
    public static class AddressData {

        private String uid;
        private String obj_type;
        private String obj_guid;
        private String address_category;
        /**
         * Each level id has a matching _text field, and setting one never updates the other, so
         * callers set both to keep them consistent.
         */
        private String id1;
        private String id1_text;
        private String id2;
        private String id2_text;
        private String id3;
        private String id3_text;
        private String id4;
        private String id4_text;
        /**
         * Coordinates are kept as text, so no number parsing or range check happens here; MapData
         * holds its own coord_x, coord_y and address_detail, and the two are not kept in step.
         */
        private String coord_x;
        private String coord_y;
        private String address_detail;
        private String street;
        private String house_number;
        private String address_group;
        /**
         * Set on its own; nothing rebuilds it when the level ids, street or house number change,
         * so it can drift from those parts unless the caller resets it.
         */
        private String full_text;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setObj_type(String obj_type) {
            this.obj_type = obj_type;
        }

        public void setObj_guid(String obj_guid) {
            this.obj_guid = obj_guid;
        }

        public void setAddress_category(String address_category) {
            this.address_category = address_category;
        }

        public String getId1() {
            return id1;
        }

        public void setId1(String id1) {
            this.id1 = id1;
        }

        public String getId1_text() {
            return id1_text;
        }

        public void setId1_text(String id1_text) {
            this.id1_text = id1_text;
        }

        public String getId2() {
            return id2;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public String getId2_text() {
            return id2_text;
        }

        public void setId2_text(String id2_text) {
            this.id2_text = id2_text;
        }

        public String getId3() {
            return id3;
        }

        public void setId3(String id3) {
            this.id3 = id3;
        }

        public String getId3_text() {
            return id3_text;
        }

        public void setId3_text(String id3_text) {
            this.id3_text = id3_text;
        }

        public String getId4() {
            return id4;
        }

        public void setId4(String id4) {
            this.id4 = id4;
        }

        public String getId4_text() {
            return id4_text;
        }

        public void setId4_text(String id4_text) {
            this.id4_text = id4_text;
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

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getAddress_group() {
            return address_group;
        }

        public void setAddress_group(String address_group) {
            this.address_group = address_group;
        }

        public void setFull_text(String full_text) {
            this.full_text = full_text;
        }
    }

    /**
     * A map point of an address, possibly taken from the location library.
     */
    public static class MapData {

        private String location_lib_id;
        /**
         * A second copy of the point's coordinates, separate from the AddressData ones; each
         * setter touches only its own field.
         */
        private String coord_x;
        private String coord_y;
        private String address_detail;

        public String getLocation_lib_id() {
            return location_lib_id;
        }

        public void setLocation_lib_id(String location_lib_id) {
            this.location_lib_id = location_lib_id;
        }

        public void setCoord_x(String coord_x) {
            this.coord_x = coord_x;
        }

        public void setCoord_y(String coord_y) {
            this.coord_y = coord_y;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }
    }
}

package com.selvovik.co.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted on the default EventBus by AddressDetailsActivity when the officer submits an address:
 * the four levels' ids and names (province, district, commune, village), the typed group, street
 * and house number, and the address in one line as the callers show it.
 */
public class AddressDetailEvent {

    private final List<String> mAddressId;
    private final List<String> mAddressName;
    private final String mGroup;
    private final String mStreet;
    private final String mHouseNo;
    private final String fullText;

    public AddressDetailEvent(List<String> addressId, List<String> addressName, String group,
                              String street, String houseNo, String fullText) {
        // Copies, as a device's detail screen gets the caller's lists through a parcel: a caller
        // that clears its own list keeps these.
        mAddressId = addressId == null ? null : new ArrayList<>(addressId);
        mAddressName = addressName == null ? null : new ArrayList<>(addressName);
        mGroup = group;
        mStreet = street;
        mHouseNo = houseNo;
        this.fullText = fullText;
    }

    public List<String> getmAddressId() {
        return mAddressId;
    }

    public List<String> getmAddressName() {
        return mAddressName;
    }

    public String getmGroup() {
        return mGroup;
    }

    public String getmStreet() {
        return mStreet;
    }

    public String getmHouseNo() {
        return mHouseNo;
    }

    public String getFullText() {
        return fullText;
    }
}

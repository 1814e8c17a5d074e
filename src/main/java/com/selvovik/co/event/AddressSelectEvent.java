package com.selvovik.co.event;

import java.util.List;

/**
 * Posted on the default EventBus when the province-to-village picker (SelectProvinceActivity,
 * SelectCommuneActivity, SelectVillgisActivity) has its four levels: the chosen ids and names, in
 * order province, district, commune, village. The screen that opened the picker subscribes and
 * opens its detail screen with them.
 */
public class AddressSelectEvent {

    private final List<String> mSelectResultId;
    private final List<String> mSelectResultName;

    public AddressSelectEvent(List<String> selectResultId, List<String> selectResultName) {
        mSelectResultId = selectResultId;
        mSelectResultName = selectResultName;
    }

    public List<String> getmSelectResultId() {
        return mSelectResultId;
    }

    public List<String> getmSelectResultName() {
        return mSelectResultName;
    }
}

package com.selvovik.co.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One asset type group of a credit request's mortgage assets (get.credit.request.mortgage.asset's
 * type_list): the type and the request's assets of that type.
 */
public class ClientRequestAssetGroupBean implements IAssetsGroup {

    private String asset_type;
    private String asset_type_name;
    private List<ClientRequestAssetsBean> list;

    @Override
    public String getGroupName() {
        return asset_type_name;
    }

    @Override
    public List<ClientRequestAssetsBean> getAssets() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The ids of the group's assets, all of which are mortgaged for the request, so the asset
     * editor starts with them ticked.
     */
    @Override
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (ClientRequestAssetsBean asset : list) {
                if (asset != null && asset.getUid() != null) {
                    ids.add(asset.getUid());
                }
            }
        }
        return ids;
    }
}

package com.selvovik.co.bean.asset;

import java.util.List;

/**
 * One page of an asset's extended business addresses (co/co.get.asset.address.extend.list.php),
 * with the asset's main address, filled by Gson.
 */
public class AssetAddressAdditionalWrapper {

    private String main_address;
    private int pageNumber;
    private int pageTotal;
    private List<AssetAdditionAddressBean> list;

    public String getMain_address() {
        return main_address;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public List<AssetAdditionAddressBean> getList() {
        return list;
    }
}

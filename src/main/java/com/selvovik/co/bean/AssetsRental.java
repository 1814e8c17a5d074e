package com.selvovik.co.bean;

import java.util.List;

/**
 * The last rental research of an asset, the "detail" of
 * officer.get.last.member.asset.rental.research.php, filled by Gson; its keys are the ones
 * subClientAssetsRental and editClientAssetsRental post (image_path is read as image_url).
 */
public class AssetsRental {

    private String uid;
    private String renter;
    private String monthly_rent;
    private String remark;
    private List<ImageListBean> image_list;
}

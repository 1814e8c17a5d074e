package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of a member's assets for a credit request (officer.get.member.asset.list.page's DATA).
 */
public class ClientRequestAssetPageWrapper {

    private int pageTotal;
    private int pageNumber;
    private List<ClientRequestAssetSelectBean> data;
}

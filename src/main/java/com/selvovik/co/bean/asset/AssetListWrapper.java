package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.AllAssetsBeam;

import java.util.List;

/**
 * One page of a member's assets grouped by asset type (member_co/get.member.assets.page.list.php),
 * with the paging values, as getAssetsListPage builds it.
 */
public class AssetListWrapper {

    private String total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<AllAssetsBeam> list;

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<AllAssetsBeam> getList() {
        return list;
    }

    public void setList(List<AllAssetsBeam> list) {
        this.list = list;
    }
}

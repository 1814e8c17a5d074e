package com.selvovik.co.bean;

import java.util.List;

/**
 * The assets of one type, listed under the type's name.
 */
public interface IAssetsGroup {

    String getGroupName();

    /**
     * The group's assets; empty when it has none.
     */
    List<? extends IClientRequestAsset> getAssets();

    /**
     * The ids of the group's assets (for a request's mortgage asset group, the ones it holds).
     */
    List<String> getSelectedIds();
}

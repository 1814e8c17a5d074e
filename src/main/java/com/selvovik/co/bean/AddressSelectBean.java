package com.selvovik.co.bean;

import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;

import java.io.Serializable;

/**
 * One area of system.address.list.php as getSelectAddress1 reads it, with its name split by
 * language; the chosen path travels between the address screens as a Serializable extra.
 */
public class AddressSelectBean implements Serializable {

    private String uid;
    private String nodeText;
    private String nodeTextAlias;
    private String en;
    private String kh;
    private String zh_cn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public void setNodeTextAlias(String nodeTextAlias) {
        this.nodeTextAlias = nodeTextAlias;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    /**
     * The name in the app's language (GlobalModel.LANGMODEL: "kh", "zh_cn", else English), falling
     * back to the English name and then to node_text when that one is empty.
     */
    public String getAddress() {
        String name;
        if ("kh".equals(GlobalModel.LANGMODEL)) {
            name = kh;
        } else if ("zh_cn".equals(GlobalModel.LANGMODEL)) {
            name = zh_cn;
        } else {
            name = en;
        }
        if (TextUtils.isEmpty(name)) {
            name = en;
        }
        if (TextUtils.isEmpty(name)) {
            name = nodeText;
        }
        return name;
    }
}

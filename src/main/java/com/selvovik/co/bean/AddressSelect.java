package com.selvovik.co.bean;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;

import org.json.JSONObject;

/**
 * One area of system.address.list.php as getSelectAddress reads it: its id, the id its children
 * are listed under, and the raw per-language name text.
 */
public class AddressSelect {

    private String uid;
    private String pid;
    private String nodeTextAlias;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNodeTextAlias(String nodeTextAlias) {
        this.nodeTextAlias = nodeTextAlias;
    }

    /**
     * The name in the app's language (GlobalModel.LANGMODEL), read from node_text_alias, a JSON
     * object such as {"en":"...","kh":"...","zh_cn":"..."}; English when that language has no
     * name, and the raw text when it is not such an object.
     */
    public String getText(Context context) {
        if (TextUtils.isEmpty(nodeTextAlias)) {
            return "";
        }
        try {
            JSONObject names = new JSONObject(nodeTextAlias);
            String text = names.optString(GlobalModel.LANGMODEL);
            if (TextUtils.isEmpty(text)) {
                text = names.optString("en");
            }
            return text;
        } catch (Exception e) {
            return nodeTextAlias;
        }
    }
}

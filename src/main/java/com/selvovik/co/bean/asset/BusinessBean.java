package com.selvovik.co.bean.asset;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A business of the member that an asset's business address can refer to.
 */
public class BusinessBean implements ISelectItem {

    private String uid;
    private String business_name;

    @Override
    public String getName() {
        return business_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}

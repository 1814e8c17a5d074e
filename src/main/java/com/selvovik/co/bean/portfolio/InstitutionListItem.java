package com.selvovik.co.bean.portfolio;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * One institution of the pms institution list (get.cbc.institution.list.php): a lender that a
 * visit result can name as the one the client went to.
 */
public class InstitutionListItem implements ISelectItem {

    private String uid;
    private String institution_name;

    public String getUid() {
        return uid;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    @Override
    public String getName() {
        return institution_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}

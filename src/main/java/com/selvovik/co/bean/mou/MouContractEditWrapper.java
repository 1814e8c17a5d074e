package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.UserSelectBean;

import java.util.List;

/**
 * Data of the MOU contract add/edit page, from get.mou.contract.edit.data.php: the types, states
 * and officers to choose from and, when editing, the saved contract (info).
 */
public class MouContractEditWrapper {

    private List<CommonSelectBean> type_list;
    private List<CommonSelectBean> state_list;
    private List<UserSelectBean> all_user_list;
    private MouContractInfoBean info;

    public List<CommonSelectBean> getType_list() {
        return type_list;
    }

    public List<CommonSelectBean> getState_list() {
        return state_list;
    }

    public List<UserSelectBean> getAll_user_list() {
        return all_user_list;
    }

    public MouContractInfoBean getInfo() {
        return info;
    }
}

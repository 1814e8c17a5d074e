package com.selvovik.co.bean.custom;

import java.util.List;

/**
 * A member's custom code fields (contract_data) with who changed them last (request_info), as
 * officer.get.member.custom.code.info.php answers them.
 */
public class CustomCode {

    private List<CustomDataBean> contract_data;
    private CustomContractRequestInfo request_info;

    public List<CustomDataBean> getContractData() {
        return contract_data;
    }

    public CustomContractRequestInfo getRequestInfo() {
        return request_info;
    }
}

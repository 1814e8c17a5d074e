package com.selvovik.co.bean.custom;

/**
 * A contract of the member's contract code list, as Gson reads it from the server.
 */
public class CustomContractListItem implements ICustomContractListItem {

    private String contract_sn;
    private String request_id;

    @Override
    public String getContractSn() {
        return contract_sn;
    }

    @Override
    public String getRequestId() {
        return request_id;
    }
}

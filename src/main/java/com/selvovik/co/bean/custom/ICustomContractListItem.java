package com.selvovik.co.bean.custom;

/**
 * One row of a member's contract code list: the contract number shown and the credit request it
 * belongs to.
 */
public interface ICustomContractListItem {

    String getContractSn();

    String getRequestId();
}

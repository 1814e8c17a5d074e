package com.selvovik.co.bean;

/**
 * One active contract of a client, from the active_contract_list of the member detail info.
 */
public class ContactBean {
}

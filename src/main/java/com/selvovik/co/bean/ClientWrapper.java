package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of the clients an officer follows (officer.followed.member's DATA).
 */
public class ClientWrapper {

    private int pageNumber;
    private int pageTotal;
    private List<ClientBaseInfoBean> data;
}

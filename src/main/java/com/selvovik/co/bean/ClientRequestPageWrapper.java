package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of a member's credit requests, with whether a new request may be added.
 */
public class ClientRequestPageWrapper {

    private int is_can_add_new_request;
    private int pageNumber;
    private int pageTotal;
    private List<ClientRequest> data;

    public int getIs_can_add_new_request() {
        return is_can_add_new_request;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public List<ClientRequest> getData() {
        return data;
    }
}

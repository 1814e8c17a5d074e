package com.selvovik.co.bean.task;

import java.io.Serializable;

/**
 * One staff member who took part in an overdue log's visit, in its "join_user_list".
 */
public class JoinUserBean implements Serializable {

    private String user_id;
    private String user_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}

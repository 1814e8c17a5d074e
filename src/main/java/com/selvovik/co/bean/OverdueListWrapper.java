package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of the overdue list, the DATA of get.check.overdue.list.php when it is posted with filters.
 */
public class OverdueListWrapper {

    private List<OverdueListBean> task_list;
}

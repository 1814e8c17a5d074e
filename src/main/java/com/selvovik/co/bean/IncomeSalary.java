package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * One salary income of a member in the "list" of officer.get.last.member.income.salary.php; handed
 * to the edit screen in an Intent.
 */
public class IncomeSalary implements Serializable {

    private long uid;

    public long getUid() {
        return uid;
    }
}

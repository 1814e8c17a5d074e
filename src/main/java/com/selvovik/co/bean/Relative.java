package com.selvovik.co.bean;

/**
 * A relative of a member, an entry of the "list" of officer.get.member.relative.list.php and of the
 * "relative_list" of the income business research detail, filled by Gson.
 */
public class Relative {

    private String uid;
    private String name;
    private String relation;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }
}

package com.selvovik.co.bean;

/**
 * A relative of a member, an entry of the "list" of officer.get.member.relative.list.php and of the
 * "relative_list" of the income business research detail, filled by Gson.
 */
public class Relative {
}

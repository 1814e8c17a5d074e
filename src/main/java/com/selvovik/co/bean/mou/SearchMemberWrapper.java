package com.selvovik.co.bean.mou;

/**
 * One page of the global member search, from search.member.page.php.
 */
public class SearchMemberWrapper {
}

package com.selvovik.co.bean.mou;

/**
 * One page of the MOU history, from get.mou.history.list.php.
 */
public class MouHistoryListWrapper {
}

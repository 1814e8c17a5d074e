package com.selvovik.co.bean.mou;

/**
 * Filter options of the MOU history screen, from get.mou.history.index.data.php.
 */
public class MouHistoryIndexDataWrapper {
}

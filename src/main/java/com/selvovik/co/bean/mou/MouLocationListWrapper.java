package com.selvovik.co.bean.mou;

/**
 * One page of the locations of an MOU contract, from get.mou.location.list.php.
 */
public class MouLocationListWrapper {
}

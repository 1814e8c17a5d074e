package com.selvovik.co.bean;

/**
 * One entry of the "list" of co/get.client.residence.address.history.php, filled by Gson.
 */
public class PlaceOfResidenceHistory {
}

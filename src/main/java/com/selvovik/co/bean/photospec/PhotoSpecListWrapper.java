package com.selvovik.co.bean.photospec;

/**
 * The photo specs of a credit request (credit_request/get.request.photo.spec.list.php).
 */
public class PhotoSpecListWrapper {
}

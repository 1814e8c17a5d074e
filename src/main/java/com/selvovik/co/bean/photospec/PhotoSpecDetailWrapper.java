package com.selvovik.co.bean.photospec;

/**
 * One photo spec of a credit request with its photos (credit_request/get.request.photo.spec.detail.php,
 * also the answer of submit.request.photo.php).
 */
public class PhotoSpecDetailWrapper {
}

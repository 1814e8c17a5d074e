package com.selvovik.co.bean.photospec;

/**
 * One photo sent against a photo spec; the list goes out as photo_list (Gson JSON) in
 * submit.request.photo.php.
 */
public class SubmitRequestPhotoBean {
}

package com.selvovik.co.bean;

/**
 * An extra picture of an asset, beyond its cert image slots; sent with a generated key.
 */
public class AssetsAddOther extends UploadBean {
}

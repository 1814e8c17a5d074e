package com.selvovik.co.module.base;

/**
 * Base of the screens that pick and upload pictures.
 */
public abstract class NetworkBaseUploadActivity extends NetworkBaseActivity {
}

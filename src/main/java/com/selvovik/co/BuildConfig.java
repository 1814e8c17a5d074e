package com.selvovik.co;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.grand.auto.co";
  public static final String BUILD_TYPE = "grandauto";
  public static final String FLAVOR = "grandAutoLive";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.1.05";
  /**
   * ## 是否打印日志
   * true: 打印
   * false: 不打印
   */
  public static final boolean LOG_DEBUG = false;
  public static final String VERSION_TYPR = "grandauto";
  public static final String API_HEAD = "https://api.example/microbank/api/v3/";
  public static final String API_UPYUN_PICTURE_HEAD = "http://images.example/";
  public static final String API_WEB_HEAD = "https://api.example/";
}

package com.mirorix.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mirorix.analytics";
  public static final String BUILD_TYPE = "justevents";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "4.0.0";
  public static final String TAG = "SSDLOG-ssd-analytics";
}

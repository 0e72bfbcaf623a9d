package com.weltelio.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltelio.analytics";
  public static final String BUILD_TYPE = "intern";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "5.0.1";
  public static final String TAG = "WelteLio";
}

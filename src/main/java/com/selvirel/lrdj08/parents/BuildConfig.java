package com.selvirel.lrdj08.parents;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.selvirel.lrdj08.parents";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "duijiebao";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.3.2";
  public static final boolean LOG_DEBUG = false;
}

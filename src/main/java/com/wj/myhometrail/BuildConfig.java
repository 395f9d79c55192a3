package com.wj.myhometrail;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
  public final static String APPLICATION_ID = "com.wj.myhometrail";
  public final static String BUILD_TYPE = "debug";
  public final static String FLAVOR = "trail";
  public final static int VERSION_CODE = 3;
  public final static String VERSION_NAME = "1.2.0";
}

package com.melsaro.mobilepoker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melsaro.zzpoker";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "ZZPoker";
  public static final String APP_VERSION = "2.1.8.6";
  public static final int VERSION_CODE = 2010806;
  public static final String VERSION_NAME = "2.1.8.6 ZZPoker";
}

package com.community.user;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.community.user";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1118;
  public static final String VERSION_NAME = "1.0.3";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "30413136334243";
}

package com.fenlezo.provedaindia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlezo.provedaindia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.29";
  // Fields from build type: release
  public static final String BASE_URL = "https://service.example/customerservice.asmx/";
  public static final String Key = "YOUR_KEY";
  public static final String Password = "YOUR_API_PASSWORD";
  public static final String Salt = "YOUR_SALT";
  public static final String URL = "https://service.example/";
}

package com.belbetec.screen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belbetec.screen";
  public static final String BUILD_TYPE = "live";
  public static final String BELBETEC_APP_DOWNLOAD_LINK = "https://play.google.com/store/apps/details?id=com.belbetec.playerapp";
}

package com.belbetec.auth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belbetec.auth";
  public static final String BUILD_TYPE = "live";
  public static final String IMAGE_BASE_URL = "https://images.game-platform.example/";
  public static final boolean OTP_AUTOFILL = false;
}

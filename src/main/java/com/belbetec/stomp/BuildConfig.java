package com.belbetec.stomp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "live";
  public static final String LIBRARY_PACKAGE_NAME = "com.belbetec.stomp";
}

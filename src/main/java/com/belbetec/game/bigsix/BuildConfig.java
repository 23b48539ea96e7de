package com.belbetec.game.bigsix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belbetec.game.bigsix";
  public static final String BUILD_TYPE = "live";
}

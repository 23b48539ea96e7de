package com.belbetec.playerapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belbetec.playerapp";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 241002;
    public static final String VERSION_NAME = "24.10.2";
    public static final int APP_VERSION_MAJOR = 24;
    public static final int APP_VERSION_MINOR = 10;
    public static final int APP_VERSION_PATCH = 2;
    public static final String BUILD_TYPE = "live";
    public static final String VIDEO_TUTORIALS = "https://video.example/channel/tutorials";
}

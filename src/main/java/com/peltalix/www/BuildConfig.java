package com.peltalix.www;

/**
 * 构建配置类
 */
public final class BuildConfig {
    public static final String BASE_URL = "https://assets.example";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.8.34";
    public static final boolean ENABLE_LOGGING = false;
}

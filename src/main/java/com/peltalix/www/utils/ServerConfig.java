/*
 * Static getters pass through the compile-time base URL and debug flag from BuildConfig.
 */
package com.peltalix.www.utils;

import com.peltalix.www.BuildConfig;

/**
 * 服务器地址配置类
 */
public class ServerConfig {
    /**
     * 获取完整的服务器地址，从 BuildConfig.BASE_URL 读取
     */
    public static String getServerUrl() {
        // Returned as is, with no path or trailing slash appended.
        return BuildConfig.BASE_URL;
    }

    /**
     * 判断是否为DEBUG模式
     */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

}

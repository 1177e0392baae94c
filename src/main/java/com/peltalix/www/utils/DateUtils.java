/*
 * Formats epoch milliseconds as text using a caller-given pattern, in the default locale and time
 * zone.
 */
package com.peltalix.www.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */
public class DateUtils {
    /**
     * 按给定格式格式化毫秒时间
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

/*
 * Supplies the current moment as a new java.util.Date.
 */
package com.xh.common.utils;

import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {
    /**
     * 获取当前Date型日期
     */
    public static Date getNowDate() {
        return new Date();
    }
}

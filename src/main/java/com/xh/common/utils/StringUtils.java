/*
 * Extends commons-lang3 StringUtils, so callers get its null-tolerant string helpers plus these
 * array and null checks through one class.
 */
package com.xh.common.utils;

/**
 * 字符串工具类
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
    /**
     * 判断对象数组是否为空
     */
    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * 判断对象是否为空
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 判断对象是否非空
     */
    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }
}

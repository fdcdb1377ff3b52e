/*
 * Checks membership by equals through a list view of the array; a null array throws.
 */
package com.xh.utils;

import java.util.Arrays;

/**
 * 代码生成器 工具类
 */
public class GenUtils {
    /**
     * 校验数组是否包含指定值
     */
    public static boolean arraysContains(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }
}

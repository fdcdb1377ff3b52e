/*
 * Thin static wrappers over fastjson that serialize objects to JSON text and parse text into a
 * given class.
 */
package com.xh.common.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON工具类
 */
public class JsonUtil {
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}

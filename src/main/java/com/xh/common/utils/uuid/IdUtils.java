/*
 * Returns a random UUID string from Hutool's fastUUID, in the standard hyphenated form.
 */
package com.xh.common.utils.uuid;

import cn.hutool.core.lang.UUID;

/**
 * ID生成器工具类
 */
public class IdUtils {
    /**
     * 获取随机UUID，使用性能更好的ThreadLocalRandom生成UUID
     */
    public static String fastUUID() {
        return UUID.fastUUID().toString();
    }
}

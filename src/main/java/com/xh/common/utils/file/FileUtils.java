/*
 * Wraps Hutool IO to read a whole stream as UTF-8 text, or a whole file into a byte array, fully
 * in memory.
 */
package com.xh.common.utils.file;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件处理工具类
 */
public class FileUtils {
    /**
     * 读取输入流为字符串（UTF-8）
     */
    public static String convertStreamToString(InputStream is) {
        return IoUtil.read(is, StandardCharsets.UTF_8);
    }

    /**
     * 读取文件为字节数组
     */
    public static byte[] File2byte(File file) {
        return FileUtil.readBytes(file);
    }
}

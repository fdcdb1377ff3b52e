/*
 * Reads a POI cell as the text shown for it, using DataFormatter so that numbers and dates keep
 * their display format.
 */
package com.xh.common.utils;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Excel相关处理
 */
public class ExcelUtil {
    /**
     * 获取单元格的文本值，单元格不存在时返回 null
     */
    public static String getCellValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        return new DataFormatter().formatCellValue(cell);
    }
}

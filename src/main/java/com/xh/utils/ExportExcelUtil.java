/*
 * Writes .xls sheets into a caller-owned HSSFWorkbook: a contents sheet that lists tables, and one
 * sheet per table that lists its columns. Each public method creates a sheet, writes fixed header
 * rows, then writes each inner list as a row of string cells below the headers.
 */
package com.xh.utils;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;

/**
 * 导出Excel工具类：目录页与每张表的字段页
 */
public class ExportExcelUtil {
    /**
     * 导出目录页：第0行为表头，项目名称写在表头后，其后每行一张表
     *
     * @param style 表头样式，为空时用默认样式
     */
    public void exportExcelToTable(HSSFWorkbook workbook, int sheetNum, String sheetTitle, String[] headers,
                                   List<List<String>> result, CellStyle style, String projectName) {
        HSSFSheet sheet = createSheet(workbook, sheetNum, sheetTitle);
        Row row = writeRow(sheet, 0, headers);
        // The project name goes one column past the last header and leaves one blank cell between
        // them, so with three headers it lands in column 4.
        row.createCell(headers.length + 1).setCellValue(projectName);
        if (style != null) {
            // The style covers the header cells and the project cell but not the blank gap,
            // because that cell was never created.
            row.forEach(cell -> cell.setCellStyle(style));
        }
        writeRows(sheet, 1, result);
    }

    /**
     * 导出表的字段页：第0行表代码（第1格）与表中文名（第3格），第1行为列头，其后每行一个字段
     */
    public void exportExcelToColmun(HSSFWorkbook workbook, int sheetNum, String tableCode, String[] headers,
                                    List<List<String>> result, String tableName) {
        HSSFSheet sheet = createSheet(workbook, sheetNum, tableCode);
        writeRow(sheet, 0, new String[]{"表代码", tableCode, "表中文名", tableName});
        writeRow(sheet, 1, headers);
        writeRows(sheet, 2, result);
    }

    private HSSFSheet createSheet(HSSFWorkbook workbook, int sheetNum, String sheetTitle) {
        HSSFSheet sheet = workbook.createSheet();
        // createSheet appends at an index equal to the previous sheet count, so sheetNum must
        // match that index or a different sheet gets renamed.
        workbook.setSheetName(sheetNum, sheetTitle);
        return sheet;
    }

    private void writeRows(HSSFSheet sheet, int firstRow, List<List<String>> result) {
        for (int i = 0; i < result.size(); i++) {
            // Row numbers are offset by firstRow, so with firstRow 2 the list entry at index 0
            // goes to row 2.
            writeRow(sheet, firstRow + i, result.get(i).toArray(new String[0]));
        }
    }

    private Row writeRow(HSSFSheet sheet, int rowNum, String[] values) {
        Row row = sheet.createRow(rowNum);
        // Cells are filled from column 0 in array order, one string cell per value.
        for (int i = 0; i < values.length; i++) {
            Cell cell = row.createCell(i);
            cell.setCellValue(values[i]);
        }
        return row;
    }
}

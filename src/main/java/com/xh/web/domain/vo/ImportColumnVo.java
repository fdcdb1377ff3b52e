/*
 * Describes one column being imported, with every attribute kept as a string.
 * DDbConnectServiceImpl.connInport builds one of these for each database column and hands it to
 * the project service, which turns it into the stored column record.
 */
package com.xh.web.domain.vo;

/**
 * 导入字段信息
 */
public class ImportColumnVo {
    /** 字段编码 */
    private String columnCode;

    /** 字段描述 */
    private String columnName;

    /** 数据类型 */
    private String dataType;

    /** 字段长度 */
    private String dLength;

    /** 是否非空（1是 0否） */
    private String isEmpty;

    /** 是否主键（1是 0否） */
    private String isPrimarykey;

    /** 默认值 */
    private String defaultValue;

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Holds size and scale as text: connInport writes "10,2" for size 10 with 2 decimal digits,
     * and just "50" for a column of size 50 with no digits.
     */
    public String getdLength() {
        return dLength;
    }

    public void setdLength(String dLength) {
        this.dLength = dLength;
    }

    /**
     * "1" marks a column that forbids nulls; connInport stores "0" for both nullable columns and
     * columns whose nullability is unknown.
     */
    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * "1" when the column name appears in the primary-key list that the driver reported for its
     * table, otherwise "0".
     */
    public String getIsPrimarykey() {
        return isPrimarykey;
    }

    public void setIsPrimarykey(String isPrimarykey) {
        this.isPrimarykey = isPrimarykey;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}

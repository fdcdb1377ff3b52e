/*
 * Mutable bean for one column row of an import batch. It links to its project, batch and table by
 * string IDs and carries the column's code, description, type, length, default value, sort order,
 * audit fields and a soft-delete flag. Yes/no attributes such as nullability and primary key are
 * held as strings, so callers compare text values rather than booleans. Every property has a plain
 * getter and setter with no validation or conversion.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 导入字段对象 d_column_import
 */
public class DColumnImport {
    /** 主键 */
    private String id;

    /** 项目ID */
    private String projectId;

    /** 导入批次ID */
    private String importId;

    /** 表ID */
    private String tableId;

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

    /** 排序 */
    private Long dSort;

    /** 创建者 */
    private String createBy;

    /** 创建时间 */
    private Date createDate;

    /** 更新者 */
    private String updateBy;

    /** 更新时间 */
    private Date updateDate;

    /** 删除标志（0存在 1删除） */
    private String delFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getImportId() {
        return importId;
    }

    public void setImportId(String importId) {
        this.importId = importId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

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
     * The accessor keeps the field's lower-case d (getdLength), so JavaBeans introspection names
     * the property dLength; renaming it getDLength would make the property DLength.
     */
    public String getdLength() {
        return dLength;
    }

    public void setdLength(String dLength) {
        this.dLength = dLength;
    }

    /**
     * Returns the flag string itself, and null means it was never set; because the getter is named
     * getIsEmpty, the bean property is isEmpty.
     */
    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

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

    /**
     * This is a boxed Long, so an unset sort order reads as null, and unboxing it into a long
     * would throw.
     */
    public Long getdSort() {
        return dSort;
    }

    public void setdSort(Long dSort) {
        this.dSort = dSort;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the caller's Date reference without copying, so later changes to that Date show
     * through this object.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}

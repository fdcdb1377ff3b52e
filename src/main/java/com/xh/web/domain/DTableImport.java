/*
 * Mutable bean for one table captured in an import batch: project and batch IDs, table code and
 * name, column count, content ID, sort order, audit fields and a soft-delete flag. It mirrors
 * DTable but carries an importId and no creator or updater names. Its column count is a boxed Long
 * that may be null.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 导入表对象 d_table_import
 */
public class DTableImport {
    /** 主键 */
    private String id;

    /** 项目ID */
    private String projectId;

    /** 导入批次ID */
    private String importId;

    /** 表编码 */
    private String tableCode;

    /** 表名称 */
    private String tableName;

    /** 字段数量 */
    private Long columnNum;

    /** 字段合集ID */
    private String contentId;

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

    /**
     * The batch ID is a plain string, and its format is not checked.
     */
    public String getImportId() {
        return importId;
    }

    public void setImportId(String importId) {
        this.importId = importId;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * May return null, so assigning it to a primitive long, the type DTable.setColumnNum takes,
     * throws NullPointerException when the count is unset.
     */
    public Long getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Long columnNum) {
        this.columnNum = columnNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The accessor is spelled getdSort so the bean property is dSort, the same as in DTable and
     * DColumnImport.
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
     * Keeps the caller's Date object as is.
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

/*
 * Mutable bean for one table in a project: its code and name, the column count, a content ID, sort
 * order, creator and updater names, audit fields and a soft-delete flag. Unlike in DTableImport,
 * the column count is a primitive long, so an unset count reads as 0 rather than null and cannot
 * express "unknown". Accessors pass values through unchanged.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 表对象 d_table
 */
public class DTable {
    /** 主键 */
    private String id;

    /** 项目ID */
    private String projectId;

    /** 表编码 */
    private String tableCode;

    /** 表名称 */
    private String tableName;

    /** 字段数量 */
    private long columnNum;

    /** 字段合集ID */
    private String contentId;

    /** 排序 */
    private Long dSort;

    /** 创建人名称 */
    private String createName;

    /** 更新人名称 */
    private String updateName;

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
     * Returns 0 when the count was never set. A caller copying from DTableImport.getColumnNum must
     * handle null before it unboxes the value into setColumnNum.
     */
    public long getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(long columnNum) {
        this.columnNum = columnNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The lower-case d after get keeps the JavaBeans property name dSort, whereas getDSort would
     * name it DSort.
     */
    public Long getdSort() {
        return dSort;
    }

    public void setdSort(Long dSort) {
        this.dSort = dSort;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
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
     * Stores the given Date without copying it.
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

    /**
     * The flag is a plain string, and its value is not checked.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}

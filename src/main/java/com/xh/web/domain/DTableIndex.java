/*
 * Mutable bean for one index definition of a table: project ID, table code and name, index name,
 * type and source, the indexed column list, audit fields and a soft-delete flag. The table is
 * identified by code and name rather than by a table ID. The indexed columns are kept as one
 * comma-separated string, which callers split and join themselves.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 表索引对象 d_table_index
 */
public class DTableIndex {
    /** 主键 */
    private String id;

    /** 项目ID */
    private String projectId;

    /** 表编码 */
    private String tableCode;

    /** 表名称 */
    private String tableName;

    /** 索引名称 */
    private String indexName;

    /** 索引类型（unique唯一 normal普通） */
    private String indexType;

    /** 索引字段，逗号分隔 */
    private String indexColumn;

    /** 索引来源 */
    private String indexCtype;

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

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexType() {
        return indexType;
    }

    /**
     * Nothing limits the value to the two documented types, so any string is stored.
     */
    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    /**
     * Returns the joined text as stored; for a two-column index it might be user_id,create_date,
     * and nothing here trims spaces around the commas.
     */
    public String getIndexColumn() {
        return indexColumn;
    }

    public void setIndexColumn(String indexColumn) {
        this.indexColumn = indexColumn;
    }

    public String getIndexCtype() {
        return indexCtype;
    }

    public void setIndexCtype(String indexCtype) {
        this.indexCtype = indexCtype;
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
     * Stores the Date reference without copying it.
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

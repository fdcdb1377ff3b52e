/*
 * Mutable bean for one import batch record. It holds the target project's ID, code and name, the
 * number of tables imported, the import mode and status, the creator's display name, audit fields
 * and a soft-delete flag. The status is a string code rather than an enum, and tableNum is a boxed
 * Integer that stays null until it is set.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 导入记录对象 d_import
 */
public class DImport {
    /** 主键 */
    private String id;

    /** 项目ID */
    private String projectId;

    /** 数据库编码 */
    private String projectCode;

    /** 项目名称 */
    private String projectName;

    /** 表个数 */
    private Integer tableNum;

    /** 导入方式 */
    private String importMode;

    /** 导入状态（0导入中 1成功 2失败） */
    private String inportStatus;

    /** 创建人名称 */
    private String createName;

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

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * This is boxed, so a missing count reads as null, and code that adds to it must handle that.
     */
    public Integer getTableNum() {
        return tableNum;
    }

    public void setTableNum(Integer tableNum) {
        this.tableNum = tableNum;
    }

    public String getImportMode() {
        return importMode;
    }

    public void setImportMode(String importMode) {
        this.importMode = importMode;
    }

    /**
     * JSON produced from getters uses the key inportStatus, spelled exactly as here.
     */
    public String getInportStatus() {
        return inportStatus;
    }

    public void setInportStatus(String inportStatus) {
        this.inportStatus = inportStatus;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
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
     * Stores the given Date reference as is, without making a copy.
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

    /**
     * A plain string flag: soft deletion is only a matter of setting it, and nothing here filters
     * on it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}

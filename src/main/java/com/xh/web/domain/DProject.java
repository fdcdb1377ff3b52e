/*
 * Mutable bean for one project record. It carries the code, display name, database type, remarks,
 * a link to a platform project, the owner's numeric user ID, the table count, creator and updater
 * names, audit fields and a soft-delete flag. The owner ID is a Long like SysUser.getUserId, while
 * the other IDs are strings. All accessors store and return values unchanged.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 项目对象 d_project
 */
public class DProject {
    /** 主键 */
    private String id;

    /** 数据库编码 */
    private String projectCode;

    /** 项目名称 */
    private String projectName;

    /** 数据库类型 */
    private String dbType;

    /** 备注 */
    private String remarks;

    /** 平台项目ID */
    private String sysProjectId;

    /** 项目负责人ID */
    private Long ownerId;

    /** 表个数 */
    private Integer tableNum;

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

    public String getDbType() {
        return dbType;
    }

    /**
     * dbType is free text, and nothing here limits it to the database kinds that DbUtil connects
     * to.
     */
    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSysProjectId() {
        return sysProjectId;
    }

    public void setSysProjectId(String sysProjectId) {
        this.sysProjectId = sysProjectId;
    }

    /**
     * Compare this with equals, not ==, against another Long, because boxed values outside the
     * small cache range are distinct objects.
     */
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * This is a boxed Integer that stays null until set, unlike the primitive column count in
     * DTable.
     */
    public Integer getTableNum() {
        return tableNum;
    }

    public void setTableNum(Integer tableNum) {
        this.tableNum = tableNum;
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
     * The Date is kept by reference, without copying.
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

/*
 * Write-only bean for one project membership. It links a project ID to a user's numeric ID, name
 * and phone number, and carries the creator's name, audit fields and a soft-delete flag. It has
 * setters and no getters, so Java code can fill it but cannot read its fields back through
 * accessors.
 */
package com.xh.web.domain;

import java.util.Date;

/**
 * 项目成员对象 d_project_auth
 */
public class DProjectAuth {
    /** 项目ID */
    private String projectId;

    /** 用户ID */
    private Long userId;

    /** 用户名称 */
    private String userName;

    /** 手机号码 */
    private String phonenumber;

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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Takes a boxed Long, matching SysUser.getUserId, so a logged-in user's ID can be passed
     * straight in.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}

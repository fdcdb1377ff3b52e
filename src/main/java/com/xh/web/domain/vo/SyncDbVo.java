/*
 * Carries a metadata sync between a local database and the platform. The request fields name the
 * project, the table, the direction and the login details, and the three lists carry table, column
 * and index records. getLocalDbInfoById fills in only the project id and the three lists, so every
 * other field stays null.
 */
package com.xh.web.domain.vo;

import com.xh.web.domain.DColumn;
import com.xh.web.domain.DTable;
import com.xh.web.domain.DTableIndex;

import java.util.List;

/**
 * 元数据同步参数与数据
 */
public class SyncDbVo {
    /** 同步方式（1本地到平台 2平台到本地） */
    private String syncType;

    /** 项目ID */
    private String projectId;

    /** 表编码 */
    private String tableCode;

    /** 机构编码 */
    private String orgCode;

    /** 用户名称 */
    private String userName;

    /** 密码 */
    private String password;

    /** 数据库编码 */
    private String projectCode;

    /** 表列表 */
    private List<DTable> dTableList;

    /** 字段列表 */
    private List<DColumn> dColumnList;

    /** 索引列表 */
    private List<DTableIndex> dTableIndexList;

    public String getSyncType() {
        return syncType;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * The lowercase d after get and set follows the field name; bean property lookup derives the
     * property name from this accessor, so renaming it changes that name.
     */
    public List<DTable> getdTableList() {
        return dTableList;
    }

    public void setdTableList(List<DTable> dTableList) {
        this.dTableList = dTableList;
    }

    /**
     * Holds the columns of every table in dTableList in one flat list, not grouped by table.
     */
    public List<DColumn> getdColumnList() {
        return dColumnList;
    }

    public void setdColumnList(List<DColumn> dColumnList) {
        this.dColumnList = dColumnList;
    }

    /**
     * getLocalDbInfoById fills this list using the same project and table code as the other two
     * lists.
     */
    public List<DTableIndex> getdTableIndexList() {
        return dTableIndexList;
    }

    public void setdTableIndexList(List<DTableIndex> dTableIndexList) {
        this.dTableIndexList = dTableIndexList;
    }
}

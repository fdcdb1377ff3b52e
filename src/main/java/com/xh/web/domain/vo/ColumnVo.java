/*
 * Collects the parameters of an export: the project, the output format, the target directory and
 * the ids of the tables to export. It only stores these values; the code that reads it decides
 * what each one means.
 */
package com.xh.web.domain.vo;

/**
 * 导出参数
 */
public class ColumnVo {
    /** 项目ID */
    private String projectId;

    /** 导出格式（excel、sql、json） */
    private String exportlayout;

    /** 导出目录 */
    private String filePath;

    /** 表ID集合 */
    private String[] tableIds;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getExportlayout() {
        return exportlayout;
    }

    public void setExportlayout(String exportlayout) {
        this.exportlayout = exportlayout;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up here
     * too.
     */
    public String[] getTableIds() {
        return tableIds;
    }

    public void setTableIds(String[] tableIds) {
        this.tableIds = tableIds;
    }
}

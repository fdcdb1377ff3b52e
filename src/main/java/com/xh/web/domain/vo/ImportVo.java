/*
 * Bundles the tables and the columns of one import as two separate lists of DTable and DColumn
 * records; the setters store the given lists as they are, without copying or checking them.
 */
package com.xh.web.domain.vo;

import com.xh.web.domain.DColumn;
import com.xh.web.domain.DTable;

import java.util.List;

/**
 * 导入数据（表与字段）
 */
public class ImportVo {
    /** 表列表 */
    private List<DTable> tableList;

    /** 字段列表 */
    private List<DColumn> columnList;

    public List<DTable> getTableList() {
        return tableList;
    }

    public void setTableList(List<DTable> tableList) {
        this.tableList = tableList;
    }

    public List<DColumn> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<DColumn> columnList) {
        this.columnList = columnList;
    }
}

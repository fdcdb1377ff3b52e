package com.xh.web.service;

import com.xh.web.domain.DTable;

import java.util.List;

/**
 * 表Service接口
 */
public interface IDTableService {
    /**
     * 查询表
     */
    public DTable selectDTableById(String id);

    /**
     * 查询表列表
     */
    public List<DTable> selectDTableList(DTable dTable);

    /**
     * 查询项目下所有表的ID
     */
    public String[] selectTableIdsByProjectId(String projectId);
}

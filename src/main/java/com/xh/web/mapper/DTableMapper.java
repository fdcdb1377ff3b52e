package com.xh.web.mapper;

import com.xh.web.domain.DTable;

import java.util.List;

/**
 * 表Mapper接口
 */
public interface DTableMapper {
    /**
     * 查询表
     */
    public DTable selectDTableById(String id);

    /**
     * 根据表编码查询项目下的表
     */
    public DTable selectDTableByCode(String tableCode, String projectId);

    /**
     * 查询表列表
     */
    public List<DTable> selectDTableList(DTable dTable);

    /**
     * 查询项目下所有表的ID
     */
    public String[] selectTableIdsByProjectId(String projectId);

    /**
     * 查询项目下表的个数
     */
    public int selectTableNumByProjectId(String projectId);

    /**
     * 新增表
     */
    public int insertDTable(DTable dTable);

    /**
     * 批量新增表（保留表ID）
     */
    public int insertDTableListOfficial(List<DTable> tableList);

    /**
     * 修改表
     */
    public int updateDTable(DTable dTable);

    /**
     * 删除项目下某编码的表
     */
    public int deleteAllTableByProjectId(String projectId, String tableCode);
}

package com.xh.web.mapper;

import com.xh.web.domain.DTableIndex;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 表索引Mapper接口
 */
public interface DTableIndexMapper 
{
    /**
     * 查询表索引
     * 
     * @param id 表索引ID
     * @return 表索引
     */
    public DTableIndex selectDTableIndexById(String id);

    /**
     * 查询表索引列表
     * 
     * @param dTableIndex 表索引
     * @return 表索引集合
     */
    public List<DTableIndex> selectDTableIndexList(DTableIndex dTableIndex);

    /**
     * 新增表索引
     * 
     * @param dTableIndex 表索引
     * @return 结果
     */
    public int insertDTableIndex(DTableIndex dTableIndex);

    /**
     * 修改表索引
     * 
     * @param dTableIndex 表索引
     * @return 结果
     */
    public int updateDTableIndex(DTableIndex dTableIndex);

    /**
     * 删除表索引
     * 
     * @param id 表索引ID
     * @return 结果
     */
    public int deleteDTableIndexById(String id);
 

    /**
     * 删除项目下的表索引
     * 
     * @param projectId 项目ID
     * @param tableCode 表编码
     * @return 结果
     */
    public int deleteAllIndexByProjectId(@Param("projectId")String projectId, @Param("tableCode")String tableCode);

	/**
	 * Batch insert of a list of indexes. It returns void, so callers cannot read how many rows
	 * were written.
	 */
	void insertDTableIndexListOfficial(List<DTableIndex> indexList);
}

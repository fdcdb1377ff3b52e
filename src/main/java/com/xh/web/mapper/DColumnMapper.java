package com.xh.web.mapper;

import com.xh.web.domain.DColumn;
import com.xh.web.domain.vo.ColumnVo;
import com.xh.web.domain.vo.ExportColumnVo;
import com.xh.web.domain.vo.TableVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 字段Mapper接口
 */
@Mapper
public interface DColumnMapper 
{
    /**
     * 查询字段列表
     * 
     * @param dColumn 字段
     * @return 字段集合
     */
    public List<DColumn> selectDColumnList(DColumn dColumn);

    /**
     * 查询字段
     * 
     * @param id 字段ID
     * @return 字段
     */
    public DColumn selectColumnById(String id);

    /**
     * 新增字段
     * 
     * @param dColumn 字段
     * @return 结果
     */
    public int insertDColumn(DColumn dColumn);

    /**
     * 修改字段
     * 
     * @param dColumn 字段
     * @return 结果
     */
    public int updateDColumn(DColumn dColumn);

    /**
     * 删除字段
     * 
     * @param id 字段ID
     * @return 结果
     */
    public int deleteDColumnById(String id);

    /**
     * Takes an array, so one call can delete the columns of several templates at once. The int is
     * the affected row count that MyBatis reports for a delete.
     */
    public int deleteDColumnByTemplateId(String[] templateId);

    /**
     * 批量删除字段
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteDColumnByIds(String[] ids);
    
    /**
     * 查询字段根据code
     * @param projectId
     * @param tableCode
     */
    public DColumn selectColumnByCode(String projectId,String tableCode);
    
    /**
     * 查询表的字段根据编码
     * @param column
     */
    public List<TableVo> selectTables(ColumnVo column);
    
    /**
     * 查询字段根据表ID
     * @param tableIds
     */
    public List<ExportColumnVo> selectExportColumn(@Param("tableIds")String[] tableIds);

    /**
     * Batch insert of a column list. Unlike insertDColumnList, this one returns an int count.
     */
    public int insertDColumnListOfficial(List<DColumn> columnList);
   
    
    public String[] selectColumnIdList(String[] tableId);

	/**
	 * 获取表下字段列表
	 * @param tableId
	 */
	List<DColumn> selectByTableId(String tableId);
	
	/**
	 * 删除项目下所有的列
	 * @param projectId
	 * @param code
	 */
	int deleteAllColumnByProjectId(@Param("projectId")String projectId, @Param("tableCode") String code);
	
	
	/**
	 * 查询某个表物理删除后的所有字段信息
	 * @param tempColumn
	 */
	List<ColumnVo> selectDProjectById(ColumnVo tempColumn);

	/**
	 * 表模板下字段列表
	 * @param temId
	 */
	List<DColumn> selectByTemplateId(String temId);

	int selectColumnCount(@Param("tableId")String tableId);

	/**
	 * 批量导入字段列表
	 * @param columnList
	 */
	void insertDColumnList(List<DColumn> columnList);
}

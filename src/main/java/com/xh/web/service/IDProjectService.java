package com.xh.web.service;

import com.xh.common.core.domain.AjaxResult;
import com.xh.common.core.domain.entity.SysUser;
import com.xh.web.domain.DProject;
import com.xh.web.domain.DProjectAuth;
import com.xh.web.domain.vo.ProjectVo;
import com.xh.web.domain.vo.SyncDbVo;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.noear.solon.core.handle.UploadedFile;

/**
 * 项目Service接口
 */
public interface IDProjectService 
{
    /**
     * 查询项目
     * 
     * @param projectId 项目ID
     * @return 项目
     */
    public DProject selectDProjectById(String projectId);

    /**
     * 查询项目集合-查询全部
     * 
     * @param dProject 项目
     * @return 项目集合
     */
    public List<ProjectVo> selectAllProject(DProject dProject);
    
    /**
     * 查询项目列表
     * 
     * @param dProject 项目
     * @return 项目集合
     */
    public List<DProject> selectDProjectList(DProject dProject);

    /**
     * 新增项目
     * 
     * @param dProject 项目
     * @return 结果
     */
    public int insertDProject(DProject dProject);

    /**
     * 修改项目
     * 
     * @param projectId 项目ID
     * @param dProject 项目
     * @return 结果
     */
    public int updateDProject(String projectId,DProject dProject);

    

    /**
     * 删除项目
     * 
     * @param id 项目ID
     * @return 结果
     */
    public int deleteDProjectById(String id);
    
    
    /**
     * 移交项目
     * @param projectId
     * @param user
     */
	public int transfer(String projectId, SysUser user);

	//添加项目成员
	public int addmembers(String projectId, SysUser user);

	/**
	 * 根据id查询项目成员
	 * @param projectId
	 */
	public List<DProjectAuth> selectMembers(String projectId);

	/**
	 * 删除用户项目关系
	 * @param projectAuthId
	 */
	public int deleteAuthById(String projectAuthId);

	/**
	 * 根据projectCode查询项目
	 * @param projectCode
	 */
	DProject selectDProjectByCode(String projectCode);

	/**
	 * 导入项目
	 * @param syncDbVo
	 */
	public AjaxResult importProject(SyncDbVo syncDbVo);

	
	/**
	 * Keyed only by importId, the same key that syncInportDb and synImportJson take. The outcome
	 * comes back in an AjaxResult rather than as a row count.
	 */
	public AjaxResult updateOrInsertProject(String importId);

	/**
	 * Takes the whole project object, not a user, and returns an int like the other write methods
	 * here.
	 */
	int updateUser(DProject pro);
	
	 /**
	  * 同步导入数据库修改数据功能-远程数据导入本地数据库
     * @param importId
     * @param workbook
     */
    public void syncInportDb(String importId, Workbook workbook);
        
    /** 同步JSON导入修改数据功能-远程数据根据本地数据库匹配更新数据
     * @param user
     * @param importId
     * @param file
     * */
    public void synImportJson(SysUser user, String importId, UploadedFile file);
}

package com.xh.web.mapper;

import com.xh.web.domain.DProject;
import com.xh.web.domain.vo.ProjectVo;

import java.util.List;

/**
 * 项目Mapper接口
 */
public interface DProjectMapper {
    /**
     * 查询项目
     */
    public DProject selectDProjectById(String id);

    /**
     * 根据数据库编码查询项目
     */
    public DProject selectDProjectByCode(String projectCode);

    /**
     * 查询项目及其关联信息
     */
    public List<ProjectVo> selectAllProject(DProject dProject);

    /**
     * 查询项目列表
     */
    public List<DProject> selectDProjectList(DProject dProject);

    /**
     * 查询用户的项目个数
     */
    public int selectProjectCount(Long userId);

    /**
     * 新增项目
     */
    public int insertDProject(DProject dProject);

    /**
     * 修改项目
     */
    public int updateDProject(DProject dProject);

    /**
     * 修改项目负责人
     */
    public int updateProjectUser(DProject dProject);

    /**
     * 删除项目
     */
    public int deleteDProjectById(String id);
}

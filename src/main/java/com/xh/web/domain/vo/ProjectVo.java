package com.xh.web.domain.vo;

import com.xh.web.domain.DProject;

/**
 * 项目查询结果（项目及其关联信息）
 */
public class ProjectVo extends DProject {
}

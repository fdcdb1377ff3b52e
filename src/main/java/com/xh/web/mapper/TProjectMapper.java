package com.xh.web.mapper;

import com.xh.web.domain.TProject;

/**
 * 平台项目Mapper接口
 */
public interface TProjectMapper {
    /**
     * 查询平台项目
     */
    public TProject selectTProjectById(String id);
}

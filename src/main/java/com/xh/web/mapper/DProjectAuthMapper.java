/*
 * Declares the persistence operations for project member records: inserting one, listing those of
 * a project and deleting one by id.
 */
package com.xh.web.mapper;

import com.xh.web.domain.DProjectAuth;

import java.util.List;

/**
 * 项目成员Mapper接口（成员功能无任务调用，未配SQL）
 */
public interface DProjectAuthMapper {
    public int insertDProjectAuth(DProjectAuth dProjectAuth);

    public List<DProjectAuth> selectDProjectAuthList(String projectId);

    public int deleteAuthById(String id);
}

package com.xh.web.mapper;

import com.xh.web.domain.DDbConnect;

import java.util.List;

/**
 * 数据库连接Mapper接口
 */
public interface DDbConnectMapper {
    /**
     * 查询数据库连接
     */
    public DDbConnect selectDDbConnectById(String id);

    /**
     * 查询数据库连接列表
     */
    public List<DDbConnect> selectDDbConnectList(DDbConnect dDbConnect);

    /**
     * 新增数据库连接
     */
    public int insertDDbConnect(DDbConnect dDbConnect);

    /**
     * 修改数据库连接
     */
    public int updateDDbConnect(DDbConnect dDbConnect);

    /**
     * 批量删除数据库连接
     */
    public int deleteDDbConnectByIds(String[] ids);
}

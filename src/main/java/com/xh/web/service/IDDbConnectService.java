package com.xh.web.service;

import com.xh.web.domain.DDbConnect;
import com.xh.web.domain.vo.SyncDbVo;

import java.util.List;

/**
 * 数据库连接Service接口
 */
public interface IDDbConnectService {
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

    /**
     * 从数据库连接读取表、字段和索引，导入到项目
     */
    public void connInport(String connId, String projectId) throws Exception;

    /**
     * 汇总本地项目的表、字段和索引（tableCode 为空时为全部表）
     */
    public SyncDbVo getLocalDbInfoById(String projectId, String tableCode);
}

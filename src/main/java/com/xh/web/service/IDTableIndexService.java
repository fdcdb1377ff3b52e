package com.xh.web.service;

import com.xh.web.domain.DTableIndex;

import java.util.List;

/**
 * 表索引Service接口
 */
public interface IDTableIndexService {
    /**
     * 查询表索引列表
     */
    public List<DTableIndex> selectDTableIndexList(DTableIndex dTableIndex);
}

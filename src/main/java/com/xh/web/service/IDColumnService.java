package com.xh.web.service;

import com.xh.web.domain.DColumn;

import java.util.List;

/**
 * 字段Service接口
 */
public interface IDColumnService {
    /**
     * 查询字段列表
     */
    public List<DColumn> selectDColumnList(DColumn dColumn);

    /**
     * 查询表下的字段
     */
    public List<DColumn> selectColumnByTableId(String tableId);
}

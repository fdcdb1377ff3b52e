/*
 * Serves column lookups by passing each request straight to DColumnMapper, either filtered by an
 * example record or by a table id.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.DColumn;
import com.xh.web.mapper.DColumnMapper;
import com.xh.web.service.IDColumnService;

import java.util.List;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 字段Service业务层处理
 */
@Component
public class DColumnServiceImpl implements IDColumnService {
    @Db
    private DColumnMapper dColumnMapper;

    /**
     * The fields set on the example column act as the filter; the mapper query decides how unset
     * fields are treated.
     */
    @Override
    public List<DColumn> selectDColumnList(DColumn dColumn) {
        return dColumnMapper.selectDColumnList(dColumn);
    }

    @Override
    public List<DColumn> selectColumnByTableId(String tableId) {
        return dColumnMapper.selectByTableId(tableId);
    }
}

/*
 * Looks up table indexes through DTableIndexMapper, using the fields set on an example DTableIndex
 * as the filter, as getLocalDbInfoById does with a project and a table code.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.DTableIndex;
import com.xh.web.mapper.DTableIndexMapper;
import com.xh.web.service.IDTableIndexService;

import java.util.List;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 表索引Service业务层处理
 */
@Component
public class DTableIndexServiceImpl implements IDTableIndexService {
    @Db
    private DTableIndexMapper dTableIndexMapper;

    @Override
    public List<DTableIndex> selectDTableIndexList(DTableIndex dTableIndex) {
        return dTableIndexMapper.selectDTableIndexList(dTableIndex);
    }
}

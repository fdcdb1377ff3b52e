/*
 * Reads stored table records through DTableMapper: one by id, a list filtered by an example
 * record, or every table id of a project.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.DTable;
import com.xh.web.mapper.DTableMapper;
import com.xh.web.service.IDTableService;

import java.util.List;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 表Service业务层处理
 */
@Component
public class DTableServiceImpl implements IDTableService {
    @Db
    private DTableMapper dTableMapper;

    @Override
    public DTable selectDTableById(String id) {
        return dTableMapper.selectDTableById(id);
    }

    @Override
    public List<DTable> selectDTableList(DTable dTable) {
        return dTableMapper.selectDTableList(dTable);
    }

    /**
     * Returns the ids as a String array, the same type as the tableIds of ColumnVo.
     */
    @Override
    public String[] selectTableIdsByProjectId(String projectId) {
        return dTableMapper.selectTableIdsByProjectId(projectId);
    }
}

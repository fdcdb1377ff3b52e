/*
 * Saves import records and lists tables by passing each call straight to DImportMapper.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.DImport;
import com.xh.web.mapper.DImportMapper;
import com.xh.web.service.IDImportService;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 导入记录Service业务层处理
 */
@Component
public class DImportServiceImpl implements IDImportService {
    @Db
    private DImportMapper dImportMapper;

    @Override
    public int insertDImport(DImport dImport) {
        return dImportMapper.insertDImport(dImport);
    }

    /**
     * Returns raw Map rows, so key names and value types come from the column aliases of the
     * mapper query.
     */
    @Override
    public List<Map> getTables() {
        return dImportMapper.getTables();
    }
}

package com.xh.web.service;

import com.xh.web.domain.DImport;

import java.util.List;
import java.util.Map;

/**
 * 导入记录Service接口
 */
public interface IDImportService {
    /**
     * 新增导入记录
     */
    public int insertDImport(DImport dImport);

    /**
     * 查询本库所有表
     */
    public List<Map> getTables();
}

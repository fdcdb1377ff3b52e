package com.xh.web.mapper;

import com.xh.web.domain.DImport;

import java.util.List;
import java.util.Map;

/**
 * 导入记录Mapper接口
 */
public interface DImportMapper {
    /**
     * 查询导入记录
     */
    public DImport selectDImportById(String id);

    /**
     * 新增导入记录
     */
    public int insertDImport(DImport dImport);

    /**
     * 修改导入记录
     */
    public int updateDImport(DImport dImport);

    /**
     * 查询本库所有表（table_name、table_comment）
     */
    public List<Map> getTables();
}

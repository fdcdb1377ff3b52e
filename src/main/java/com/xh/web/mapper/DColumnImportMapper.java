package com.xh.web.mapper;

import com.xh.web.domain.DColumnImport;

import java.util.List;

/**
 * 导入字段Mapper接口
 */
public interface DColumnImportMapper {
    /**
     * 查询导入字段列表
     */
    public List<DColumnImport> selectDColumnImportList(DColumnImport dColumnImport);

    /**
     * 修改导入字段
     */
    public int updateDColumnImport(DColumnImport dColumnImport);
}

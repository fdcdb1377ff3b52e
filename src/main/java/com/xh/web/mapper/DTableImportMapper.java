package com.xh.web.mapper;

import com.xh.web.domain.DTableImport;

import java.util.List;

/**
 * 导入表Mapper接口
 */
public interface DTableImportMapper {
    /**
     * 查询导入表列表
     */
    public List<DTableImport> selectDTableImportList(DTableImport dTableImport);

    /**
     * 新增导入表
     */
    public int insertDTableImport(DTableImport dTableImport);

    /**
     * 修改导入表
     */
    public int updateDTableImport(DTableImport dTableImport);
}

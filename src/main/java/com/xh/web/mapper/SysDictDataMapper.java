package com.xh.web.mapper;

import com.xh.web.domain.SysDictData;

import java.util.List;

/**
 * 字典数据Mapper接口
 */
public interface SysDictDataMapper {
    /**
     * 根据字典类型查询字典数据
     */
    public List<SysDictData> selectDictDataByType(String dictType);
}

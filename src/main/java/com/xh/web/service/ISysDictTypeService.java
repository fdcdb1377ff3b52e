package com.xh.web.service;

import com.xh.web.domain.SysDictData;

import java.util.List;

/**
 * 字典Service接口
 */
public interface ISysDictTypeService {
    /**
     * 根据字典类型查询字典数据
     */
    public List<SysDictData> selectDictDataByType(String dictType);
}

/*
 * Returns the dictionary entries of one dictionary type through SysDictDataMapper; each
 * SysDictData carries only its value.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.SysDictData;
import com.xh.web.mapper.SysDictDataMapper;
import com.xh.web.service.ISysDictTypeService;

import java.util.List;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 字典Service业务层处理
 */
@Component
public class SysDictTypeServiceImpl implements ISysDictTypeService {
    @Db
    private SysDictDataMapper dictDataMapper;

    /**
     * The order of the results and what happens for an unknown type are both decided by the mapper
     * query.
     */
    @Override
    public List<SysDictData> selectDictDataByType(String dictType) {
        return dictDataMapper.selectDictDataByType(dictType);
    }
}

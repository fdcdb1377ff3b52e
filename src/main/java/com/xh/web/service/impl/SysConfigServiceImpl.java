/*
 * Updates one configuration entry through SysConfigMapper and returns the mapper's count of
 * affected rows.
 */
package com.xh.web.service.impl;

import com.xh.web.domain.SysConfig;
import com.xh.web.mapper.SysConfigMapper;
import com.xh.web.service.ISysConfigService;

import org.apache.ibatis.solon.annotation.Db;
import org.noear.solon.annotation.Component;

/**
 * 参数配置Service业务层处理
 */
@Component
public class SysConfigServiceImpl implements ISysConfigService {
    @Db
    private SysConfigMapper configMapper;

    @Override
    public int updateConfig(SysConfig config) {
        return configMapper.updateConfig(config);
    }
}

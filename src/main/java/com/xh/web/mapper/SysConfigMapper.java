package com.xh.web.mapper;

import com.xh.web.domain.SysConfig;

/**
 * 参数配置Mapper接口
 */
public interface SysConfigMapper {
    /**
     * 修改参数配置
     */
    public int updateConfig(SysConfig config);
}

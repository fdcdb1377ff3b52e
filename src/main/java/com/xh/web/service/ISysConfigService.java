package com.xh.web.service;

import com.xh.web.domain.SysConfig;

/**
 * 参数配置Service接口
 */
public interface ISysConfigService {
    /**
     * 修改参数配置
     */
    public int updateConfig(SysConfig config);
}

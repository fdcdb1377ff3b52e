package com.xh.web.service.impl;

import com.xh.web.service.IDbGenTableService;

import org.noear.solon.annotation.Component;

/**
 * 代码生成Service业务层处理
 */
@Component
public class DbGenTableServiceImpl implements IDbGenTableService {
}

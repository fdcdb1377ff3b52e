package com.xh.web.service;

/**
 * 代码生成Service接口（控制器注入，无方法被调用）
 */
public interface IDbGenTableService {
}

package com.xh.web.mapper;

/**
 * 项目历史Mapper接口（无方法被调用）
 */
public interface DProjectHisMapper {
}

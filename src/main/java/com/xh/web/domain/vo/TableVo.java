package com.xh.web.domain.vo;

/**
 * 表查询结果（DColumnMapper.selectTables，无任务调用）
 */
public class TableVo {
}

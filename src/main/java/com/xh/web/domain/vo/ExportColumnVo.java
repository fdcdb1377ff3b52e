package com.xh.web.domain.vo;

/**
 * 导出字段结果（DColumnMapper.selectExportColumn，无任务调用）
 */
public class ExportColumnVo {
}

/*
 * Helpers for web controllers: startPage arms PageHelper from the request before a query runs,
 * getDataTable wraps that query's list with its total count, and toAjax maps an affected-row count
 * to a result.
 */
package com.xh.common.core.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.xh.common.core.domain.AjaxResult;
import com.xh.common.core.page.TableDataInfo;

import java.util.List;

import org.noear.solon.core.handle.Context;

/**
 * web层通用数据处理
 */
public class BaseController {
    /**
     * 设置请求分页数据（pageNum、pageSize）
     */
    protected void startPage() {
        Context ctx = Context.current();
        int pageNum = ctx.paramAsInt("pageNum", 0);
        int pageSize = ctx.paramAsInt("pageSize", 0);
        // Paging starts only when both parameters are positive, so a missing or zero value leaves
        // the next query unpaged.
        if (pageNum > 0 && pageSize > 0) {
            PageHelper.startPage(pageNum, pageSize);
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list) {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // PageInfo reads the total from a PageHelper page list, while an unpaged list gives its
        // own size.
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }

    /**
     * 响应返回结果
     *
     * @param rows 影响行数
     */
    protected AjaxResult toAjax(int rows) {
        return rows > 0 ? AjaxResult.success() : AjaxResult.error("操作失败");
    }
}

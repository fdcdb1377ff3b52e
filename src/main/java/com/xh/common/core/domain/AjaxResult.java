/*
 * Builds JSON-ready response maps that hold a code (200 for success, 500 for error), a msg and,
 * for data responses, a data entry.
 */
package com.xh.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /**
     * 返回成功消息
     */
    public static AjaxResult success() {
        return success("操作成功");
    }

    /**
     * 返回成功数据
     */
    public static AjaxResult success(Object data) {
        // This depends on overload choice: a String argument resolves to success(String) and
        // becomes msg, not data.
        AjaxResult result = success("操作成功");
        result.put("data", data);
        return result;
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success(String msg) {
        AjaxResult result = new AjaxResult();
        result.put("code", 200);
        result.put("msg", msg);
        return result;
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error(String msg) {
        AjaxResult result = new AjaxResult();
        result.put("code", 500);
        result.put("msg", msg);
        return result;
    }
}

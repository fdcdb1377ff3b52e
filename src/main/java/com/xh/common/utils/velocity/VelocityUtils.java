/*
 * Maps a template name to a classpath path under vm/sql, so table_mysql gives
 * vm/sql/table_mysql.sql.vm.
 */
package com.xh.common.utils.velocity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板处理工具类
 */
public class VelocityUtils {
    /**
     * 获取模板信息
     *
     * @param templateName 模板名称，如 table_mysql
     * @return 模板列表
     */
    public static List<String> getTemplateList(String templateName) {
        // The list always holds exactly one path.
        List<String> templates = new ArrayList<String>();
        templates.add("vm/sql/" + templateName + ".sql.vm");
        return templates;
    }
}

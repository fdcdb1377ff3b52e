/*
 * Exercises the database-connection endpoints over HTTP as the admin account and checks their
 * effects by querying the application's own tables. The tests create, list, edit and batch-remove
 * connections, and check that the connection test reports success only with the right password.
 * They import a two-table schema into a project and verify its tables, columns and indexes,
 * including that importing again does not add duplicates. The last test checks that the
 * application's own table list is returned with codes and comments.
 */
package com.xh;

import cn.hutool.db.Entity;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 数据库任务：本库的表、数据库连接、测试连接、从数据库导入
 */
public class DbJobsTest extends JobTester {
    @Test
    public void connectionsAddListEditRemove() throws Exception {
        // The nanoTime suffix keeps the name unique, so the name filter below matches exactly one
        // row even when earlier runs left rows behind.
        String name = "连接" + System.nanoTime();
        as(ADMIN, "/db/conn/add").data("connName", name).data("host", "127.0.0.1").data("port", "3306").post();
        JSONObject page = json(as(ADMIN, "/db/conn/list?pageNum=1&pageSize=10&connName=" + name).get());
        assertEquals(1, page.getIntValue("total"));
        String id = page.getJSONArray("rows").getJSONObject(0).getString("id");
        as(ADMIN, "/db/conn/edit").data("id", id).data("connName", name).data("host", "localhost").put();
        assertEquals("localhost", db().queryOne("select * from d_db_connect where id = ?", id).getStr("host"));
        as(ADMIN, "/db/conn/add").data("connName", name + "b").post();
        String other = db().queryOne("select id from d_db_connect where conn_name = ?", name + "b").getStr("id");
        // Both ids go in one path segment joined by a comma, which removes both rows in a single
        // call.
        assertEquals(200, json(as(ADMIN, "/db/conn/remove/" + id + "," + other).delete()).getIntValue("code"));
        assertEquals(0, db().queryNumber("select count(*) from d_db_connect where id in (?, ?)", id, other).intValue());
    }

    @Test
    public void testconnChecksPassword() throws Exception {
        String right = as(ADMIN, "/db/conn/testconn").data("host", "127.0.0.1").data("port", "3306").data("dbName", "xh_db")
                .data("userName", "xh").data("password", "xh123456").post();
        assertEquals("连接成功", json(right).getString("msg"));
        String wrong = as(ADMIN, "/db/conn/testconn").data("host", "127.0.0.1").data("port", "3306").data("dbName", "xh_db")
                .data("userName", "xh").data("password", "wrong").post();
        assertEquals("连接失败,请确认数据库连接信息是否正确", json(wrong).getString("msg"));
    }

    @Test
    public void inportReadsTablesColumnsIndexes() throws Exception {
        Entity project = importedProject("库导入" + System.nanoTime());
        String id = project.getStr("id");
        // Code and name are joined with no separator, so t_order订单表 is code t_order plus name 订单表.
        assertEquals("t_order订单表,t_user用户表", db().queryString("select group_concat(concat(table_code, table_name) order by table_code)"
                + " from d_table where project_id = ?", id));
        String columns = "select group_concat(concat_ws(' ', column_code, column_name, data_type, d_length, is_empty, is_primarykey, default_value) order by seq)"
                + " from d_column where project_id = ? and table_code = 't_user'";
        // Each entry holds code, name, type, length, non-null flag, primary-key flag and default.
        // concat_ws drops null parts, so created has no length but keeps the literal default text
        // NULL.
        assertEquals("id 主键 bigint 19 1 1,user_name 用户名 varchar 64 1 0,email 邮箱 varchar 128 0 0 'a@b.c',created 创建时间 datetime 0 0 NULL",
                db().queryString(columns, id));
        String indexes = "select group_concat(concat_ws(' ', index_name, index_type, index_column) order by index_name) from d_table_index where project_id = ?";
        assertEquals("idx_email normal email,created,uk_name unique user_name", db().queryString(indexes, id));
        String connId = db().queryOne("select id from d_db_connect where db_name = 'xh_test_src' limit 1").getStr("id");
        // A second import into the same project must still leave two tables, five columns and the
        // same indexes, so it replaces the data rather than appending to it.
        as(ADMIN, "/db/conn/inport?connId=" + connId + "&projectId=" + id).get();
        assertEquals(2, db().queryNumber("select table_num from d_project where id = ?", id).intValue());
        assertEquals(5, db().queryNumber("select count(*) from d_column where project_id = ?", id).intValue());
        assertEquals("idx_email normal email,created,uk_name unique user_name", db().queryString(indexes, id));
        // An unknown connection id produces the failure message rather than an error response
        // body.
        assertEquals("导入失败", json(as(ADMIN, "/db/conn/inport?connId=none&projectId=" + id).get()).getString("msg"));
    }

    @Test
    public void getTablesListsOwnDatabase() throws Exception {
        // Posts an empty text body. Each tableList entry carries tableCode and tableName keys.
        JSONObject tables = json(as(ADMIN, "/db/project/getTables").bodyTxt("").post());
        assertTrue(tables.getJSONArray("tableList").toJavaList(JSONObject.class).stream()
                .anyMatch(t -> "d_project".equals(t.getString("tableCode")) && "项目".equals(t.getString("tableName"))));
    }
}

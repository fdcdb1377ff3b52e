/*
 * Checks the platform endpoints: a JSON import into an existing project under platform
 * credentials, a sync that copies one local project into another, and the merging of staged import
 * rows into a project. Each test compares fingerprints of tables, columns and indexes built with
 * group_concat queries. The ordering and null handling in those queries decide what counts as
 * equal.
 */
package com.xh;

import cn.hutool.db.Entity;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

/**
 * 平台任务：平台导入、合并导入、元数据同步
 */
public class PlatformJobsTest extends JobTester {
    /**
     * concat_ws skips nulls, so a table with no name or column count still yields its code.
     */
    private static final String TABLES = "select group_concat(concat_ws(' ', table_code, table_name, column_num) order by table_code) from d_table where project_id = ?";
    private static final String COLUMNS = "select group_concat(concat_ws(' ', t.table_code, c.column_code, c.data_type, c.d_length) order by t.table_code, c.seq)"
            + " from d_column c join d_table t on t.id = c.table_id where c.project_id = ?";
    private static final String INDEXES = "select group_concat(concat_ws(' ', table_code, index_name, index_column) order by index_name) from d_table_index where project_id = ?";

    @Test
    public void importChecksPlatformAccount() throws Exception {
        Entity target = newProject(ADMIN, "平台导入" + System.nanoTime());
        // The password is left as %s and filled by String.format, so the same body is sent first
        // with a wrong password and then with the right one.
        String body = "{\"userName\":\"admin\",\"password\":\"%s\",\"projectCode\":\"" + target.getStr("project_code") + "\","
                + "\"dTableList\":[{\"id\":\"old-table\",\"tableCode\":\"t_a\",\"tableName\":\"甲表\",\"delFlag\":\"0\"}],"
                + "\"dColumnList\":[{\"tableCode\":\"t_a\",\"columnCode\":\"id\",\"dataType\":\"bigint\",\"delFlag\":\"0\"}],"
                + "\"dTableIndexList\":[{\"tableCode\":\"t_a\",\"indexName\":\"idx_id\",\"indexColumn\":\"id\"}]}";
        assertEquals("平台账号或密码错误,导入失败", json(as(ADMIN, "/db/project/import").bodyJson(String.format(body, "wrong")).post()).getString("msg"));
        assertEquals("同步成功", json(as(ADMIN, "/db/project/import").bodyJson(String.format(body, "admin123")).post()).getString("msg"));
        Entity table = db().queryOne("select * from d_table where project_id = ?", target.getStr("id"));
        // The import assigns its own table id instead of keeping old-table. The column, which
        // carries only a tableCode, is linked to that new id.
        assertNotEquals("old-table", table.getStr("id"));
        assertEquals(table.getStr("id"), db().queryOne("select * from d_column where project_id = ?", target.getStr("id")).getStr("table_id"));
        assertEquals("t_a idx_id id", db().queryString(INDEXES, target.getStr("id")));
        // Sends the body again with the column's tableCode removed. Afterwards exactly one column
        // is still joined, on the first table id, and the project has one d_import row in total.
        as(ADMIN, "/db/project/import").bodyJson(String.format(body, "admin123").replace("{\"tableCode\":\"t_a\",\"columnCode\"", "{\"columnCode\"")).post();
        assertEquals(table.getStr("id"), db().queryString("select group_concat(c.table_id) from d_table t join d_column c on c.table_id = t.id where t.project_id = ?", target.getStr("id")));
        assertEquals(1, db().queryNumber("select count(*) from d_import where project_id = ?", target.getStr("id")).intValue());
    }

    @Test
    public void syncCopiesLocalProjectToPlatform() throws Exception {
        Entity source = importedProject("同步源" + System.nanoTime());
        Entity target = newProject(ADMIN, "同步目标" + System.nanoTime());
        String sourceColumns = db().queryString(COLUMNS, source.getStr("id"));
        JSONObject result = json(as(ADMIN, "/db/conn/sync").data("syncType", "1").data("projectId", source.getStr("id"))
                .data("userName", "admin").data("password", "admin123").data("projectCode", target.getStr("project_code")).post());
        assertEquals("同步成功", result.getString("msg"));
        assertEquals(db().queryString(TABLES, source.getStr("id")), db().queryString(TABLES, target.getStr("id")));
        // Source columns are captured before the sync and checked again after it, so the sync must
        // leave the source unchanged.
        assertEquals(sourceColumns, db().queryString(COLUMNS, target.getStr("id")));
        assertEquals(sourceColumns, db().queryString(COLUMNS, source.getStr("id")));
        assertEquals(db().queryString(INDEXES, source.getStr("id")), db().queryString(INDEXES, target.getStr("id")));
        // syncType 2 only returns this message.
        assertEquals("平台同步到本地还在开发中", json(as(ADMIN, "/db/conn/sync").data("syncType", "2").post()).getString("msg"));
    }

    @Test
    public void importUpdateMergesWorkRows() throws Exception {
        Entity project = importedProject("合并" + System.nanoTime());
        String id = project.getStr("id");
        String importId = "IMP" + System.nanoTime();
        // Stages an import by hand. It adds a d_import row with status 0, two d_table_import rows
        // (a renamed t_user and a new t_new), and three d_column_import rows tied to those by
        // table_id.
        db().execute("insert into d_import (id, project_code, inport_status, del_flag) values (?, ?, '0', '0')", importId, project.getStr("project_code"));
        db().execute("insert into d_table_import (id, project_id, import_id, table_code, table_name, column_num, del_flag) values"
                + " (?, ?, ?, 't_user', '用户表新', 2, '0'), (?, ?, ?, 't_new', '新表', 1, '0')", importId + "a", id, importId, importId + "b", id, importId);
        db().execute("insert into d_column_import (id, project_id, import_id, table_id, column_code, data_type, d_length, del_flag) values"
                + " (?, ?, ?, ?, 'email', 'varchar', '200', '0'), (?, ?, ?, ?, 'phone', 'varchar', '20', '0'), (?, ?, ?, ?, 'id', 'bigint', '20', '0')",
                importId + "1", id, importId, importId + "a", importId + "2", id, importId, importId + "a", importId + "3", id, importId, importId + "b");
        assertEquals("导入成功", json(as(ADMIN, "/db/project/import/update").data("id", importId).post()).getString("msg"));
        // Expected merge: t_user keeps id and user_name, email grows from 128 to 200, phone is
        // added after created, and t_new gets one column. t_order is left as it was.
        assertEquals("t_new id bigint 20,t_order order_no varchar 32,t_user id bigint 19,t_user user_name varchar 64,t_user email varchar 200,"
                + "t_user created datetime,t_user phone varchar 20", db().queryString(COLUMNS, id));
        // After the merge no staged column rows remain with del_flag 0.
        assertEquals(0, db().queryNumber("select count(*) from d_column_import where import_id = ? and del_flag = '0'", importId).intValue());
        // The status becomes 1 and the mode becomes 导入已有项目.
        assertEquals("1导入已有项目", db().queryString("select concat(inport_status, import_mode) from d_import where id = ?", importId));
        db().execute("insert into d_import (id, project_code, del_flag) values (?, 'NO-SUCH-CODE', '0')", importId + "x");
        // A staged import whose project code matches no project fails with this message.
        assertEquals("导入失败,平台没有这个数据库", json(as(ADMIN, "/db/project/import/update").data("id", importId + "x").post()).getString("msg"));
    }
}

/*
 * Exercises the project endpoints over HTTP and checks each reply against the d_project rows read
 * through db(). Each test creates its own projects via newProject, then calls list, select,
 * detail, update, insert or delete as ADMIN or ZHANGSAN. Names carry System.nanoTime() so lookups
 * by name match only that test's row. Because tests share one database, counts are queried just
 * before the assertion that depends on them.
 */
package com.xh;

import cn.hutool.db.Entity;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 项目任务：列表、查询、详情、新建、修改、删除
 */
public class ProjectJobsTest extends JobTester {
    @Test
    public void noUserGetsMessage() throws Exception {
        // Both a missing user and a wrong credential get the login error text instead of data.
        assertEquals("获取用户信息异常，请登录", json(path("/db/project/list").get()).getString("msg"));
        assertEquals("获取用户信息异常，请登录", json(as("admin:wrong", "/db/project/list").get()).getString("msg"));
    }

    @Test
    public void insertGivesRunningCode() throws Exception {
        // The count ignores del_flag, so deleted rows still advance the running number; for
        // example, 11 existing rows give the suffix 0012.
        int count = db().queryNumber("select count(*) from d_project where owner_id = 2").intValue();
        Entity project = newProject(ZHANGSAN, "编码" + System.nanoTime());
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals("D" + day + String.format("%04d", count + 1), project.getStr("project_code"));
        assertEquals(2L, project.getLong("owner_id"));
    }

    @Test
    public void listIsPagedAndOwn() throws Exception {
        newProject(ADMIN, "列表" + System.nanoTime());
        newProject(ADMIN, "列表" + System.nanoTime());
        JSONObject page = json(as(ADMIN, "/db/project/list?pageNum=1&pageSize=1").get());
        // The two inserts make ADMIN's non-deleted total larger than the page size of 1, so total
        // and rows size must differ.
        int own = db().queryNumber("select count(*) from d_project where owner_id = 1 and del_flag = '0'").intValue();
        assertEquals(own, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("rows").size());
        assertEquals(1, page.getJSONArray("rows").getJSONObject(0).getIntValue("ownerId"));
    }

    @Test
    public void selectFindsByName() throws Exception {
        String name = "查询" + System.nanoTime();
        newProject(ADMIN, name);
        JSONObject page = json(as(ADMIN, "/db/project/select?projectName=" + name).get());
        assertEquals(1, page.getIntValue("total"));
        // Select is scoped to the caller: another user searching the same unique name gets zero.
        assertEquals(0, json(as(ZHANGSAN, "/db/project/select?projectName=" + name).get()).getIntValue("total"));
    }

    @Test
    public void detailShowsProject() throws Exception {
        Entity project = newProject(ADMIN, "详情" + System.nanoTime());
        JSONObject data = json(as(ADMIN, "/db/project/" + project.getStr("id")).get()).getJSONObject("data");
        assertEquals(project.getStr("project_code"), data.getString("projectCode"));
    }

    @Test
    public void onlyOwnerEdits() throws Exception {
        String id = newProject(ADMIN, "修改" + System.nanoTime()).getStr("id");
        // A non-owner update is refused with code 500, while the owner's succeeds with 200.
        assertEquals(500, json(as(ZHANGSAN, "/db/project/update/" + id).data("projectName", "他人改").post()).getIntValue("code"));
        assertEquals(200, json(as(ADMIN, "/db/project/update/" + id).data("projectName", "本人改").post()).getIntValue("code"));
        // Insert carrying an existing id is refused too, so it cannot bypass the update check.
        assertEquals(500, json(as(ZHANGSAN, "/db/project/insert").data("id", id).data("projectName", "他人改").post()).getIntValue("code"));
        assertEquals("本人改", db().queryOne("select * from d_project where id = ?", id).getStr("project_name"));
    }

    @Test
    public void sysProjectIdTakesOwnerFromTProject() throws Exception {
        String id = newProject(ADMIN, "移交" + System.nanoTime()).getStr("id");
        // REPLACE keeps T-TEST present with owner 2 on every run without a duplicate-key failure.
        db().execute("replace into t_project (id, owner_id) values ('T-TEST', 2)");
        // A non-owner cannot link sysProjectId, and owner_id stays 1.
        assertEquals(500, json(as(ZHANGSAN, "/db/project/update/" + id).data("sysProjectId", "T-TEST").post()).getIntValue("code"));
        assertEquals(1L, db().queryOne("select * from d_project where id = ?", id).getLong("owner_id"));
        // When the owner links T-TEST, owner_id is taken from t_project (2), and the name change
        // in the same request is also saved.
        as(ADMIN, "/db/project/update/" + id).data("projectName", "已移交").data("sysProjectId", "T-TEST").post();
        Entity row = db().queryOne("select * from d_project where id = ?", id);
        assertEquals(2L, row.getLong("owner_id"));
        assertEquals("已移交", row.getStr("project_name"));
    }

    @Test
    public void onlyOwnerDeletes() throws Exception {
        String id = newProject(ADMIN, "删除" + System.nanoTime()).getStr("id");
        // A non-owner delete leaves del_flag at 0.
        as(ZHANGSAN, "/db/project/delete/" + id).delete();
        assertEquals("0", db().queryOne("select * from d_project where id = ?", id).getStr("del_flag"));
        // The owner's delete is soft: del_flag becomes 1 and list stops returning the id.
        assertEquals(200, json(as(ADMIN, "/db/project/delete/" + id).delete()).getIntValue("code"));
        assertEquals("1", db().queryOne("select * from d_project where id = ?", id).getStr("del_flag"));
        assertTrue(!as(ADMIN, "/db/project/list").get().contains(id));
    }
}

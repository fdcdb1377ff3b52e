/*
 * Serves as the base for the job tests: it starts the application with Solon's test support and
 * sends requests through HttpTester with HTTP Basic credentials. It reads results through the
 * application's own DataSource using Hutool Db. Its helpers create a project through the insert
 * endpoint and build a source schema, a connection and an imported project, which several tests
 * use as a reference.
 */
package com.xh;

import cn.hutool.core.codec.Base64;
import cn.hutool.db.Db;
import cn.hutool.db.Entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import javax.sql.DataSource;

import org.noear.solon.Solon;
import org.noear.solon.net.http.HttpUtils;
import org.noear.solon.test.HttpTester;
import org.noear.solon.test.SolonTest;

/**
 * 任务测试基类：启动程序，经 HTTP 调用任务，用程序自己的数据源核对数据
 */
@SolonTest(App.class)
public abstract class JobTester extends HttpTester {
    /**
     * Accounts are user:password pairs, which as() Base64-encodes into the Basic header.
     */
    protected static final String ADMIN = "admin:admin123";
    protected static final String ZHANGSAN = "zhangsan:zhangsan123";

    @Override
    public boolean enablePrint() {
        return false;
    }

    /** 以某用户（HTTP Basic）调用 */
    protected HttpUtils as(String account, String path) {
        return path(path).header("Authorization", "Basic " + Base64.encode(account));
    }

    protected JSONObject json(String body) {
        return JSON.parseObject(body);
    }

    protected Db db() {
        // Wraps the application's DataSource bean in a new Db on each call, so tests read the same
        // data the application writes.
        return Db.use(Solon.context().getBean(DataSource.class));
    }

    /** 经 /db/project/insert 新建项目，返回其 d_project 行 */
    protected Entity newProject(String account, String name) throws Exception {
        as(account, "/db/project/insert").data("projectName", name).data("dbType", "mysql").post();
        // Looks the project up by name, so callers must pass unique names; nanoTime suffixes keep
        // them distinct.
        return db().queryOne("select * from d_project where project_name = ?", name);
    }

    /** 建一个两张表的库 xh_test_src，经 /db/conn/add 加连接、/db/conn/inport 导入到新项目，返回项目行 */
    protected Entity importedProject(String name) throws Exception {
        db().execute("create database if not exists xh_test_src");
        // Dropping and recreating both tables gives every call the same schema. t_user has four
        // columns, a primary key, unique uk_name and two-column idx_email, and t_order has one
        // column.
        db().execute("drop table if exists xh_test_src.t_user, xh_test_src.t_order");
        db().execute("create table xh_test_src.t_user (id bigint not null comment '主键', user_name varchar(64) not null comment '用户名',"
                + " email varchar(128) default 'a@b.c' comment '邮箱', created datetime comment '创建时间', primary key (id),"
                + " unique key uk_name (user_name), key idx_email (email, created)) comment '用户表'");
        db().execute("create table xh_test_src.t_order (order_no varchar(32) not null comment '订单号', primary key (order_no)) comment '订单表'");
        String connName = "conn_" + System.nanoTime();
        as(ADMIN, "/db/conn/add").data("connName", connName).data("host", "127.0.0.1").data("port", "3306")
                .data("dbName", "xh_test_src").data("userName", "xh").data("password", "xh123456").post();
        // The connection id is read back by its unique name, since the add endpoint's response is
        // not parsed.
        String connId = db().queryOne("select id from d_db_connect where conn_name = ?", connName).getStr("id");
        Entity project = newProject(ADMIN, name);
        as(ADMIN, "/db/conn/inport?connId=" + connId + "&projectId=" + project.getStr("id")).get();
        return project;
    }
}

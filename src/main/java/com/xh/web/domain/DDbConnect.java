/*
 * Mutable bean for one stored database connection. DbUtil reads its host, port, database name,
 * user name and password to build a MySQL JDBC URL and log in. The port is held as text and is
 * concatenated into the URL as given.
 */
package com.xh.web.domain;

/**
 * 数据库连接对象 d_db_connect
 */
public class DDbConnect {
    /** 主键 */
    private String id;

    /** 连接名称 */
    private String connName;

    /** 主机 */
    private String host;

    /** 端口 */
    private String port;

    /** 数据库名 */
    private String dbName;

    /** 用户名称 */
    private String userName;

    /** 密码 */
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConnName() {
        return connName;
    }

    public void setConnName(String connName) {
        this.connName = connName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    /**
     * The database name is placed after the slash in the JDBC URL without any escaping.
     */
    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Opens a MySQL JDBC connection from the host, port, database name and credentials held in a
 * DDbConnect.
 */
package com.xh.utils;

import com.xh.web.domain.DDbConnect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 数据库连接工具类（mysql）
 */
public class DbUtil {
    /**
     * 按连接信息打开数据库连接
     */
    public static Connection getConn(DDbConnect dDbConnect) throws SQLException {
        // connectTimeout=5000 caps the connect wait at five seconds, and useInformationSchema
        // makes the driver read metadata from information_schema.
        String url = "jdbc:mysql://" + dDbConnect.getHost() + ":" + dDbConnect.getPort() + "/" + dDbConnect.getDbName()
                + "?useSSL=false&characterEncoding=utf8&connectTimeout=5000&useInformationSchema=true";
        // The returned connection belongs to the caller, who must close it.
        return DriverManager.getConnection(url, dDbConnect.getUserName(), dDbConnect.getPassword());
    }
}

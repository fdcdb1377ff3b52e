/*
 * Starts the Solon application and registers the Hikari pool bound from the db1 configuration
 * block as the DataSource bean named db1.
 */
package com.xh;

import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.noear.solon.Solon;
import org.noear.solon.annotation.Bean;
import org.noear.solon.annotation.Configuration;
import org.noear.solon.annotation.Inject;
import org.noear.solon.annotation.SolonMain;

/**
 * 启动程序，并按 app.yml 的 db1 配置数据源
 */
@SolonMain
@Configuration
public class App {
    public static void main(String[] args) {
        Solon.start(App.class, args);
    }

    @Bean(value = "db1", typed = true)
    public DataSource db1(@Inject("${db1}") HikariDataSource dataSource) {
        // The pool arrives already built and configured by Solon from ${db1}, and it is returned
        // unchanged.
        return dataSource;
    }
}

/*
 * Configures the global Velocity engine to load templates from the classpath and read them as
 * UTF-8.
 */
package com.xh.common.utils.velocity;

import java.util.Properties;

import org.apache.velocity.app.Velocity;

/**
 * VelocityEngine工厂
 */
public class VelocityInitializer {
    /**
     * 初始化vm方法，模板从类路径加载
     */
    public static void initVelocity() {
        Properties p = new Properties();
        p.setProperty("resource.loaders", "class");
        p.setProperty("resource.loader.class.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
        p.setProperty("resource.default_encoding", "UTF-8");
        // Velocity.init configures the singleton engine, so this must run before the templates
        // named by VelocityUtils are fetched.
        Velocity.init(p);
    }
}

/*
 * Holds one configuration entry as a key and its value; SysConfigServiceImpl passes it unchanged
 * to the mapper's update.
 */
package com.xh.web.domain;

/**
 * 参数配置对象 sys_config
 */
public class SysConfig {
    /** 参数键名 */
    private String configKey;

    /** 参数键值 */
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}

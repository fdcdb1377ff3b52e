/*
 * Holds a platform project's owner id as a nullable Long with no default.
 */
package com.xh.web.domain;

/**
 * 平台项目对象 t_project
 */
public class TProject {
    /** 项目负责人ID */
    private Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}

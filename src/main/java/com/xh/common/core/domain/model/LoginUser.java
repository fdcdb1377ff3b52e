/*
 * Wraps the SysUser resolved for the current request; the user is fixed at construction and has no
 * setter.
 */
package com.xh.common.core.domain.model;

import com.xh.common.core.domain.entity.SysUser;

/**
 * 登录用户身份
 */
public class LoginUser {
    /** 用户信息 */
    private SysUser user;

    public LoginUser(SysUser user) {
        this.user = user;
    }

    public SysUser getUser() {
        return user;
    }
}

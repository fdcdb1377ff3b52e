/*
 * Plain holder of a user's ID, nickname and phone number, filled by SecurityUtils.checkUser from
 * configuration.
 */
package com.xh.common.core.domain.entity;

/**
 * 用户对象
 */
public class SysUser {
    /** 用户ID */
    private Long userId;

    /** 用户昵称 */
    private String nickName;

    /** 手机号码 */
    private String phonenumber;

    /**
     * userId is a boxed Long and stays null until it is set.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}

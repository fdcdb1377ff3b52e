/*
 * Resolves the calling user from an HTTP Basic Authorization header and checks the name and
 * password against the entries under xh.users in the configuration. It builds a SysUser from the
 * matching entry's userId, nickName and phonenumber. getLoginUser throws CustomException when the
 * header is absent or the account does not match.
 */
package com.xh.common.utils;

import cn.hutool.core.codec.Base64;

import com.xh.common.core.domain.entity.SysUser;
import com.xh.common.core.domain.model.LoginUser;
import com.xh.common.exception.CustomException;

import org.noear.solon.Solon;
import org.noear.solon.core.Props;
import org.noear.solon.core.handle.Context;

/**
 * 安全服务工具类
 * 登录替身：平台的登录与令牌服务不在本程序内，用户列在 app.yml 的 xh.users 下，
 * 请求以 HTTP Basic（用户名:密码）表明身份。
 */
public class SecurityUtils {
    /**
     * 获取当前登录用户，没有或校验不通过时抛出 CustomException
     */
    public static LoginUser getLoginUser() {
        String authorization = Context.current().header("Authorization");
        if (StringUtils.startsWith(authorization, "Basic ")) {
            // Skips the six characters of "Basic ". The split limit of 2 keeps any colon inside
            // the password, so "ann:a:b" gives ann and a:b.
            String[] account = Base64.decodeStr(authorization.substring(6)).split(":", 2);
            SysUser user = account.length == 2 ? checkUser(account[0], account[1]) : null;
            if (user != null) {
                return new LoginUser(user);
            }
        }
        throw new CustomException("获取用户信息异常，请登录");
    }

    /**
     * 校验账号密码，正确时返回用户，否则返回 null
     */
    public static SysUser checkUser(String userName, String password) {
        Props props = Solon.cfg().getProp("xh.users." + userName);
        // A name with no entry yields empty Props and is rejected before the password is compared.
        if (props.isEmpty() || !props.get("password").equals(password)) {
            return null;
        }
        SysUser user = new SysUser();
        user.setUserId(Long.valueOf(props.get("userId")));
        user.setNickName(props.get("nickName"));
        user.setPhonenumber(props.get("phonenumber"));
        return user;
    }
}

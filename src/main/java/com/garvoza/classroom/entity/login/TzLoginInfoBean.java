/*
 * Holds only a token string, which stays null until assigned.
 */
package com.garvoza.classroom.entity.login;

import java.io.Serializable;

/**
 * 登录返回
 */
public class TzLoginInfoBean implements Serializable {

    public String token;

    public String getToken() {
        return token;
    }
}

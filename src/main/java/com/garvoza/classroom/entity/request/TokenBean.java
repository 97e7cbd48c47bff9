/*
 * Wraps one token string, set in the constructor and read through getToken.
 */
package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * token 参数
 */
public class TokenBean implements Serializable {

    public String token;

    public TokenBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

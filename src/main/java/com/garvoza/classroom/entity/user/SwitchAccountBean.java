/*
 * Holds the reply to an account switch: a token string and an AccountDetailBean, parsed by Gson
 * from the token and user keys. Both are null when the reply lacks them.
 */
package com.garvoza.classroom.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  账号切换返回
 */
public class SwitchAccountBean implements Serializable {

    @SerializedName("token")
    public String token;

    @SerializedName("user")
    public AccountDetailBean user;

    public String getToken() {
        return token;
    }

    public AccountDetailBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(AccountDetailBean user) {
        this.user = user;
    }
}

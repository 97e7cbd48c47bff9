/*
 * Wraps a list of AccountDetailBean entries from the userList key, plus one boolean flag.
 */
package com.garvoza.classroom.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *  账号列表
 */
public class AccountListBean implements Serializable {

    @SerializedName("userList")
    public List<AccountDetailBean> userList;

    /**
     * Without a SerializedName, Gson reads this flag from the key isXkDate; it defaults to false
     * when that key is absent.
     */
    public boolean isXkDate;

    public List<AccountDetailBean> getUserList() {
        return userList;
    }

    public boolean isXkDate() {
        return isXkDate;
    }

    public void setUserList(List<AccountDetailBean> userList) {
        this.userList = userList;
    }

    public void setXkDate(boolean xkDate) {
        isXkDate = xkDate;
    }
}

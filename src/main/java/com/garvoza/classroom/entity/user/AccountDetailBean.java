/*
 * Describes one user account as Gson parses it: account name, avatar address, nickname, uid and an
 * isUsually flag. It is the element type of AccountListBean.userList and the user field of
 * SwitchAccountBean.
 */
package com.garvoza.classroom.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  账户详情
 */
public class AccountDetailBean implements Serializable {

    @SerializedName("account")
    public String account;

    /**
     * Gson accepts either the headIcon or the headimgurl key here; if a reply holds both, the one
     * read last wins.
     */
    @SerializedName(value = "headIcon", alternate = "headimgurl")
    public String headIcon;

    /**
     * Same rule as headIcon: the nick and nickname keys both map to this field.
     */
    @SerializedName(value = "nick",alternate = "nickname")
    public String nick;

    @SerializedName("uid")
    public String uid;

    @SerializedName("isUsually")
    public boolean isUsually;

    public String getAccount() {
        return account;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }

    public boolean isIsUsually() {
        return isUsually;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIsUsually(boolean isUsually) {
        this.isUsually = isUsually;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

// Stand-in for the maker's IM library (served by no registry): a user's avatar and name.
package com.tzedu.imlib.model.other;

public class IMUserInfo {
    public String account;
    public String avatar;
    public String name;

    public IMUserInfo(String account, String avatar, String name) {
        this.account = account;
        this.avatar = avatar;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}

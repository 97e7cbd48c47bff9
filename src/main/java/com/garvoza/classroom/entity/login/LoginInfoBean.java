/*
 * Wraps the user detail in userDetail to match a nested shape. getUserDetail returns null when it
 * was never set, so callers must check it before reading any token or IM field.
 */
package com.garvoza.classroom.entity.login;

import java.io.Serializable;

/**
 * 同步用户信息返回：登录后的用户详情
 */
public class LoginInfoBean implements Serializable {

    public UserDetail userDetail;

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * 会话 token、账号与 IM 凭证（accid、staticToken、appKey）
     */
    public static class UserDetail implements Serializable {
        /**
         * token and staticToken are distinct fields. Reading one in place of the other yields a
         * different credential.
         */
        public String token;
        public String account;
        public String nickname;
        public String headimgurl;
        public String accid;
        /**
         * staticToken, accid and appKey are read separately; nothing here checks that all three
         * are present together.
         */
        public String staticToken;
        public String appKey;

        public String getToken() {
            return token;
        }

        public String getAccount() {
            return account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getAccid() {
            return accid;
        }

        public String getStaticToken() {
            return staticToken;
        }

        public String getAppKey() {
            return appKey;
        }
    }
}

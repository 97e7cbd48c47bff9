package app.classroom.core.util;

import com.garvoza.classroom.entity.login.LoginInfoBean;

import lib.base.core.util.UserManager;

/**
 * Keeps a signed-in user's detail in UserManager: the session, the account, the IM credentials
 * and the profile.
 */
public class UserCache {

    public static void save(LoginInfoBean.UserDetail detail) {
        UserManager user = UserManager.getInstance();
        user.setToken(detail.getToken());
        user.setAccount(detail.getAccount());
        user.setImAccid(detail.getAccid());
        user.setImToken(detail.getStaticToken());
        user.setImAppKey(detail.getAppKey());
        user.saveUserInfo(detail.getNickname(), detail.getHeadimgurl());
    }
}

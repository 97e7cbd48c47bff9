/*
 * Each accessor reads or writes one key of a single SharedPreferences file through SPUtils,
 * fetched again on every call, so this class keeps no state of its own. Login status comes from
 * the token alone. logout removes the session token and IM credentials, while clear wipes every
 * key.
 */
package lib.base.core.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user's session and profile, kept in the "user" SharedPreferences.
 */
public class UserManager {
    /**
     * Eagerly created singleton. It has no instance fields, so all state lives in the preferences
     * file.
     */
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SPUtils sp() {
        return SPUtils.getInstance("user");
    }

    public boolean isLogin() {
        // SPUtils.getString returns an empty string for a missing key, so a token that was never
        // set, or was removed by logout, reads as logged out.
        return !getToken().isEmpty();
    }

    public String getToken() {
        return sp().getString("token");
    }

    public void setToken(String token) {
        sp().put("token", token);
    }

    public String getAccount() {
        return sp().getString("account");
    }

    public void setAccount(String account) {
        sp().put("account", account);
    }

    /**
     * Only a getter exists; no method in this class writes the password key.
     */
    public String getPassword() {
        return sp().getString("password");
    }

    public String getImAccid() {
        return sp().getString("imAccid");
    }

    public void setImAccid(String accid) {
        sp().put("imAccid", accid);
    }

    public String getImToken() {
        return sp().getString("imToken");
    }

    public void setImToken(String token) {
        sp().put("imToken", token);
    }

    public String getImAppKey() {
        return sp().getString("imAppKey");
    }

    public void setImAppKey(String appKey) {
        sp().put("imAppKey", appKey);
    }

    public String getNickname() {
        return sp().getString("nickname");
    }

    public String getAvatar() {
        return sp().getString("avatar");
    }

    /**
     * Two separate puts, each written on its own rather than as one edit.
     */
    public void saveUserInfo(String nickname, String avatar) {
        sp().put("nickname", nickname);
        sp().put("avatar", avatar);
    }

    public int getPromptedVersionCode() {
        // Reads 0 when no version code has been saved yet.
        return sp().getInt("promptedVersionCode", 0);
    }

    public void setPromptedVersionCode(int versionCode) {
        sp().put("promptedVersionCode", versionCode);
    }

    /**
     * Ends the session; the account and the prompted version stay.
     */
    public void logout() {
        sp().remove("token");
        sp().remove("imAccid");
        sp().remove("imToken");
        sp().remove("imAppKey");
    }

    public void clear() {
        // Unlike logout, this also drops account, nickname, avatar, password and
        // promptedVersionCode.
        sp().clear();
    }
}

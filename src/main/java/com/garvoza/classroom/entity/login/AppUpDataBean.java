/*
 * Holds the latest version's versionCode and versionName, describe text, upgradeLink and an int
 * upgradeType. The class does not define the type codes, and unset ints read 0.
 */
package com.garvoza.classroom.entity.login;

import java.io.Serializable;

/**
 * 最新版本
 */
public class AppUpDataBean implements Serializable {

    public int upgradeType;
    public int versionCode;
    public String versionName;
    public String describe;
    public String upgradeLink;

    public int getUpgradeType() {
        return upgradeType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUpgradeLink() {
        return upgradeLink;
    }
}

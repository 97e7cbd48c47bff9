// Stand-in for the maker's IM library (served by no registry): the app's answer to "who is this account".
package com.tzedu.imlib.model.other;

public interface IMUserInfoHandler {
    IMUserInfo onPullUserInfo(String account);
}

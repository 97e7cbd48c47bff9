// Stand-in for the maker's IM library (served by no registry): sign-in calls an activity or fragment makes; imLogin also subscribes it to @IMSubscribe callbacks.
package com.tzedu.imlib.api;

import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.other.IMUserInfoHandler;

public interface TzIMApi {
    default void imLogin(String accid, String token, String appKey) {
        TzIMCore.login(this, accid, token, appKey);
    }

    default void imLogout() {
        TzIMCore.logout();
    }

    default void registUserInfoHandler(IMUserInfoHandler handler) {
        TzIMCore.userInfoHandler = handler;
    }
}

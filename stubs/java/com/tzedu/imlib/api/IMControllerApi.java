// Stand-in for the maker's IM library (served by no registry): the call controller's session id.
package com.tzedu.imlib.api;

public interface IMControllerApi {
    default String getSessionId() {
        return "";
    }
}

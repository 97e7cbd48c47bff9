// Stand-in for the maker's IM kit (served by no registry): the body reporting a call's state to the backend.
package com.tz.imkit.entity;

public class VideoCallRequestBean {
    public String sessionId;
    public String accid;
    public int callType;
    public int state;

    public VideoCallRequestBean(String sessionId, String accid, int callType, int state) {
        this.sessionId = sessionId;
        this.accid = accid;
        this.callType = callType;
        this.state = state;
    }
}

// Stand-in for the maker's IM kit (served by no registry): the "extend" JSON of a call message.
package com.tz.imkit.entity;

public class CustomExtendBean {
    /** 1 voice, 2 video. */
    public int callType;
    /** 1: the call switched to voice. */
    public int state;
    public String nickname;
    public String headImg;
    public String liveRoomToken;
    public String roomNo;

    public int getCallType() { return callType; }
    public int getState() { return state; }
    public String getNickname() { return nickname; }
    public String getHeadImg() { return headImg; }
    public String getLiveRoomToken() { return liveRoomToken; }
    public String getRoomNo() { return roomNo; }
}

/*
 * Profile of a chat user keyed by accid. With no setters and no constructor arguments, its fields
 * are filled by direct assignment.
 */
package com.garvoza.classroom.entity.im;

import java.io.Serializable;

/**
 * 会话用户资料
 */
public class IMChatUserBean implements Serializable {

    public String accid;
    public String headimgurl;
    public String nickname;

    public String getAccid() {
        return accid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}

// Stand-in for the maker's IM library (served by no registry): a recent session with its last message and unread count.
package com.tzedu.imlib.model.session;

import com.tzedu.imlib.model.message.MsgTypeEnum;

public class RecentContact {
    public String contactId;
    public String fromNick;
    public String fromAvatar;
    public Integer unreadCount = 0;
    public String content;
    public String attachment;
    public MsgTypeEnum msgType = MsgTypeEnum.TEXT;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public long time;

    public RecentContact(String contactId) {
        this.contactId = contactId;
    }

    public RecentContact(RecentContact c) {
        contactId = c.contactId;
        fromNick = c.fromNick;
        fromAvatar = c.fromAvatar;
        unreadCount = c.unreadCount;
        content = c.content;
        attachment = c.attachment;
        msgType = c.msgType;
        sessionType = c.sessionType;
        time = c.time;
    }

    public String getContactId() { return contactId; }
    public String getFromNick() { return fromNick; }
    public void setFromNick(String fromNick) { this.fromNick = fromNick; }
    public String getFromAvatar() { return fromAvatar; }
    public void setFromAvatar(String fromAvatar) { this.fromAvatar = fromAvatar; }
    public Integer getUnreadCount() { return unreadCount; }
    public String getContent() { return content; }
    public String getAttachment() { return attachment; }
    public MsgTypeEnum getMsgType() { return msgType; }
    public SessionTypeEnum getSessionType() { return sessionType; }
    /** Epoch milliseconds of the last message. */
    public long getTime() { return time; }
}

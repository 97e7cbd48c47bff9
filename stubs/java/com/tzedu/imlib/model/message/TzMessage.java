// Stand-in for the maker's IM library (served by no registry): a plain message (text, file, tip...).
package com.tzedu.imlib.model.message;

public class TzMessage implements ITzMessage {
    public String sessionId;
    public MsgDirection direct;
    public MsgTypeEnum msgType;
    public String content;
    public String attachment;
    public long time = System.currentTimeMillis();

    public TzMessage(String sessionId, MsgDirection direct, MsgTypeEnum msgType, String content, String attachment) {
        this.sessionId = sessionId;
        this.direct = direct;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    @Override public String getSessionId() { return sessionId; }
    @Override public MsgDirection getDirect() { return direct; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public String getContent() { return content; }
    @Override public String getAttachment() { return attachment; }
    @Override public long getTime() { return time; }
}

// Stand-in for the maker's IM library (served by no registry): a message of a P2P session (the session id is the other party's accid).
package com.tzedu.imlib.model.message;

public interface ITzMessage {
    String getSessionId();

    MsgDirection getDirect();

    MsgTypeEnum getMsgType();

    String getContent();

    /** JSON: the custom body, or the file attachment {"name": ...}. */
    String getAttachment();

    /** Epoch milliseconds. */
    long getTime();
}

// Stand-in for the maker's IM library (served by no registry): a custom message whose body (the attachment) is JSON.
package com.tzedu.imlib.model.message;

import com.google.gson.Gson;

public class CustomMessage extends TzMessage {
    public CustomMessage(String sessionId, MsgDirection direct, String json) {
        super(sessionId, direct, MsgTypeEnum.CUSTOM, null, json);
    }

    /** The body parsed into the given class, or null when it is not that JSON. */
    public <T> T castEntity(Class<T> cls) {
        try {
            return new Gson().fromJson(attachment, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

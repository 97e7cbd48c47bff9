// Stand-in for the maker's IM library (served by no registry): a custom message received from the peer fromAccid.
package com.tzedu.imlib.model.message;

public class ReceiveCustomMessage extends CustomMessage {
    public ReceiveCustomMessage(String fromAccid, String json) {
        super(fromAccid, MsgDirection.IN, json);
    }
}

// Stand-in for the maker's IM kit (served by no registry): the JSON body of a custom message, {"msgType": 705, ...}.
package com.tz.imkit.entity.coustommsg;

public class BaseIMCustomMsg {
    public int msgType;

    public int getMsgType() { return msgType; }
}

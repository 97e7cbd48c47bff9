// Stand-in for the maker's IM kit (served by no registry): a call message body; extend is the CustomExtendBean JSON as a string.
package com.tz.imkit.entity.coustommsg;

public class VideoCallCustomInInfo extends BaseIMCustomMsg {
    public String extend;

    public String getExtend() { return extend; }
}

// Stand-in for the maker's IM library (served by no registry).
package com.tzedu.imlib.model.message;

public enum MsgTypeEnum { TEXT, IMAGE, AUDIO, VIDEO, FILE, TIP, NOTIFICATION, CUSTOM }

// Stand-in for the maker's IM library (served by no registry).
package com.tzedu.imlib.model.session;

public enum SessionTypeEnum { P2P, TEAM }

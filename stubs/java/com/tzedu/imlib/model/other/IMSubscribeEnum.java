// Stand-in for the maker's IM library (served by no registry): LOGIN_STATUS delivers a LoginStatus, RECENT_CONTACT a List<RecentContact>.
package com.tzedu.imlib.model.other;

public enum IMSubscribeEnum { LOGIN_STATUS, RECENT_CONTACT }

// Stand-in for the maker's IM library (served by no registry): pin, unpin and delete of recent sessions.
package com.tzedu.imlib.api;

import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.session.RecentContact;

public interface IMSessionApi {
    default void addStickTopSession(RecentContact contact) {
        TzIMCore.setTop(contact, true);
    }

    default void removeStickTopSession(RecentContact contact) {
        TzIMCore.setTop(contact, false);
    }

    default void deleteSession(RecentContact contact) {
        TzIMCore.deleteSession(contact);
    }
}

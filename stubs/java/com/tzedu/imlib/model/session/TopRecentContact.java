// Stand-in for the maker's IM library (served by no registry): a pinned recent session.
package com.tzedu.imlib.model.session;

public class TopRecentContact extends RecentContact {
    public TopRecentContact(RecentContact c) {
        super(c);
    }
}

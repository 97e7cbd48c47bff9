// Stand-in for the maker's IM kit (served by no registry): the call's floating window service, here a plain bound service
// that keeps the extras of the call it was bound with and tells its listener when it is unbound.
package com.tz.imkit.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class FloatTipsWinService extends Service {
    /** callmode, name, avatar, sessionId, roomNo, liveRoomToken. */
    public Bundle callExtras;
    public OnUnbindListener onUnbindListener;

    public interface OnUnbindListener {
        void onUnbind();
    }

    public class LocalBinder extends Binder {
        public FloatTipsWinService getService() {
            return FloatTipsWinService.this;
        }
    }

    public void setOnUnbindListener(OnUnbindListener listener) {
        onUnbindListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        callExtras = intent.getExtras();
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        OnUnbindListener l = onUnbindListener;
        onUnbindListener = null;
        if (l != null) l.onUnbind();
        return false;
    }
}

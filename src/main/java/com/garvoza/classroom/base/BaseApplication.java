package com.garvoza.classroom.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts utilcode with this application (its own start-up provider is not merged here), so
 * ActivityUtils tracks the open screens.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}

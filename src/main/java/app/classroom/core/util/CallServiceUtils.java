/*
 * Logs the simple class name of the context that bound the call service, under the "call" tag.
 */
package app.classroom.core.util;

import android.content.Context;

import lib.base.core.util.LogUtil;

/**
 * 通话服务
 */
public class CallServiceUtils {

    public static void onServiceBound(Context context) {
        LogUtil.i("call", "通话服务已绑定: " + context.getClass().getSimpleName());
    }
}

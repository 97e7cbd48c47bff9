package com.garvoza.classroom.util;

import android.content.Context;

public class ScreenUtil {

    /** True on a tablet-sized screen (smallest width 600dp or more). */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}

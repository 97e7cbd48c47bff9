package com.garvoza.classroom.customview.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The app's video player: JzvdStd's standard controls; play with setUp(url, title) then startVideo(). */
public class AGVideo extends JzvdStd {

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

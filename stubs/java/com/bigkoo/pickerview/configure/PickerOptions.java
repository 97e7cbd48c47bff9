// Stand-in for Android-PickerView's PickerOptions (library not served): the builder's settings.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public int option1;
    public int dividerColor = Color.BLACK;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;
}

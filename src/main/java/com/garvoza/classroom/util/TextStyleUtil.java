/*
 * Sets text on a TextView with a bold span over its first characters.
 */
package com.garvoza.classroom.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class TextStyleUtil {

    /** Shows text with its first boldCount characters in bold. */
    public static void setBoldPrefix(Context context, TextView view, String text, int boldCount) {
        SpannableString span = new SpannableString(text);
        // The end is clamped to the text length: boldCount 10 on an 8-character string bolds all
        // of it.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(boldCount, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }
}

/*
 * Checks that SelectDayView keeps the selected days in week order, whatever order they were set
 * in, and that a click reports the new count to the listener.
 */
package com.garvoza.classroom.customview;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.garvoza.classroom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectDayViewTest {

    @Test
    public void selectedDaysFollowTheFrequencyInWeekOrder() {
        SelectDayView view = new SelectDayView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        // A one-element array lets the lambda store the count it is given.
        int[] count = {-1};
        view.setOnWeekClickListener(days -> count[0] = days);

        // Days set out of order come back in week order.
        view.setSelectedDays("周三、周一");
        assertEquals("周一、周三", view.getSelectedDays());

        // Child 4 adds 周五, which makes three days; child 0 then removes 周一.
        view.getChildAt(4).performClick();
        assertEquals(3, count[0]);
        assertEquals("周一、周三、周五", view.getSelectedDays());
        view.getChildAt(0).performClick();
        assertEquals("周三、周五", view.getSelectedDays());

        // An empty string clears the selection.
        view.setSelectedDays("");
        assertEquals("", view.getSelectedDays());
    }
}

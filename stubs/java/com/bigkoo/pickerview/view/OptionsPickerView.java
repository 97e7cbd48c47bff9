// Stand-in for Android-PickerView's OptionsPickerView (library not served): a plain dialog with the
// custom layout above a scrolling list of the options; tapping one selects it and tells the listeners.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final LinearLayout container;
    private final LinearLayout list;
    private final ScrollView scroll;
    private final Dialog dialog;
    private final int rowHeight;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        selected = options.option1;
        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            options.customListener.customLayout(custom);
        }
        rowHeight = (int) (18 * options.context.getResources().getDisplayMetrics().scaledDensity
                * options.lineSpacingMultiplier);
        list = new LinearLayout(options.context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(options.context);
        scroll.addView(list);
        container.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight * options.itemsVisibleCount));
        dialog = new Dialog(options.context);
        dialog.setContentView(container);
    }

    public void setPicker(List<T> items) {
        list.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(options.context);
            row.setText(String.valueOf(items.get(i)));
            row.setTextSize(18);
            row.setGravity(Gravity.CENTER);
            // In the library's wheel, scrolling picks a row and the submit button confirms it, but
            // here a tap picks. Without a custom layout, that tap also returns the choice and
            // closes the dialog.
            row.setOnClickListener(v -> {
                selected = index;
                markSelected();
                if (options.optionsSelectChangeListener != null) {
                    // options2 and options3 are always 0, since the stub holds a single column.
                    options.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
                }
                if (options.layoutRes == 0) {
                    returnData();
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        markSelected();
        scroll.post(() -> scroll.scrollTo(0, rowHeight * (selected - options.itemsVisibleCount / 2)));
    }

    // The real picker frames the selected row with its dividers; here that row takes their colour.
    private void markSelected() {
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == selected ? options.dividerColor : Color.GRAY);
        }
    }

    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(selected, 0, 0, list);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}

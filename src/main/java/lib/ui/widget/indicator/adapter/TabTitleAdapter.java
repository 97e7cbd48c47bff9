/*
 * Supplies MagicIndicator's CommonNavigator with one centered text view per title and a single
 * rounded-line indicator. Style values live in the adapter's fields. The inner views read them
 * only when the navigator selects or deselects a tab or the line redraws, so a setter's change
 * shows on the next such event. Taps go to the listener by index. The line follows page scrolls by
 * interpolating between the tab centers the navigator supplies.
 */
package lib.ui.widget.indicator.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Text tabs with a short line under the selected one; sizes in sp.
 */
public class TabTitleAdapter extends CommonNavigatorAdapter {

    /**
     * Kept by reference, not copied. getTitleView reads it by index, so its size must stay in step
     * with getCount.
     */
    private final List<String> titles;
    /**
     * Text sizes are applied as sp, and colors are color ints passed straight to setTextColor and
     * Paint.
     */
    private int normalTextSize, selectedTextSize, normalColor, selectedColor, indicatorColor;
    private boolean selectedBold;
    private final OnTabClickListener listener;

    public TabTitleAdapter(List<String> titles, int normalTextSize, int selectedTextSize, boolean selectedBold,
                           int normalColor, int selectedColor, int indicatorColor, OnTabClickListener listener) {
        this.titles = titles;
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        this.selectedBold = selectedBold;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.indicatorColor = indicatorColor;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A new view is built on each call. As an inner class it reads the adapter's current style
        // fields, not a snapshot.
        TitleView view = new TitleView(context);
        view.setText(titles.get(index));
        // The lambda captures index, so a tap reports the tab's position. With a null listener,
        // taps do nothing.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onTabClick(index);
        });
        return view;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new LineIndicator(context);
    }

    /**
     * None of these setters calls notifyDataSetChanged or invalidates a view. Existing tabs pick
     * up a change on their next selection change, and the line on its next draw.
     */
    public void setSelectedBold(boolean selectedBold) {
        this.selectedBold = selectedBold;
    }

    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    private class TitleView extends AppCompatTextView implements IPagerTitleView {
        TitleView(Context context) {
            super(context);
            // 10dp of padding on each side sets the tab's width around its text.
            setGravity(Gravity.CENTER);
            setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setTextColor(selectedColor);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
            // Bold applies only to the selected tab. onDeselected always resets to the normal
            // typeface.
            setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(normalColor);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
            setTypeface(Typeface.DEFAULT);
        }
    }

    private class LineIndicator extends View implements IPagerIndicator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<PositionData> positions;
        private float centerX;

        LineIndicator(Context context) {
            super(context);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Scroll events are ignored until onPositionDataProvide has supplied positions.
            if (positions == null || positions.isEmpty()) return;
            // position is clamped to the last tab, so the lookup stays inside the list.
            int from = positions.get(Math.min(position, positions.size() - 1)).horizontalCenter();
            // Linear interpolation between this tab's center and the next one. For example,
            // centers 100 and 300 with offset 0.25 give 100 + 200 × 0.25 = 150. On the last tab
            // both indexes clamp to it, so the line stays put.
            centerX = from + (positions.get(Math.min(position + 1, positions.size() - 1)).horizontalCenter() - from) * positionOffset;
            invalidate();
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            // Stored as given. onPageScrolled and onDraw both read this list.
            positions = dataList;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (positions == null || positions.isEmpty()) return;
            // The line is 16dp wide (8dp each side of centerX) and 3dp tall. Corners of half its
            // height give it round ends.
            float halfWidth = SizeUtils.dp2px(8), height = SizeUtils.dp2px(3);
            paint.setColor(indicatorColor);
            // Drawn along this view's bottom edge. centerX stays 0 until the first onPageScrolled,
            // so until then the line is centered on the left edge.
            canvas.drawRoundRect(centerX - halfWidth, getHeight() - height, centerX + halfWidth, getHeight(),
                    height / 2, height / 2, paint);
        }
    }
}

/*
 * Hosts a three-page study screen: a view pager holding three child fragments and a tab strip that
 * drives it. Layout setup runs in initView; initData registers for events, then builds the pager
 * and then the indicator, which needs the pager to exist. A tab click, or an incoming
 * SwitchFragmentEvent of type 20, goes through switchToPage. That method restyles the strip, moves
 * the indicator, shows or hides the top background, posts a StudySwitchEvent and then changes the
 * page. The page index ties together the fragment keys, the tab order and the style cases.
 */
package com.garvoza.classroom.fragment.study;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.FixedFragmentAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.customview.NoScrollViewPager;
import com.garvoza.classroom.entity.event.StudySwitchEvent;
import com.garvoza.classroom.entity.event.SwitchFragmentEvent;

import lib.common.utils.display.DisplayUtils;
import lib.base.core.mvp.BasePresenter;
import lib.ui.widget.indicator.adapter.TabTitleAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyMainFragment extends XBaseFragment {

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.con_top_bg)
    public ConstraintLayout conTopBg;
    /**
     * Three tab titles, in the same order as the fragments keyed 0 to 2 in initViewPager.
     */
    public String[] tabTitles = new String[]{"\u5b66\u4e60", "\u8bfe\u7a0b", "\u4f5c\u4e1a"};
    public SparseArray<Fragment> fragments;
    public FixedFragmentAdapter pagerAdapter;
    public CommonNavigator indicatorNavigator;
    public TabTitleAdapter navigatorAdapter;
    /**
     * Built from tabTitles, which is declared and initialized just above; the list is a fixed-size
     * view over that array.
     */
    public List<String> tabTitleList = Arrays.asList(tabTitles);

    private void initViewPager() {
        fragments = new SparseArray<>();
        // The keys 0, 1 and 2 are the page positions and must match the cases in switchToPage.
        fragments.put(0, StudyPlanFragment.newInstance());
        fragments.put(1, CourseFragment.newInstance());
        fragments.put(2, MyHomeworkFragment.newInstance());

        pagerAdapter = new FixedFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever page is current, so
        // switching never recreates a child fragment.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initIndicator() {
        conTopBg.setVisibility(View.VISIBLE);
        // This first style matches case 0 of switchToPage, so the strip looks right before any tab
        // is clicked.
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicatorNavigator = new CommonNavigator(getActivity());
        indicatorNavigator.setScrollPivotX(0.65f);
        indicatorNavigator.setAdjustMode(false);
        // Normal text size 16 and selected size 20, with white normal, selected and indicator
        // colours, the same values case 0 restores. Clicking a tab calls switchToPage with that
        // tab's position.
        navigatorAdapter = new TabTitleAdapter(tabTitleList, 16, 20, true,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white), position -> switchToPage(position));
        indicatorNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(indicatorNavigator);
        // Links the indicator to pager scrolls and page changes so the highlighted tab follows the
        // current page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    public static StudyMainFragment newInstance() {
        return new StudyMainFragment();
    }

    private void setIndicatorTopMargin(int topMargin) {
        // The cast requires the indicator's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
        layoutParams.topMargin = topMargin;
        magicIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Position 0 gives a transparent strip placed below the status bar with white text and a
     * visible top background. Positions 1 and 2 give an opaque strip at the top with
     * title-coloured text and the theme-coloured indicator, and they hide the top background. Any
     * other position skips the styling but still refreshes the adapter and calls setCurrentItem.
     */
    private void switchToPage(int position) {
        switch (position) {
            case 0:
                magicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
                setIndicatorTopMargin(DisplayUtils.getStatusBarHeight());
                // The event carries 10 for page 0 and 20 for pages 1 and 2, along with the
                // indicator view itself.
                EventBus.getDefault().post(new StudySwitchEvent(10, magicIndicator));
                conTopBg.setVisibility(View.VISIBLE);
                navigatorAdapter.setSelectedBold(true);
                navigatorAdapter.setNormalTextSize(16);
                navigatorAdapter.setSelectedTextSize(20);
                navigatorAdapter.setNormalColor(getResources().getColor(R.color.white));
                navigatorAdapter.setSelectedColor(getResources().getColor(R.color.white));
                navigatorAdapter.setIndicatorColor(getResources().getColor(R.color.white));
                break;
            case 1:
            case 2:
                magicIndicator.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                setIndicatorTopMargin(0);
                EventBus.getDefault().post(new StudySwitchEvent(20, magicIndicator));
                // INVISIBLE rather than GONE keeps the background's space in the layout.
                conTopBg.setVisibility(View.INVISIBLE);
                navigatorAdapter.setSelectedBold(true);
                navigatorAdapter.setNormalTextSize(16);
                navigatorAdapter.setSelectedTextSize(20);
                navigatorAdapter.setNormalColor(getResources().getColor(R.color.color_title));
                navigatorAdapter.setSelectedColor(getResources().getColor(R.color.color_title));
                navigatorAdapter.setIndicatorColor(getResources().getColor(R.color.app_theme_color));

                break;

        }
        // The adapter setters only change stored values; this refresh redraws the tabs with them.
        navigatorAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIndicatorTopMargin(DisplayUtils.getStatusBarHeight());
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void initData() {
        // Registration comes before the pager and indicator are built; switchToPage uses the
        // indicator adapter, so an event can only be handled safely once initIndicator has run.
        registerEventBus();
        initViewPager();
        initIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changFragment(SwitchFragmentEvent event) {
        // Only type 20 is handled; it goes to page 1 with that page's styling, and any other type
        // is ignored.
        if (event.getType() == 20) {
            switchToPage(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_study;
    }
}

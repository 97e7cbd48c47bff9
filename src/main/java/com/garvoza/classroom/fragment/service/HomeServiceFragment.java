/*
 * Hosts two tab pages, a 1V1 service list and a list of booked items, in a non-swipeable pager
 * with a tab strip above it. Setup happens in initData. There, initFragments must create the
 * adapter and attach it to the pager before initNavigator binds the indicator to that pager. A tab
 * tap or setCurrentPage switches the page, and the image button opens the service record screen.
 */
package com.garvoza.classroom.fragment.service;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import lib.base.core.mvp.BasePresenter;
import lib.ui.widget.indicator.adapter.TabTitleAdapter;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.service.ServiceRecordActivity;
import com.garvoza.classroom.adapter.FixedFragmentAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.customview.NoScrollViewPager;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.blankj.utilcode.util.ActivityUtils;

public class HomeServiceFragment extends XBaseFragment {
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    public NoScrollViewPager mViewPager;

    public SparseArray<Fragment> fragments;
    public FixedFragmentAdapter pagerAdapter;

    /**
     * Tab titles; their order must match the page keys 0 and 1 used in initFragments.
     */
    public String[] titles = new String[]{"1V1服务", "已预约"};
    public List<String> titleList = Arrays.asList(titles);

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen only hosts child fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initFragments() {
        fragments = new SparseArray<>();
        fragments.put(0, OneServiceFragment.newInstance());
        fragments.put(1, MySubscribeFragment.newInstance());
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new FixedFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers the one other page, so both pages stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);

        // With adjust mode off, tabs keep their own width and scroll, instead of being stretched
        // to fill the strip.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new TabTitleAdapter(titleList, 16, 20, true,
                getResources().getColor(R.color.color_text),
                getResources().getColor(R.color.color_text),
                getResources().getColor(R.color.app_theme_color), new TabTitleAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        }));
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selected tab in step with page changes in the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Index 0 shows the service page and 1 the booked page; this expects initData to have attached
     * the adapter already.
     */
    public void setCurrentPage(int page) {
        mViewPager.setCurrentItem(page);
    }

    public static HomeServiceFragment newInstance(int position) {
        return new HomeServiceFragment();
    }

    @Override
    public void initData() {
        initFragments();
        initNavigator();
    }

    @OnClick(R.id.img_service_record)
    public void onClick(View v) {
        if (v.getId() == R.id.img_service_record) {
            ActivityUtils.startActivity(ServiceRecordActivity.class);
        }
    }

}

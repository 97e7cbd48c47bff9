/*
 * Shows the user's service booking records on two pages, one per status, with a tab strip on top.
 * initData builds the titles and fragments before the tab strip, because the strip's adapter reads
 * the titles list and the helper ties the strip to a pager that already has its adapter. No
 * presenter is used.
 */
package com.garvoza.classroom.activity.service;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.FixedFragmentAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.customview.NoScrollViewPager;
import com.garvoza.classroom.fragment.service.ServiceRecordFragment;

import lib.base.core.mvp.BasePresenter;
import lib.ui.widget.indicator.adapter.TabTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @Description 服务预约记录
 */
public class ServiceRecordActivity extends XBaseActivity {

	@BindView(R.id.magic_indicator)
	public MagicIndicator magicIndicator;
	@BindView(R.id.view_pager)
	public NoScrollViewPager viewPager;

	public List<String> titles;
	/**
	 * Keys are page positions, and each must match the title at the same index in titles.
	 */
	public SparseArray<Fragment> fragments;
	public FixedFragmentAdapter pagerAdapter;


	@Override
	public int getLayoutId() {
		return R.layout.activity_service_record;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void setListener() {

	}

	@Override
	public void initView(Bundle savedInstanceState) {

	}

	@Override
	public void initData() {
		initFragments();
		initMagicIndicator();
	}

	private void initFragments() {
		titles = new ArrayList<>();
		titles.add("已完成");
		titles.add("已取消");

		fragments = new SparseArray<>();
		// Each page is a record fragment given a status code string: "4" goes with the first title
		// and "5" with the second.
		fragments.put(0, ServiceRecordFragment.newInstance("4"));
		fragments.put(1, ServiceRecordFragment.newInstance("5"));
		pagerAdapter = new FixedFragmentAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 keeps both pages alive, so switching tabs does not rebuild a list.
		viewPager.setOffscreenPageLimit(2);
	}

	private void initMagicIndicator() {
		CommonNavigator commonNavigator = new CommonNavigator(activity);
		commonNavigator.setScrollPivotX(0.65f);
		// Adjust mode spreads the two tabs across the strip's width.
		commonNavigator.setAdjustMode(true);
		TabTitleAdapter navigatorAdapter = new TabTitleAdapter(titles, 15, 16, true, getResources().getColor(R.color.color_tips),
				getResources().getColor(R.color.color_title), getResources().getColor(R.color.app_theme_color), new TabTitleAdapter.OnTabClickListener() {
			@Override
			public void onTabClick(int index) {
				// A tab tap moves the pager, and the bind call below keeps the strip in step when
				// the pager changes page.
				viewPager.setCurrentItem(index);
			}
		});
		commonNavigator.setAdapter(navigatorAdapter);
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}
}

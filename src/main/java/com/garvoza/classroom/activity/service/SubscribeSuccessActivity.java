/*
 * Shows the result page after a booking succeeds. initView reads the booking bean from the Intent,
 * and initData takes its service type and entry tag to choose the text and whether the go button
 * shows. A type of 6 gets a short line, 3 gets a line with the booked time, and other types get no
 * text. The entry tag then decides where the system back, the back icon and the go button lead.
 */
package com.garvoza.classroom.activity.service;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.homework.CourseHomeworkActivity;
import com.garvoza.classroom.activity.video.VideoStudyActivity;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.event.MySubscribeEvent;
import com.garvoza.classroom.entity.service.ReserveServiceBean;

import lib.base.core.mvp.BasePresenter;
import module.base.core.util.ImageLoader;
import lib.base.core.util.LogUtil;
import lib.app.route.Router;
import g.classroom.app.util.DateUtils;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 服务预约成功
 */
public class SubscribeSuccessActivity extends XBaseActivity {

	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.img_success)
	public ImageView imgSuccess;
	@BindView(R.id.tv_desc)
	public TextView tvDesc;
	@BindView(R.id.tv_go)
	public TextView tvGo;

	/**
	 * Null when the Intent has no "serviceBean" extra; in that case initData does nothing,
	 * enterTag stays 0, and back navigation just finishes.
	 */
	public ReserveServiceBean reserveBean;
	public int serviceType;
	public int enterTag;


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling runs first, then the same routing as the back icon.
		navigateAfterSuccess();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_subscribe_success;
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
		reserveBean = (ReserveServiceBean) getIntent().getSerializableExtra("serviceBean");
	}

	@Override
	public void initData() {
		if (reserveBean != null) {
			serviceType = reserveBean.getServiceType();
			enterTag = reserveBean.getEnterTag();

			LogUtil.debug("z", "-----ServiceMode=" + serviceType + "---m=EnterTag=" + enterTag);

			if (enterTag == 20) {
				// The go button is shown only for entry tag 20, the one case where its click does
				// more than finish.
				tvGo.setVisibility(View.VISIBLE);
			} else {
				tvGo.setVisibility(View.GONE);
			}
			ImageLoader.loadResource(this, R.drawable.img_success, imgSuccess);
			if (serviceType == 6) {

				buildServiceDesc();

			} else if (serviceType == 3) {

				buildCourseDesc();

			}
		}
	}

	private void buildCourseDesc() {
		String name = reserveBean.getShowName();
		SpannableString nameSpan = new SpannableString(name);
		// The span covers the whole name, so only the name and, below, the time are coloured; the
		// rest of the text keeps the view's colour.
		nameSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_title)), 0, nameSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// For example, a day formatted as D with start 10:00 and end 11:00 gives "D 10:00-11:00".
		String serviceTime = DateUtils.formatDate(reserveBean.getReservationDay()) + " " + reserveBean.getReservationStartTime() + "-" + reserveBean.getReservationEndTime();
		SpannableString timeSpan = new SpannableString(serviceTime);
		timeSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_title)), 0, timeSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// Appends instead of setting, so the text follows whatever the view already holds;
		// initData calls this at most once per page.
		tvDesc.append("你已预约 ");
		tvDesc.append(nameSpan);
		tvDesc.append(" 的" + reserveBean.getServiceName());
		tvDesc.append("，预约时间为");
		tvDesc.append(timeSpan);
		tvDesc.append("，本次服务开始前2小时可取消预约，为保障你的良好服务体验，请提前做好准备。");
	}

	private void buildServiceDesc() {
		String name = reserveBean.getShowName();
		SpannableString spanStr = new SpannableString(name);
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_title)), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		tvDesc.append("你已预约 ");
		tvDesc.append(spanStr);
		tvDesc.append(" 的" + reserveBean.getServiceName() + "。");

		// Only the short text is centred; the course text keeps the layout's gravity.
		tvDesc.setGravity(Gravity.CENTER);
	}

	@OnClick({R.id.iv_back, R.id.tv_go})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				navigateAfterSuccess();
				break;
			case R.id.tv_go:
				// The event carries the same formatted day that is passed to main tab 3, so
				// listeners and the opened tab get the same date.
				if (enterTag == 20) {
					EventBus.getDefault().post(new MySubscribeEvent(DateUtils.formatDate(reserveBean.getReservationDay())));
					Router.openMainTab(this, 3, DateUtils.formatDate(reserveBean.getReservationDay()));
				} else {
					// With no bean, the button keeps its layout visibility and enterTag is 0, so a
					// tap lands here and finishes.
					finish();
				}
				break;
		}
	}

	/**
	 * Entry tag 20 opens main tab 3 with no day; 10 and 30 pass VideoStudyActivity and
	 * CourseHomeworkActivity to ActivityUtils.finishToActivity; any other value finishes.
	 */
	private void navigateAfterSuccess() {
		if (enterTag == 20) {
			Router.openMainTab(this, 3, null);
		} else if (enterTag == 10) {
			ActivityUtils.finishToActivity(VideoStudyActivity.class, false);
		} else if (enterTag == 30) {
			ActivityUtils.finishToActivity(CourseHomeworkActivity.class, false);
		} else {
			finish();
		}
	}
}

/*
 * Shows one service's details and its teacher list, and lets the user pick a teacher. initView
 * reads ids and modes from the launching Intent. initData then sets up the list and asks the
 * presenter for details, which come back through onSuccess or onError while the empty-state view
 * moves through loading, offline, error or empty. A tap on a teacher either routes to a teacher
 * page when serviceMode is 3 or opens a confirm dialog when it is 6, and that dialog's confirm
 * sends a reserve request. A reserve reply with status "0" routes to the success page carrying
 * this activity's enterTag, mode and service name.
 */
package com.garvoza.classroom.activity.service;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.service.ServiceDetailsAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.customview.RecyclerViewDivider;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.garvoza.classroom.entity.service.ServiceDetailsBean;
import com.garvoza.classroom.entity.service.ServiceTeachersDTO;

import module.base.core.util.ImageLoader;
import lib.app.route.Router;
import g.classroom.app.dialog.ReserveDialog;
import g.classroom.app.mvp.presenter.ServiceDetailsPresenter;
import g.classroom.app.mvp.view.ServiceDetailsView;
import g.classroom.app.util.DateUtils;
import shared.classroom.core.util.NetworkUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * @Description 服务详情
 */
public class ServiceDetailsActivity extends XBaseActivity<ServiceDetailsPresenter> implements ServiceDetailsView {

	@BindView(R.id.nest_scroll)
	public NestedScrollView nestScroll;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.img_cover)
	public ImageView imgCover;
	@BindView(R.id.tv_service_name)
	public TextView tvServiceName;
	@BindView(R.id.tv_number_price)
	public TextView tvNumberPrice;
	@BindView(R.id.tv_number_price_txt)
	public TextView tvNumberPriceTxt;
	@BindView(R.id.tv_surplus_number)
	public TextView tvSurplusNumber;
	@BindView(R.id.tv_desc)
	public TextView tvDesc;
	@BindView(R.id.tv_date)
	public TextView tvDate;
	@BindView(R.id.tv_teacher_desc)
	public TextView tvTeacherDesc;
	@BindView(R.id.recycler_view)
	public RecyclerView recyclerView;
	@BindView(R.id.empty_view)
	public EmptyStateView emptyView;

	/**
	 * Backing list shared with detailsAdapter; it is cleared and refilled in place so the adapter
	 * sees new items, and set to null in onDestroy.
	 */
	public List<ServiceTeachersDTO> teachers;
	public String goodsId;
	public String serviceProductId;
	public String courseId;
	/**
	 * Filled from the details reply and reused for the reserve dialog text and the success page,
	 * so it stays null until details have loaded.
	 */
	public String serviceName;
	public String syllabusId;
	public int serviceMode; // 服务类型
	/**
	 * Passed through unchanged to the teacher page and the success page; it defaults to 20 when
	 * the Intent lacks it.
	 */
	public int enterTag;
	public boolean loading; // 详情请求进行中，失败时显示错误页
	public ServiceDetailsAdapter detailsAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_service_details;
	}

	@Override
	public ServiceDetailsPresenter createPresenter() {
		return new ServiceDetailsPresenter(this);
	}

	@Override
	public void setListener() {
		// Tapping the empty-state view sends the details request again, so the error and offline
		// states also act as a retry button.
		emptyView.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("服务详情");
		// Extras are read here, before initData, so requestData and the click handlers see the
		// ids; a missing string extra leaves its field null, and serviceMode falls back to 3.
		courseId = getIntent().getStringExtra("courseId");
		goodsId = getIntent().getStringExtra("goodsId");
		serviceProductId = getIntent().getStringExtra("serviceProductId");
		syllabusId = getIntent().getStringExtra("syllabusId");
		serviceMode = getIntent().getIntExtra("mode", 3);
		enterTag = getIntent().getIntExtra("enterTag", 20);
	}

	@Override
	public void onError(String code, String msg) {
		super.onError(code, msg);
		// Only a failed details request switches to the error page; once details have loaded,
		// loading is false, so a failed reserve request leaves the page as it is and is handled
		// only by super.onError.
		if (loading) {
			emptyView.setEmptyState(EmptyStateView.ERROR);
		}
	}

	@Override
	public void initData() {
		initRecycler();
		requestData();
	}

	private void requestData() {
		// Set before the network check so that an error reply is taken as belonging to the details
		// request.
		loading = true;
		// A network type of 0 counts as no connection: no request is sent, and the offline state
		// is shown instead of loading.
		if (NetworkUtils.getNetworkType(this) != 0) {
			presenter.loadDetails(goodsId, serviceProductId);
			emptyView.setEmptyState(EmptyStateView.LOADING);
		} else {
			showMessage(this.getString(R.string.str_network_error));
			emptyView.setEmptyState(EmptyStateView.OFFLINE);
		}
	}

	private void initRecycler() {
		teachers = new ArrayList<>();
		detailsAdapter = new ServiceDetailsAdapter(teachers);

		nestScroll.scrollTo(0, 0);
		// Nested scrolling is off so the list moves with the outer NestedScrollView instead of
		// scrolling on its own.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, 1, getResources().getColor(R.color.color_line)));
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		recyclerView.setItemAnimator(new SlideInUpAnimator());
		recyclerView.setAdapter(detailsAdapter);
		detailsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Ignores a position beyond the current teacher list.
				if (position < teachers.size()) {
					if (serviceMode == 3) {
						Router.openServiceTeacher(
								activity,
								goodsId,
								courseId,
								serviceProductId,
								teachers.get(position).getId(),
								teachers.get(position).getEmpId(),
								serviceMode,
								enterTag
						);
					} else if (serviceMode == 6) {
						// Any mode other than 3 or 6 makes the tap do nothing.
						openReserveDialog(teachers.get(position).getShowName(), serviceName, teachers.get(position).getEmpId());
					}
				}
			}
		});
	}

	@OnClick({R.id.ivBack})
	public void onClick() {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check keeps a second call from failing after the list has been dropped.
		if (teachers != null) {
			teachers.clear();
			teachers = null;
		}
	}

	@Override
	public void onSuccess(Object data) {
		// Cleared for any reply, so later errors no longer replace the page with the error state.
		loading = false;
		if (data instanceof ServiceDetailsBean) {
			ServiceDetailsBean detailsBean = (ServiceDetailsBean) data;
			serviceName = detailsBean.getName();
			ImageLoader.loadUrl(activity, detailsBean.getIcon(), imgCover);
			tvServiceName.setText(detailsBean.getName());
			// For example, a price of 99 shows "¥99" followed by "/次" in the next view, and a
			// canUseNum of 3 shows "可用3次".
			tvNumberPrice.setText("¥" + detailsBean.getPrice());
			tvNumberPriceTxt.setText("/次");
			tvSurplusNumber.setText("可用" + detailsBean.getCanUseNum() + "次");
			tvDesc.setText(detailsBean.getDesc());
			tvDate.setText("有效期至：" + DateUtils.formatDate(detailsBean.getEffectiveTime()));
			tvTeacherDesc.setText("专业服务老师");
			// A null or empty teacher list keeps the old items and shows the empty state;
			// otherwise the list is swapped and the empty view is hidden so the details stay
			// visible.
			if (detailsBean.getTeachers() != null && detailsBean.getTeachers().size() > 0) {
				teachers.clear();
				teachers.addAll(detailsBean.getTeachers());
				detailsAdapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setEmptyState(EmptyStateView.EMPTY);
			}
		} else if (data instanceof ReserveServiceBean) {
			ReserveServiceBean bean = (ReserveServiceBean) data;
			// Only status "0" counts as success; the bean gets this page's tag, mode and name
			// before it is handed to the success page.
			if (bean.getStatus().equals("0")) {
				bean.setEnterTag(enterTag);
				bean.setServiceType(serviceMode);
				bean.setServiceName(serviceName);
				Router.openSubscribeSuccess(activity, bean);
			} else {
				showMessage("预约失败");
			}
		}
	}

	/**
	 * Only onConfirm builds the request, from the activity's ids plus the chosen teacher's empId;
	 * cancel does nothing.
	 */
	private void openReserveDialog(String name, String serviceName, String empId) {
		ReserveDialog reserveDialog = new ReserveDialog(activity, R.style.MyDialogStyle, new ReserveDialog.OnReserveListener() {
			@Override
			public void onConfirm(int which) {
				ReserveServiceParamBean bean = new ReserveServiceParamBean();
				bean.setGoodsId(goodsId);
				bean.setCourseId(courseId);
				bean.setServiceProductId(serviceProductId);
				bean.setSyllabusId(syllabusId);
				bean.setTeacherEmpId(empId);
				presenter.reserveService(bean);
			}

			@Override
			public void onCancel() {

			}
		});
		// For name A and service B the dialog asks "确定预约 A 的【B】".
		reserveDialog.setCancelable(false, true)
				.setIcon(R.drawable.img_dialog_subscribe, true)
				.setContent("预约提醒", "确定预约 " + name + " 的【" + serviceName + "】")
				.setPosition(Gravity.CENTER, Gravity.CENTER)
				.setButtons(this.getString(R.string.cancel), this.getString(R.string.confirm), false)
				.show();
	}
}

/*
 * Lists a teacher's bookable time slots day by day and books one. initData sets up the slot list
 * and asks the presenter for slots, using the teacherId and serviceProductId extras. onSuccess
 * receives either the day list, which rebuilds the day tabs, or a booking result. Tapping a child
 * view of a slot row opens a confirm dialog, and confirming sends a booking built from intent
 * extras. On success it opens the success screen and reloads the slots. days, slots and dayIndex
 * are shared across these steps, and slots is the adapter's own list.
 */
package com.garvoza.classroom.activity.service;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.service.SubscribeTimeAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.garvoza.classroom.entity.service.SubscribeTimeMainBean;
import com.garvoza.classroom.entity.service.SubscribeTimeSlotBean;

import g.classroom.app.dialog.ReserveDialog;
import g.classroom.app.mvp.presenter.ServiceTeacherPresenter;
import g.classroom.app.mvp.view.ServiceTeacherView;
import lib.app.route.Router;
import lib.ui.widget.indicator.adapter.TabTitleAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 老师可预约时间：按天列出时段，未约满的可预约
 */
public class ServiceTeacherActivity extends XBaseActivity<ServiceTeacherPresenter> implements ServiceTeacherView {

	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.magic_indicator)
	public MagicIndicator magicIndicator;
	@BindView(R.id.recycler_view)
	public RecyclerView recyclerView;
	@BindView(R.id.empty_view)
	public EmptyStateView emptyView;

	/**
	 * One entry per day from the latest slot response; tab i shows days.get(i).
	 */
	public List<SubscribeTimeMainBean> days = new ArrayList<>();
	/**
	 * The list the adapter holds: the slots of the day at dayIndex, refilled by showDay.
	 */
	public List<SubscribeTimeSlotBean> slots = new ArrayList<>();
	public SubscribeTimeAdapter timeAdapter;
	/**
	 * Index of the day whose slots are shown; it is kept across reloads so the same tab stays
	 * selected.
	 */
	public int dayIndex;

	@Override
	public int getLayoutId() {
		return R.layout.activity_service_teacher;
	}

	@Override
	public ServiceTeacherPresenter createPresenter() {
		return new ServiceTeacherPresenter(this);
	}

	@Override
	public void initData() {
		tvTitle.setText("预约时间");
		timeAdapter = new SubscribeTimeAdapter(slots);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(timeAdapter);
		// position indexes slots, the list the adapter draws from, so it always matches the tapped
		// row.
		timeAdapter.setOnItemChildClickListener((adapter, view, position) -> onSlotClick(slots.get(position)));
		loadSlots();
	}

	private void loadSlots() {
		presenter.loadTimeSlots(getIntent().getStringExtra("teacherId"), getIntent().getStringExtra("serviceProductId"));
	}

	private void onSlotClick(SubscribeTimeSlotBean slot) {
		// Only status 1 blocks booking; any other value goes on to the dialog.
		if (slot.getReservationStatus() == 1) { // 1 约满
			showMessage("该时段已约满");
			return;
		}
		// The dialog text reads the date of the day at dayIndex, the day whose slots are shown, so
		// the date matches the tapped slot.
		new ReserveDialog(activity, R.style.MyDialogStyle, new ReserveDialog.OnReserveListener() {
			@Override
			public void onConfirm(int which) {
				// The extras are read when confirm is pressed; getStringExtra gives null for any
				// extra that is absent.
				ReserveServiceParamBean bean = new ReserveServiceParamBean();
				bean.setGoodsId(getIntent().getStringExtra("goodsId"));
				bean.setCourseId(getIntent().getStringExtra("courseId"));
				bean.setServiceProductId(getIntent().getStringExtra("serviceProductId"));
				bean.setTeacherEmpId(getIntent().getStringExtra("empId"));
				bean.setTimeSlotId(slot.getId());
				presenter.reserveService(bean);
			}

			@Override
			public void onCancel() {
			}
		}).setIcon(R.drawable.img_dialog_subscribe, true)
				.setContent("预约提醒", "确定预约 " + days.get(dayIndex).getDate() + " " + slot.getTimeQuantum())
				.setButtons(getString(R.string.cancel), getString(R.string.confirm), false)
				.show();
	}

	@Override
	public void onSuccess(Object data) {
		if (data instanceof ReserveServiceBean) {
			ReserveServiceBean bean = (ReserveServiceBean) data;
			// 只有 status "0" 表示预约成功
			if ("0".equals(bean.getStatus())) {
				bean.setEnterTag(getIntent().getIntExtra("enterTag", 20));
				bean.setServiceType(getIntent().getIntExtra("mode", 3));
				Router.openSubscribeSuccess(activity, bean);
				// The slots are reloaded so the booked slot's new status shows; dayIndex keeps the
				// same day selected.
				loadSlots();
			} else {
				showMessage("预约失败");
			}
			return;
		}
		days.clear();
		// Any response other than a booking result is taken as the list of days.
		days.addAll((List<SubscribeTimeMainBean>) data);
		List<String> titles = new ArrayList<>();
		for (SubscribeTimeMainBean day : days) {
			// substring(5) drops the first five characters of each date for the tab title, so
			// every date needs at least five characters.
			titles.add(day.getDate().substring(5));
		}
		CommonNavigator navigator = new CommonNavigator(this);
		// Tapping a tab calls showDay with that tab's index.
		navigator.setAdapter(new TabTitleAdapter(titles, 14, 16, true, getResources().getColor(R.color.color_tips),
				getResources().getColor(R.color.color_title), getResources().getColor(R.color.app_theme_color), this::showDay));
		magicIndicator.setNavigator(navigator);
		// Clamps the old dayIndex into range. Example: dayIndex 4 with 3 days shows index 2; with
		// no days it shows index 0, which showDay treats as empty.
		showDay(Math.min(dayIndex, Math.max(0, days.size() - 1)));
	}

	public void showDay(int index) {
		dayIndex = index;
		slots.clear();
		// Guards the no-days case from onSuccess: index 0 has no day, so slots stays empty and the
		// empty state shows.
		if (index < days.size()) {
			slots.addAll(days.get(index).getTimeList());
		}
		timeAdapter.notifyDataSetChanged();
		// The indicator is moved here because showDay also runs from code, not only from tab
		// clicks.
		magicIndicator.onPageSelected(index);
		emptyView.setEmptyState(slots.isEmpty() ? EmptyStateView.EMPTY : EmptyStateView.HIDDEN);
	}

	@OnClick(R.id.ivBack)
	public void onClick() {
		finish();
	}
}

/*
 * Fills a RecyclerView with study plan rows, choosing each row's layout from the bean's
 * getItemShowType. Type 0 is a course row, 3 an add-plan header, 4 a finished header and 5 a
 * study-time header. onCreateViewHolder inflates the layout and holder for a type, and
 * onBindViewHolder casts the holder back to that same type and fills it from items. Both switches
 * must therefore list the same numbers. Clicks go to the optional StudyPlanActionListener, and
 * each handler checks for null only when clicked, so setListener may come before or after binding.
 */
package com.garvoza.classroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.BGAProgressBar;
import com.garvoza.classroom.customview.SlideDistanceLayout;
import com.garvoza.classroom.entity.study.StudyPlanBean;

import module.base.core.util.ImageLoader;
import com.garvoza.classroom.util.ScreenUtil;
import com.garvoza.classroom.util.TextStyleUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class StudyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used for resources, image loading and screen checks during binding.
     */
    public Context context;
    /**
     * The list is held by reference, not copied. Changes made to it elsewhere show up on the next
     * bind, but only after the caller notifies the adapter.
     */
    public List<StudyPlanBean> items;
    /**
     * Stays null until setListener is called; while it is null, every click is ignored.
     */
    public StudyPlanActionListener listener;

    public StudyPlanAdapter(Context context, List<StudyPlanBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and getItemViewType
        // is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's show type is returned unchanged and must be one of 0, 3, 4 or 5 for a holder
        // to be created.
        return items.get(position).getItemShowType();
    }

    public void setListener(StudyPlanActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is read again from the bean, so it matches the type used when the holder was
        // created as long as the bean's type did not change in between.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                NormalViewHolder normal = (NormalViewHolder) holder;
                ImageLoader.loadCoverImage(context, items.get(position).getCover(), normal.ivCover);
                normal.tvTtile.setText(items.get(position).getCourseName());
                String chapterStr = "已学" + items.get(position).getLearnedLevelCount() + "章/共" + items.get(position).getTotalLevelCount() + "章";
                normal.tvChapter.setText(chapterStr);
                // When status is 0 the label depends on planStatus: any nonzero planStatus reads
                // as completed and 0 as not completed. Any nonzero status always reads as
                // completed in the theme colour.
                if (items.get(position).getStatus() == 0) {
                    if (items.get(position).getPlanStatus() != 0) {
                        normal.tvState.setText("今日目标已完成");
                        normal.tvState.setTextColor(context.getResources().getColor(R.color.theme_light));
                    } else {
                        normal.tvState.setText("今日目标未完成");
                        normal.tvState.setTextColor(context.getResources().getColor(R.color.app_theme_text_un));
                    }
                } else {
                    normal.tvState.setText("今日目标已完成");
                    normal.tvState.setTextColor(context.getResources().getColor(R.color.theme_light));
                }

                // Every bind sets new listeners, replacing those from the recycled row. Each one
                // reports the position captured at this bind.
                normal.rightLottieView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The row's SwipeMenuLayout is passed along so the listener can act on
                            // that menu.
                            listener.onSwipeMenuClick(position, normal.swipeMenuLayout);
                        }
                    }
                });
                normal.ivCalendar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCalendarClick(position);
                        }
                    }
                });
                // The row body and the study button both report onItemClick with the same
                // position.
                normal.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
                normal.btnStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });

                // On a pad the row gets 11dp side margins and a -6dp bottom margin, pulling the
                // next row up. The cast works only when relMain is the direct child of the
                // RecyclerView. Phones keep the layout's own margins.
                if (ScreenUtil.isPad(context)) {
                    RecyclerView.LayoutParams mainLayoutParams = (RecyclerView.LayoutParams) normal.relMain.getLayoutParams();
                    mainLayoutParams.setMargins(ConvertUtils.dp2px(11.0F), 0, ConvertUtils.dp2px(11.0F), ConvertUtils.dp2px(-6.0F));
                    normal.relMain.setLayoutParams(mainLayoutParams);
                }

                // Any slide of the row restarts the delete.json animation once, since the repeat
                // count is 0.
                normal.relMain.setOnScrollListener(new SlideDistanceLayout.OnScrollListener() {
                    @Override
                    public void onScroll(float distance) {
                        normal.rightLottieView.setAnimation("delete.json");
                        normal.rightLottieView.setRepeatCount(0);
                        normal.rightLottieView.playAnimation();
                    }
                });
                break;
            case 3:
                HeaderAddViewHolder addHolder = (HeaderAddViewHolder) holder;
                // The header label text comes straight from the bean's tip string.
                addHolder.btnAddPlan.setText(items.get(position).getTipStr());
                addHolder.linerAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddPlanClick();
                        }
                    }
                });
                break;
            case 4:
                HeaderFinishViewHolder finishHolder = (HeaderFinishViewHolder) holder;
                // The background is always the same drawable resource. Only the click on it is
                // forwarded, and tvShare gets no handler here.
                ImageLoader.loadResource(context, R.drawable.img_finish_plan, finishHolder.imgBg);
                finishHolder.imgBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFinishClick();
                        }
                    }
                });

                break;
            case 5:
                HeaderTimeViewHolder timeHolder = (HeaderTimeViewHolder) holder;
                // Appending "" turns the int into a String; passing the int alone would call the
                // setText overload that reads it as a resource id.
                timeHolder.tvStudyTime.setText(items.get(position).getPlanStudyTimeProgress() + "");
                TextStyleUtil.setBoldPrefix(context, timeHolder.tvDayTxt, "分钟 / 今日已学", 2);
                timeHolder.tvStudyTotal.setText(items.get(position).getTargetTimeProgress() + "分钟");

                // The percent comes from studied minutes over target minutes. For example, 30 of
                // 45 gives 66 after integer division.
                int pro = computeProgressPercent(items.get(position).getPlanStudyTimeProgress(), items.get(position).getTargetTimeProgress());
                // The progress bar and the label get the raw value, which can pass 100. For
                // example, 90 of 60 shows 150%.
                timeHolder.progressBar.setProgress(pro);
                timeHolder.tvPercent.setText(pro + "%");

                // Moves the percent label right in step with progress: at 40 it is padded by 40%
                // of SizeUtils.dp2px(145.0F), at 0 not at all, and past 100 no further than at 100.
                int leftMargin = SizeUtils.dp2px(145.0F) * Math.min(pro, 100) / 100;
                timeHolder.linerPercent.setPadding(leftMargin, 0, 0, 0);

                break;
            // Any other type leaves the holder untouched, matching the types onCreateViewHolder
            // does not handle.
            default:

                break;
        }
    }

    /**
     * Returns actCount as a whole percentage of allCount, truncated toward zero.
     */
    private int computeProgressPercent(int actCount, int allCount) {
        // A zero target returns 0 instead of dividing by zero. Zero progress also short-circuits
        // to 0.
        if (actCount == 0 || allCount == 0) {
            return 0;
        }

        return actCount * 100 / allCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null unless the type is 0, 3, 4 or 5, so an unknown type returns null despite the
        // NonNull mark.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                // Every layout is inflated with attachToRoot false, as RecyclerView adds the item
                // view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan_normal, parent, false);
                holder = new NormalViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan_header_add, parent, false);
                holder = new HeaderAddViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan_header_finish, parent, false);
                holder = new HeaderFinishViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan_header_time, parent, false);
                holder = new HeaderTimeViewHolder(view);
                break;
            default:

                break;
        }

        return holder;
    }

    /**
     * Header with the add-plan label. The whole linerAdd container takes the click.
     */
    public static class HeaderAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_add_plan)
        public TextView btnAddPlan;
        @BindView(R.id.linerAdd)
        public LinearLayout linerAdd;

        public HeaderAddViewHolder(View itemView) {
            super(itemView);
            // Binding by annotation fills the fields below. Their ids must exist in the inflated
            // layout or the bind fails.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header shown when the plan is finished: a background image and a share label.
     */
    public static class HeaderFinishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgBg)
        public ImageView imgBg;
        @BindView(R.id.tvShare)
        public TextView tvShare;

        public HeaderFinishViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header for today's study time: the minutes, the target, the progress bar and a percent label
     * moved by padding.
     */
    public static class HeaderTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        public BGAProgressBar progressBar;
        @BindView(R.id.tvStudyTime)
        public TextView tvStudyTime;
        @BindView(R.id.tvDayTxt)
        public TextView tvDayTxt;
        @BindView(R.id.tv_study_total)
        public TextView tvStudyTotal;
        @BindView(R.id.tv_percent)
        public TextView tvPercent;
        @BindView(R.id.liner_percent)
        public LinearLayout linerPercent;

        public HeaderTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Course row with cover, title, chapter count, state, study button and a swipe menu with a
     * Lottie action.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        public ImageView ivCover;
        @BindView(R.id.tvTtile)
        public TextView tvTtile;
        @BindView(R.id.ivCalendar)
        public ImageView ivCalendar;
        @BindView(R.id.tvChapter)
        public TextView tvChapter;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.btnStudy)
        public Button btnStudy;
        @BindView(R.id.content)
        public RelativeLayout itemContent;
        @BindView(R.id.right_view)
        public LottieAnimationView rightLottieView;
        @BindView(R.id.swipeMenuLayout)
        public SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.main)
        public SlideDistanceLayout relMain;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row and header clicks. Positions are adapter positions as captured at bind
     * time.
     */
    public interface StudyPlanActionListener {

        void onItemClick(int pos);

        void onCalendarClick(int pos);

        void onSwipeMenuClick(int pos, SwipeMenuLayout layout);

        void onAddPlanClick();

        void onFinishClick();

    }

}

/*
 * Binds each ranking entry to a list row. Ranks 1 to 3 show a medal image and any other rank shows
 * as text. Every row also gets the avatar, nickname and clock-in day count.
 */
package com.garvoza.classroom.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.RankingListInfoBean;

import module.base.core.util.ImageLoader;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingListInfoBean, BaseViewHolder> {

    public RankingAdapter(@Nullable List<RankingListInfoBean> data) {
        super(R.layout.item_ranking_list, data);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(@NonNull BaseViewHolder helper, RankingListInfoBean item) {
        if (item == null) return;
        // Both rank views are hidden first so a recycled row does not keep an old medal or number.
        // Each switch branch then reveals just one of them.
        helper.setVisible(R.id.ivRanking, false);
        helper.setVisible(R.id.tvRanking, false);
        int ranking=item.getRanking();
        switch (ranking) {
            case 1:
                helper.setVisible(R.id.ivRanking, true);
                helper.setImageResource(R.id.ivRanking, R.drawable.ic_no1);
                break;
            case 2:
                helper.setVisible(R.id.ivRanking, true);
                helper.setImageResource(R.id.ivRanking, R.drawable.ic_no2);
                break;
            case 3:
                helper.setVisible(R.id.ivRanking, true);
                helper.setImageResource(R.id.ivRanking, R.drawable.ic_no3);
                break;
            // Ranks above 1000 share one label and zero or negative ranks show a dash. For
            // example, 1500 shows 1000+, 0 shows -, and 57 shows 57.
            default:
                helper.setVisible(R.id.tvRanking, true);
                if (ranking>1000){
                    helper.setText(R.id.tvRanking, "1000+");
                }else {
                    helper.setText(R.id.tvRanking, ranking > 0 ? String.valueOf(ranking) : "-");
                }
                break;
        }
        ImageView imgHead = helper.getView(R.id.imgHead);
        ImageLoader.loadHeadImage(getContext(), item.getHeadimgurl(), imgHead);
        helper.setText(R.id.tvUserName, item.getNickname());
        // Appending an empty string turns the day count into text for setText.
        helper.setText(R.id.tvDayCount, item.getClockDays() + "");
    }
}

/*
 * Binds the level rows of a node-based BaseQuickAdapter tree. Each CourseLevelBean shows its name,
 * and a tap on the row passes the bean and its adapter position to the listener.
 */
package module.classroom.core.adapter.provider;

import android.view.View;


import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.study.CourseLevelBean;

/**
 * A level of the course tree; a tap hands the level to the listener.
 */
public class CourseLevelProvider extends BaseNodeProvider {

    private final OnLevelClickListener listener;

    public CourseLevelProvider(OnLevelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 2 must differ from CourseRootProvider's 1 so the adapter maps each node to the
        // right provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_level;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast is unchecked, so only CourseLevelBean nodes may be given this view type.
        helper.setText(R.id.tv_name, ((CourseLevelBean) item).getName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // With a null listener, taps do nothing.
        if (listener != null) {
            listener.onLevelClick((CourseLevelBean) data, position);
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(CourseLevelBean level, int position);
    }
}

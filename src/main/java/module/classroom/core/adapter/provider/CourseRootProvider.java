/*
 * Binds the chapter rows of the node-based course tree. Each row shows the chapter's name and an
 * arrow that marks whether its children are open, and a tap toggles them through the adapter.
 */
package module.classroom.core.adapter.provider;

import android.view.View;


import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.study.node.CourseRootNode;

/**
 * A chapter of the course tree; a tap folds or unfolds its levels.
 */
public class CourseRootProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_root;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CourseRootNode node = (CourseRootNode) item;
        helper.setText(R.id.tv_name, node.getName());
        // The arrow is 180° when expanded and 0° when collapsed. It is set on every bind because
        // rows are recycled.
        helper.getView(R.id.iv_arrow).setRotation(node.isExpanded() ? 180 : 0);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The adapter toggles the node at this position. The arrow changes only when convert runs
        // for the row again.
        getAdapter().expandOrCollapse(position);
    }
}

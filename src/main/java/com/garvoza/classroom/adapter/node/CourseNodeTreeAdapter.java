/*
 * Shows a two-level course tree: root nodes and level nodes, each drawn by its own provider.
 * getItemType maps a node's class to the type number that picks the provider. Level clicks go to
 * the listener passed in.
 */
package com.garvoza.classroom.adapter.node;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garvoza.classroom.entity.study.CourseLevelBean;
import com.garvoza.classroom.entity.study.node.CourseRootNode;

import module.classroom.core.adapter.provider.CourseLevelProvider;
import module.classroom.core.adapter.provider.CourseRootProvider;

import java.util.List;

public class CourseNodeTreeAdapter extends BaseNodeAdapter {

    public static final int DEFAULT_VIEW_TYPE = 110;


    public CourseNodeTreeAdapter(CourseLevelProvider.OnLevelClickListener listener) {
        // The providers are registered here, and their item types must equal the numbers
        // getItemType returns, or no provider matches a row.
        addNodeProvider(new CourseRootProvider());
        addNodeProvider(new CourseLevelProvider(listener));
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof CourseRootNode) {
            return 1;
        } else if (node instanceof CourseLevelBean) {
            return 2;
        }
        // A node of any other class yields -1, which matches neither registered type.
        return -1;
    }
}

/*
 * A leaf entry in a course tree that holds only a title string, which is fixed by the constructor
 * and has no setter.
 */
package com.garvoza.classroom.entity.study.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 *  课程子项Node
 */
public class CourseItemNode extends BaseNode {

    public String title;

    public CourseItemNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returning null gives this node no children, so there is nothing to expand beneath it.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}

/*
 * A leaf of the course chapter tree used by the BaseNode node adapter, holding id, name and
 * videoUrl.
 */
package com.garvoza.classroom.entity.study;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.io.Serializable;
import java.util.List;

/**
 * 课程关卡（章节树的叶子）
 */
public class CourseLevelBean extends BaseNode implements Serializable {

    public String id;
    public String name;
    public String videoUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returning null means the node has no children, so the tree treats it as a leaf and has
     * nothing to expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}

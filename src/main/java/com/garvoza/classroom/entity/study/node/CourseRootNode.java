/*
 * Models an expandable top-level course entry that Gson fills from the id, name, sort and
 * levelList keys. In the tree adapter its children are its CourseLevelBean entries. Expansion
 * state comes from BaseExpandNode, while the child list is rebuilt from levelList each time it is
 * requested.
 */
package com.garvoza.classroom.entity.study.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;
import com.garvoza.classroom.entity.study.CourseLevelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 *  课程根目录Node
 */
public class CourseRootNode extends BaseExpandNode implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("levelList")
    public List<CourseLevelBean> levelList;

    @SerializedName("name")
    public String name;

    @SerializedName("sort")
    public int sort;

    /**
     * Without a SerializedName, Gson uses the key childNode; getChildNode overwrites this field on
     * every call anyway, so values stored here by other code do not last.
     */
    public List<BaseNode> childNode;


    public String getId() {
        return id;
    }

    public List<CourseLevelBean> getLevelList() {
        return levelList;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelList(List<CourseLevelBean> levelList) {
        this.levelList = levelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Builds a new list holding every entry of levelList in the same order and stores it in
     * childNode; levelList must be non-null here, since addAll(null) throws NullPointerException.
     * The addAll compiles only because CourseLevelBean is a BaseNode.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        childNode =  new ArrayList<>();
        childNode.addAll(levelList);
        return childNode;
    }

}

/*
 * Message about the course catalog in one of two shapes: one shows or hides the catalog with its
 * node list, the other picks an entry to play by index and id.
 */
package com.garvoza.classroom.entity.event;

import com.garvoza.classroom.entity.study.node.CourseRootNode;

import java.util.List;

public class CatalogEvent {

    public String id;
    public int indexPlay;
    public boolean isShowCatalog;
    public List<CourseRootNode> nodeList;
    /**
     * No constructor or setter here sets moduleId, so it is only filled by a direct write to the
     * public field.
     */
    public String moduleId;

    //是否展示目录
    public CatalogEvent(boolean isShowCatalog, List<CourseRootNode> nodeList) {
        // In this shape id stays null and indexPlay stays 0, so an index of 0 here does not mean
        // the first entry was chosen.
        this.isShowCatalog = isShowCatalog;
        this.nodeList = nodeList;
    }

    //选择播放的PositionId
    public CatalogEvent(int indexPlay, String id, boolean isShowCatalog) {
        this.isShowCatalog = isShowCatalog;
        this.id = id;
        this.indexPlay = indexPlay;
    }

    public int getIndexPlay() {
        return indexPlay;
    }

    public String getId() {
        return id;
    }

    public List<CourseRootNode> getNodeList() {
        return nodeList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPlay(int indexPlay) {
        this.indexPlay = indexPlay;
    }

    public boolean isShowCatalog() {
        return isShowCatalog;
    }

    public void setNodeList(List<CourseRootNode> nodeList) {
        this.nodeList = nodeList;
    }

    public void setShowCatalog(boolean showCatalog) {
        isShowCatalog = showCatalog;
    }
}

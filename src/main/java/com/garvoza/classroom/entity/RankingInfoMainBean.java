/*
 * Nests the rows as pageList.list. Either level is null when unset, so readers must check both
 * before iterating.
 */
package com.garvoza.classroom.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡排行
 */
public class RankingInfoMainBean implements Serializable {

    public PageList pageList;

    public PageList getPageList() {
        return pageList;
    }

    public static class PageList implements Serializable {
        public List<RankingListInfoBean> list;

        public List<RankingListInfoBean> getList() {
            return list;
        }
    }
}

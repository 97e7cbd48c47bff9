/*
 * One ranking row holding ranking, headimgurl, nickname and clockDays, exposed through getters.
 * Unset ints read 0 and unset strings read null.
 */
package com.garvoza.classroom.entity;

import java.io.Serializable;

/**
 * 打卡排行条目
 */
public class RankingListInfoBean implements Serializable {

    public int ranking;
    public String headimgurl;
    public String nickname;
    public int clockDays;

    public int getRanking() {
        return ranking;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getClockDays() {
        return clockDays;
    }
}

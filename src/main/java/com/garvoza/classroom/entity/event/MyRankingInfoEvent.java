/*
 * Carries one user's ranking row (type, avatar URL, nickname, clock-in days, rank and a flag),
 * with getters that swap missing values for display defaults while the fields keep the raw values.
 */
package com.garvoza.classroom.entity.event;

import android.text.TextUtils;

public class MyRankingInfoEvent {
    public int type;
    public String headImgUrl;
    public String nickname;
    /**
     * Boxed so a missing value can be null; the getters below turn null into 0.
     */
    public Integer clockDays;
    public Integer ranking;
    /**
     * Starts true, and both the five-argument and no-argument constructors leave it so; only the
     * six-argument constructor or the setter can make it false.
     */
    public boolean isWorthy = true;

    public MyRankingInfoEvent(int type, String headImgUrl, String nickname, Integer clockDays, Integer ranking, boolean isWorthy) {
        this.type = type;
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
        this.clockDays = clockDays;
        this.ranking = ranking;
        this.isWorthy = isWorthy;
    }

    public MyRankingInfoEvent(int type, String headImgUrl, String nickname, Integer clockDays, Integer ranking) {
        this.type = type;
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
        this.clockDays = clockDays;
        this.ranking = ranking;
    }

    public MyRankingInfoEvent() {

    }

    public Integer getClockDays() {
        // A null count gives 0, so a row with no data shows 0 days, yet the field itself still
        // holds null.
        return clockDays == null ? 0 : clockDays;
    }

    public String getHeadImgUrl() {

        // When the URL is null or empty, an empty string is returned instead. The nickname
        // getter falls back to "-" the same way.
        return TextUtils.isEmpty(headImgUrl) ? "" : headImgUrl;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "-" : nickname;
    }

    public Integer getRanking() {

        // A null rank also gives 0, so a missing rank cannot be told apart from a stored 0.
        return ranking == null ? 0 : ranking;
    }

    public int getType() {
        return type;
    }

    public boolean isWorthy() {
        return isWorthy;
    }

    public void setClockDays(Integer clockDays) {
        this.clockDays = clockDays;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorthy(boolean worthy) {
        isWorthy = worthy;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getter results, so a null nickname shows as null here
        // rather than "-".
        return "MyRankingInfoEvent{" +
                "type=" + type +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", clockDays=" + clockDays +
                ", ranking=" + ranking +
                ", isWorthy=" + isWorthy +
                '}';
    }
}

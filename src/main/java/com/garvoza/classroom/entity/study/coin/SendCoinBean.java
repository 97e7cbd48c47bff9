/*
 * Carries two coin counts for a grant, the current count in miaowCoin and the following one in
 * nextMiaowCoin, as public Serializable fields with plain accessors.
 */
package com.garvoza.classroom.entity.study.coin;

import java.io.Serializable;

/**
 *  发放后的数量
 */
public class SendCoinBean implements Serializable {

    public int miaowCoin;

    public int nextMiaowCoin;

    public int getMiaowCoin() {
        return miaowCoin;
    }

    public int getNextMiaowCoin() {
        return nextMiaowCoin;
    }

    public void setMiaowCoin(int miaowCoin) {
        this.miaowCoin = miaowCoin;
    }

    public void setNextMiaowCoin(int nextMiaowCoin) {
        this.nextMiaowCoin = nextMiaowCoin;
    }
}

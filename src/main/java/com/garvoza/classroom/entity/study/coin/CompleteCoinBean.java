/*
 * Holds the coin reward returned after a course is completed: a coin count, a relation id string
 * and an integer type. Each value is a public field with a plain getter and setter, and the class
 * is Serializable so instances can travel by Java serialization.
 */
package com.garvoza.classroom.entity.study.coin;

import java.io.Serializable;

/**
 *  完成课程获得咪币返回
 */
public class CompleteCoinBean implements Serializable {

    public int miaowCoin;

    public String relaId;//	关系Id

    public int type;//	类型

    public int getMiaowCoin() {
        return miaowCoin;
    }

    public String getRelaId() {
        return relaId;
    }

    public int getType() {
        return type;
    }

    public void setMiaowCoin(int miaowCoin) {
        this.miaowCoin = miaowCoin;
    }

    public void setRelaId(String relaId) {
        this.relaId = relaId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

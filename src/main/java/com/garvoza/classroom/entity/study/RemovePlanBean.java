/*
 * Wraps one planId, set only in the constructor.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 关闭计划
 */
public class RemovePlanBean implements Serializable {

    public String planId;

    public RemovePlanBean(String planId) {
        this.planId = planId;
    }

    public String getPlanId() {
        return planId;
    }
}

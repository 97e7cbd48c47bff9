/*
 * The contract check result: a needContract flag plus status and applyStatus ints. Unset fields
 * read false and 0.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 合同检查
 */
public class CheckContractBean implements Serializable {

    public boolean needContract;
    public int status;
    public int applyStatus;

    public boolean isNeedContract() {
        return needContract;
    }

    public int getStatus() {
        return status;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}

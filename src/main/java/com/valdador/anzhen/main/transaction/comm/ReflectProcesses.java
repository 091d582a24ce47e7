/*
 * Serializable step of an approval flow, holding the approver name, finish time, remark and
 * attached pictures.
 */
package com.valdador.anzhen.main.transaction.comm;

import com.valdador.anzhen.main.reflect.Comm.UpdataUserReflect;

import java.io.Serializable;
import java.util.List;

/**
 * 审批流程的一步：审批人、时间、意见和图片
 */
public class ReflectProcesses implements Serializable {
    private String assignUserName;
    /**
     * The time is kept as the raw string it was given, with no parsing.
     */
    private String finishDt;
    private String remark;
    /**
     * May be null when a step has no pictures, since no default list is created.
     */
    private List<UpdataUserReflect> processPictures;

    public String getAssignUserName() {
        return assignUserName;
    }

    public String getFinishDt() {
        return finishDt;
    }

    public String getRemark() {
        return remark;
    }

    public List<UpdataUserReflect> getProcessPictures() {
        return processPictures;
    }
}

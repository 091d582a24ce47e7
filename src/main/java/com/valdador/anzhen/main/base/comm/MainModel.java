/*
 * Serializable holder of four read-only counts for the main screen: unread notices, evaluations,
 * unread feedback and items to do. Each count is 0 if never set.
 */
package com.valdador.anzhen.main.base.comm;

import java.io.Serializable;

public class MainModel implements Serializable {
    private int noticeUnreadNum;
    private int evaluateNum;
    private int reflectFeedbackUnreadNum;
    private int undoNum;

    public int getNoticeUnreadNum() {
        return noticeUnreadNum;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public int getReflectFeedbackUnreadNum() {
        return reflectFeedbackUnreadNum;
    }

    public int getUndoNum() {
        return undoNum;
    }
}

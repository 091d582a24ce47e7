/*
 * Holds one feedback entry as plain strings plus a local expand flag, with a getter and a setter
 * for each field and no checks. FeedbackAdapter reads it to fill one row.
 */
package com.valdador.anzhen.main.feedback.model;

public class FeedbackItemModel {
    /**
     * 反馈ID
     */
    private String reflectFeedbackId;
    /**
     * 反馈人名称
     */
    private String feedbackUserName;
    /**
     * 反馈主题
     */
    private String userReflectTitle;
    /**
     * 反馈内容
     */
    private String feedbackContent;
    /**
     * 反馈时间
     */
    private String feedbackDt;
    /**
     * 是否已读(TRUE,已读;FALSE,未读;)
     */
    private String hasRead;
    /**
     * This flag is not one of the described feedback fields. When it is true, the adapter shows
     * the extra line and the down-arrow image; otherwise it shows the right-arrow image. Its
     * setter is named setIsShow.
     */
    private boolean isShow;

    public String getReflectFeedbackId() {
        return reflectFeedbackId;
    }

    public void setReflectFeedbackId(String reflectFeedbackId) {
        this.reflectFeedbackId = reflectFeedbackId;
    }

    public String getFeedbackUserName() {
        return feedbackUserName;
    }

    public void setFeedbackUserName(String feedbackUserName) {
        this.feedbackUserName = feedbackUserName;
    }

    public String getUserReflectTitle() {
        return userReflectTitle;
    }

    public void setUserReflectTitle(String userReflectTitle) {
        this.userReflectTitle = userReflectTitle;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * The time is kept as a string and is only formatted when shown: the adapter passes it to
     * DateUtils.getDate with the pattern yyyy-MM-dd HH:mm.
     */
    public String getFeedbackDt() {
        return feedbackDt;
    }

    public void setFeedbackDt(String feedbackDt) {
        this.feedbackDt = feedbackDt;
    }

    /**
     * The adapter compares this value to "TRUE" exactly, case included, so "true" or null counts
     * as unread.
     */
    public String getHasRead() {
        return hasRead;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}

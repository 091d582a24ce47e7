/*
 * Serializable holder for one notice's string fields: two ids, a title, a send date, a sender name
 * and a read flag. InformDetailActivity reads it from intent extras under "informModelist" and,
 * depending on the login role, takes either noticeId or noticeLogId as the id to request.
 */
package com.valdador.anzhen.main.inform.Comm;

import java.io.Serializable;

public class InformModelist implements Serializable{
	/**
	 * Unlike every other field here, this one has no initializer, so it is null until setNoticeId
	 * is called.
	 */
	String noticeId;
    String noticeLogId="";
	String title="";
	String sendDt="";
	String senderName="";
    String isRead="";


    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }


    public String getNoticeLogId() {
        return noticeLogId;
    }

    public void setNoticeLogId(String noticeLogId) {
        this.noticeLogId = noticeLogId;
    }

    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSendDt() {
		return sendDt;
	}

	public void setSendDt(String sendDt) {
		this.sendDt = sendDt;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}
	
}

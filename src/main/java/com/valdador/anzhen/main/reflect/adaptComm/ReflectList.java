/*
 * Serializable row model for a reflection or inquiry record: its id, title, time, user name and
 * evaluation flag, all strings with plain getters and setters. Being Serializable lets a row
 * travel in a Bundle, as the detail page intent does.
 */
package com.valdador.anzhen.main.reflect.adaptComm;

import java.io.Serializable;

/**
 * 反思记录、询问记录的列表项
 */
public class ReflectList implements Serializable{
	/**
	 * 反思记录询问记录ID
	 */
	String userReflectId = "";
	
	/**
	 * 标题
	 */
	String title;
	
	/**
	 * 反思或询问时间
	 */
	String reflectDt;
	
	/**
	 * 询问用园或反思园所
	 */
	String reflectUserName;
	
	/**
	 * 是否已评价
	 */
	String isEvaluate = "";

	public String getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(String isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	/**
	 * Starts as an empty string, as does isEvaluate, while the other fields start as null.
	 */
	public String getUserReflectId() {
		return userReflectId;
	}

	public void setUserReflectId(String userReflectId) {
		this.userReflectId = userReflectId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReflectDt() {
		return reflectDt;
	}

	public void setReflectDt(String reflectDt) {
		this.reflectDt = reflectDt;
	}

	public String getReflectUserName() {
		return reflectUserName;
	}

	public void setReflectUserName(String reflectUserName) {
		this.reflectUserName = reflectUserName;
	}
}

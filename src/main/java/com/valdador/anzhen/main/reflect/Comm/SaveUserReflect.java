/*
 * Carries one record as strings together with a list of ReflectPictures entries, through plain
 * accessors that neither validate nor convert. It implements Serializable, so serializing it also
 * serializes the elements of that list. The id, text, address, status and audio fields start as
 * empty strings, while latitude, lontitude and the picture list start as null.
 */
package com.valdador.anzhen.main.reflect.Comm;

import java.io.Serializable;
import java.util.List;

public class SaveUserReflect implements Serializable{
    private String reflectId = "";
    private String userReflectId = "";
    private String detail = "";
    private String title = "";
    private String reflectAddress = "";
    private String reflectStatus = "";
    /**
     * Null until setReflectPictures runs, so readers must check for null before iterating.
     */
    private List<ReflectPictures> reflectPictures;
    private String reflectAudioName="";
    private String reflectAudio="";
    /**
     * The coordinates are stored as text with no initializer, so both stay null until set, and any
     * numeric parsing falls to the caller.
     */
    private String latitude;
    private String lontitude;

    public String getReflectId() {
        return reflectId;
    }

    public void setReflectId(String reflectId) {
        this.reflectId = reflectId;
    }

    public String getUserReflectId() {
        return userReflectId;
    }

    public void setUserReflectId(String userReflectId) {
        this.userReflectId = userReflectId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReflectAddress() {
        return reflectAddress;
    }

    public void setReflectAddress(String reflectAddress) {
        this.reflectAddress = reflectAddress;
    }

    public String getReflectStatus() {
        return reflectStatus;
    }

    public void setReflectStatus(String reflectStatus) {
        this.reflectStatus = reflectStatus;
    }

    public List<ReflectPictures> getReflectPictures() {
        return reflectPictures;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list afterwards show through
     * getReflectPictures.
     */
    public void setReflectPictures(List<ReflectPictures> reflectPictures) {
        this.reflectPictures = reflectPictures;
    }

    public String getReflectAudioName() {
        return reflectAudioName;
    }

    public void setReflectAudioName(String reflectAudioName) {
        this.reflectAudioName = reflectAudioName;
    }

    public String getReflectAudio() {
        return reflectAudio;
    }

    public void setReflectAudio(String reflectAudio) {
        this.reflectAudio = reflectAudio;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
    }


}

/*
 * One recording as shown on screen, with a visibility flag, a duration, a path, a type and a name.
 */
package com.valdador.anzhen.main.showVoice.Comm;

/**
 * 显示的一段录音，numS 为 -1 表示还没有时长
 */
public class ShowTalk {
    /**
     * Starts false, so a new entry is hidden until set.
     */
    private boolean bShow = false;
    /**
     * -1 is the marker for "no duration yet". Anything that formats this value must handle -1
     * before showing it as seconds.
     */
    private int numS = -1;
    /**
     * Path, type and name start as empty strings, not null.
     */
    private String path = "";
    private String type = "";
    private String name = "";

    public boolean isbShow() {
        return bShow;
    }

    public void setbShow(boolean bShow) {
        this.bShow = bShow;
    }

    public int getNumS() {
        return numS;
    }

    public void setNumS(int numS) {
        this.numS = numS;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

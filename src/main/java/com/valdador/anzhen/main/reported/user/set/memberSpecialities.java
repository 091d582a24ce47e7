/*
 * Serializable entry pairing a family member's name with a speciality. Both fields start as empty
 * strings.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 家庭成员特长。
 */
public class memberSpecialities implements Serializable {

    private String name = ""; //姓名
    private String habit = ""; //特长

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHabit() {
        return habit;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

}

/*
 * Holds military-service and volunteering information: two string flags and a list of volunteers
 * entries that starts empty and is returned by reference.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab6 implements Serializable {

    private List<volunteers> volunteers =  new ArrayList<com.valdador.anzhen.main.reported.user.set.volunteers>();

    private String ifServeInTheArmy = "";

    private String ifVolunteer = "";

    /**
     * These accessor names drop the "if" prefix of the field they read and write, so
     * JavaBeans-style tools that derive property names from getters see serveInTheArmy rather than
     * ifServeInTheArmy.
     */
    public String getServeInTheArmy() {
        return ifServeInTheArmy;
    }

    public void setServeInTheArmy(String serveInTheArmy) {
        this.ifServeInTheArmy = serveInTheArmy;
    }

    public String getOwnerName() {
        return ifVolunteer;
    }

    public void setOwnerName(String ownerName) {
        this.ifVolunteer = ownerName;
    }

    public List<com.valdador.anzhen.main.reported.user.set.volunteers> getVolunteers() {
        return volunteers;
    }

    public void setVolunteers(List<com.valdador.anzhen.main.reported.user.set.volunteers> volunteers) {
        this.volunteers = volunteers;
    }
}

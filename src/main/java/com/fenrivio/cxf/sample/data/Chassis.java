/*
 * Serializable value holding a chassis id and its owner id, passed into and returned from the
 * module's remote calls; both fields stay null until their setters are called.
 */
package com.fenrivio.cxf.sample.data;

import java.io.Serializable;

public class Chassis implements Serializable {

    private static final long serialVersionUID = 1L;

    private String chassisID;

    private String ownerID;

    public String getChassisID() {
        return chassisID;
    }

    public void setChassisID(String chassisID) {
        this.chassisID = chassisID;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    @Override
    public String toString() {
        // The duplicate and invalid chassis exceptions put this text into their messages, and a
        // null field prints as null.
        return "Chassis [chassisID=" + chassisID + ", ownerID=" + ownerID + "]";
    }

}

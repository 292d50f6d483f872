/*
 * Serializable result of one module call: a numeric code, a status word, a message and the chassis
 * found, if any. In the tests a good call gives 200 with SUCCESS, and a refused add gives 412 or
 * 500 with ERROR and a non-null message. A lookup that matches nothing still gives 200, with a
 * null chassis.
 */
package com.fenrivio.cxf.sample.data;

import java.io.Serializable;

public class ChassisResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at 0 until it is set; the tests expect 200, 412 or 500.
     */
    private int responseCode;

    private String responseStatus;

    private String responseMessage;

    /**
     * Null when the lookup found nothing, which includes a blank or unknown id.
     */
    private Chassis chassis;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Chassis getChassis() {
        return chassis;
    }

    public void setChassis(Chassis chassis) {
        this.chassis = chassis;
    }

    @Override
    public String toString() {
        // Nests the chassis's own toString, so a missing chassis prints as chassis=null.
        return "ChassisResponse [responseCode=" + responseCode + ", responseStatus=" + responseStatus
                + ", responseMessage=" + responseMessage + ", chassis=" + chassis + "]";
    }

}

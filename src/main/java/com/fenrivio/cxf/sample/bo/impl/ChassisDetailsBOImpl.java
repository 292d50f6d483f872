/*
 * Stateless EJB that turns chassis DAO results and exceptions into ChassisResponse objects. Each
 * response carries an HTTP status code, a SUCCESS or ERROR status and, on failure, the exception
 * message. Each method builds a response preset to 200 and SUCCESS, then calls the injected DAO.
 * The response fields are overwritten only when the DAO throws, so DAO exceptions reach callers
 * only as response fields.
 */
package com.fenrivio.cxf.sample.bo.impl;

import com.fenrivio.cxf.sample.bo.ChassisDetailsBO;
import com.fenrivio.cxf.sample.dao.ChassisDetailsDAO;
import com.fenrivio.cxf.sample.data.Chassis;
import com.fenrivio.cxf.sample.data.ChassisResponse;
import com.fenrivio.cxf.sample.exception.DuplicateChassisException;

import javax.ejb.EJB;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless(name="ChassisDetailsBO")
@Remote(ChassisDetailsBO.class)
public class ChassisDetailsBOImpl implements ChassisDetailsBO {

    private final Logger LOGGER = LoggerFactory.getLogger(ChassisDetailsBOImpl.class);

    /**
     * Injected by bean name, so a DAO bean must be registered as ChassisDetailsDAO.
     */
    @EJB(beanName="ChassisDetailsDAO")
    ChassisDetailsDAO chassisDetailsDAO;

    public ChassisResponse getChassisDetails(String chassisId) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getChassisDetails chassisId::" + chassisId);
        }
        // The success values are set up front and change only in the catch block, so a lookup
        // where the DAO returns null still answers 200 SUCCESS with a null chassis.
        ChassisResponse response = new ChassisResponse();
        response.setResponseCode(Response.Status.OK.getStatusCode());
        response.setResponseStatus("SUCCESS");
        try {
            Chassis chassis = chassisDetailsDAO.getChassisDetails(chassisId);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("returning chassis::" + chassis);
            }
            response.setChassis(chassis);
        } catch(Exception e) {
            LOGGER.error("Error getting chassis details", e);
            response.setResponseCode(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode());
            response.setResponseStatus("ERROR");
            response.setResponseMessage(e.getMessage());
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("chassis::" + response);
        }
        return response;
    }

    @Override
    public ChassisResponse addChassis(Chassis chassis) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("addChassis chassis::" + chassis);
        }
        ChassisResponse response = new ChassisResponse();
        response.setResponseCode(Response.Status.OK.getStatusCode());
        response.setResponseStatus("SUCCESS");
        try {
            chassisDetailsDAO.insertChassis(chassis);
        } catch (DuplicateChassisException e) {
            LOGGER.error("Error inserting chassis data::" + chassis, e);
            response.setResponseCode(Response.Status.PRECONDITION_FAILED.getStatusCode());
            response.setResponseStatus("ERROR");
            response.setResponseMessage(e.getMessage());
        } catch (Exception e) {
            LOGGER.error("Error inserting chassis data::" + chassis, e);
            response.setResponseCode(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode());
            response.setResponseStatus("ERROR");
            response.setResponseMessage(e.getMessage());
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("inserted the record the response::" + response);
        }

        return response;
    }

}

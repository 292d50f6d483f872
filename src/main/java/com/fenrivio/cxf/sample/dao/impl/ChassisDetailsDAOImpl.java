/*
 * Stateless EJB that resolves chassis IDs against two JPA tables and writes new IDs into the cache
 * table. Lookups check the daily feed table first and fall back to the owner cache table, both
 * matched on the chassis code. Inserts refuse any ID already present in either table, so a chassis
 * added through here exists only in the cache table. The two private finders serve both reads and
 * writes, and each returns null rather than throwing when no row exists.
 */
package com.fenrivio.cxf.sample.dao.impl;

import com.fenrivio.cxf.sample.dao.ChassisDetailsDAO;
import com.fenrivio.cxf.sample.data.Chassis;
import com.fenrivio.cxf.sample.entities.ChassisOwnerCache;
import com.fenrivio.cxf.sample.entities.ChassisPoolEquipment;
import com.fenrivio.cxf.sample.exception.DuplicateChassisException;
import com.fenrivio.cxf.sample.exception.InvalidChassisException;
import com.fenrivio.cxf.sample.helper.ChassisDataHelper;

import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless(name="ChassisDetailsDAO")
@Remote(ChassisDetailsDAO.class)
public class ChassisDetailsDAOImpl implements ChassisDetailsDAO {

    private static Logger LOGGER = LoggerFactory.getLogger(ChassisDetailsDAOImpl.class);
    
    @PersistenceContext
    protected EntityManager entityManager;
    
    @Override
    public Chassis getChassisDetails(String chassisId) {
        Chassis chassis = null;
        // Null or blank IDs skip every lookup, and the method returns null.
        if (chassisId != null && chassisId.trim().length() > 0) {

            //Checking helper data
            chassis = ChassisDataHelper.getInstance().getChassis(chassisId);

            //Checking data from DailyFeed
            ChassisPoolEquipment chassisPoolEquipment = getChassisInfoFromDailyFeed(chassisId);
            // A feed row wins over both the helper result and the cache, so the helper's chassis
            // is returned only when neither table has a row.
            if (chassisPoolEquipment != null) {
                chassis = new Chassis();
                // Only the code and owner code from the composite key are copied, and the other
                // feed columns are ignored.
                chassis.setChassisID(chassisPoolEquipment.getId().getCode());
                chassis.setOwnerID(chassisPoolEquipment.getId().getOwnerCode());
            }
            else {
                //Check in the ChassisOwnerCache
                ChassisOwnerCache chassisOwnerCache = getChassisInfoFromCache(chassisId);
                if (chassisOwnerCache != null) {
                    chassis = new Chassis();
                    chassis.setChassisID(chassisOwnerCache.getEqmastCode());
                    chassis.setOwnerID(chassisOwnerCache.getEqownerCode());
                }
            }
        }

        return chassis;
    }
    
    @Override
    public void insertChassis(Chassis chassis) throws Exception {
        // Both IDs must be non-null and non-empty after trim, so an ID of "  " is rejected with
        // InvalidChassisException.
        if (chassis != null
                && chassis.getChassisID() != null && chassis.getChassisID().trim().length() > 0
                && chassis.getOwnerID() != null && chassis.getOwnerID().trim().length() > 0) {

            // Because && short-circuits, the cache table is queried only when the feed has no row.
            if (getChassisInfoFromDailyFeed(chassis.getChassisID()) == null
                    && getChassisInfoFromCache(chassis.getChassisID()) == null) {
                putChassisInfoIntoCache(chassis);
            } else {                
                // A match in either table raises DuplicateChassisException, which the business
                // layer reports as 412.
                throw new DuplicateChassisException(chassis);
            }
        } else {
            throw new InvalidChassisException(chassis);
        }
    }
    
    private ChassisPoolEquipment getChassisInfoFromDailyFeed(String chassisId) {
        ChassisPoolEquipment chassisPoolEquipment = null;
        // With setMaxResults(1), getSingleResult cannot fail on several matches; only an empty
        // result throws, as NoResultException.
        try {
            // The code may exist under more than one owner code; the first row found is taken.
            chassisPoolEquipment = (ChassisPoolEquipment) entityManager.createQuery("from ChassisPoolEquipment cpe where cpe.id.code = :code")
                    .setParameter("code", chassisId).setMaxResults(1).getSingleResult();
        } catch (NoResultException e) {
            // Only the no-row case is absorbed here; any other query failure propagates to the
            // caller.
            LOGGER.info("No record found in ChassisPoolEquipment for chassisId [" + chassisId + "]");
        }
        
        if (chassisPoolEquipment != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Found chassis unit in ChassisPoolEquipment table for chassisId::" + chassisId);
            }
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Did not find chassis unit in ChassisPoolEquipment table for chassisId::" + chassisId);
            }
        }
        
        return chassisPoolEquipment;
    }

    private ChassisOwnerCache getChassisInfoFromCache(String chassisId) {
        ChassisOwnerCache chassisOwnerCache;
        
        try {
            // find looks up by the primary key, eqmast_code, and returns null when no row matches.
            chassisOwnerCache = entityManager.find(ChassisOwnerCache.class, chassisId);
        } catch (Exception e) {
            // Any failure from find counts as a missing row, so the caller carries on as if the
            // chassis were unknown.
            chassisOwnerCache = null;
            LOGGER.info("No record found in ChassisOwnerCache for chassisId [" + chassisId + "]");
        }
        
        if (chassisOwnerCache != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Found chassis unit in ChassisOwnerCache table::" + chassisId);
            }
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Did not find chassis unit ["+ chassisId + "] in ChassisOwnerCache table.");
            }
        }

        return chassisOwnerCache;
    }
    
    private void putChassisInfoIntoCache(Chassis chassis) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Trying to store chassis unit in ChassisOwnerCache table::" + chassis);
        }

        // One Calendar instant feeds both audit columns, so the date and time describe the same
        // moment.
        Calendar currCal = GregorianCalendar.getInstance();

        ChassisOwnerCache chassisOwnerCache = new ChassisOwnerCache();
        chassisOwnerCache.setEqmastCode(chassis.getChassisID());
        chassisOwnerCache.setEqownerCode(chassis.getOwnerID());
        // Rows written here are stamped with the fixed login WEBSVC.
        chassisOwnerCache.setAlogin("WEBSVC");
        chassisOwnerCache.setAdate(currCal.getTime());
        chassisOwnerCache.setAtime(new Time(currCal.getTimeInMillis()));

        // persist joins the container transaction, and the row is written at flush or commit, so a
        // database error may surface after this method returns.
        entityManager.persist(chassisOwnerCache);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Successfully stored chassis unit in ChassisOwnerCache table::" + chassis);
        }
    }
}

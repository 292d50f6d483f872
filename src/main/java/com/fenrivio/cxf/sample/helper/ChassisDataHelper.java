package com.fenrivio.cxf.sample.helper;

import com.fenrivio.cxf.sample.data.Chassis;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Helper data: chassis id to owner id, read once from chassis-data.properties on the classpath.
 */
public class ChassisDataHelper {

    private static final ChassisDataHelper INSTANCE = new ChassisDataHelper();

    private final Properties owners = new Properties();

    private ChassisDataHelper() {
        try (InputStream in = ChassisDataHelper.class.getResourceAsStream("/chassis-data.properties")) {
            owners.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read chassis-data.properties", e);
        }
    }

    public static ChassisDataHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the chassis with its owner, or null when the helper data does not hold the id.
     */
    public Chassis getChassis(String chassisId) {
        String ownerId = owners.getProperty(chassisId);
        if (ownerId == null) {
            return null;
        }
        Chassis chassis = new Chassis();
        chassis.setChassisID(chassisId);
        chassis.setOwnerID(ownerId);
        return chassis;
    }

}

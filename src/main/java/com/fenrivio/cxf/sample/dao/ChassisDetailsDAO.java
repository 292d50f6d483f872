/*
 * Data-access contract: read one chassis by ID, or insert one, which may throw.
 */
package com.fenrivio.cxf.sample.dao;

import com.fenrivio.cxf.sample.data.Chassis;

public interface ChassisDetailsDAO {

    Chassis getChassisDetails(String chassisId);

    void insertChassis(Chassis chassis) throws Exception;

}

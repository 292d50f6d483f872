/*
 * Business contract to fetch a chassis by ID or add one, each returning a status-bearing response.
 */
package com.fenrivio.cxf.sample.bo;

import com.fenrivio.cxf.sample.data.Chassis;
import com.fenrivio.cxf.sample.data.ChassisResponse;

public interface ChassisDetailsBO {

    public ChassisResponse getChassisDetails(String chassisId);

    public ChassisResponse addChassis(Chassis chassis);

}

package com.fenrivio.cxf.sample;

import com.fenrivio.cxf.sample.bo.ChassisDetailsBO;
import com.fenrivio.cxf.sample.data.Chassis;
import com.fenrivio.cxf.sample.data.ChassisResponse;

import java.io.File;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Example host and caller, not part of the module: boots the module in embedded OpenEJB (standing in
 * for the application server) on an H2 database (standing in for the production database), runs one
 * call of ChassisDetailsBO and prints the response.
 */
public class ChassisDetailsExample {

    /** Creates the schemas of the module's tables. */
    static final String INIT = ";INIT=CREATE SCHEMA IF NOT EXISTS TRK\\;CREATE SCHEMA IF NOT EXISTS COM";

    static EJBContainer startContainer(String jdbcUrl) {
        Properties properties = new Properties();
        properties.put("chassisDS", "new://Resource?type=DataSource");
        properties.put("chassisDS.JdbcDriver", "org.h2.Driver");
        properties.put("chassisDS.JdbcUrl", jdbcUrl);
        properties.put(EJBContainer.MODULES, new File("target/classes"));
        return EJBContainer.createEJBContainer(properties);
    }

    static ChassisDetailsBO lookup(EJBContainer container) throws NamingException {
        return (ChassisDetailsBO) container.getContext().lookup("java:global/chassis-details/ChassisDetailsBO");
    }

    static Chassis chassis(String chassisId, String ownerId) {
        Chassis chassis = new Chassis();
        chassis.setChassisID(chassisId);
        chassis.setOwnerID(ownerId);
        return chassis;
    }

    public static void main(String[] args) throws Exception {
        boolean get = args.length == 2 && "get".equals(args[0]);
        boolean add = args.length == 3 && "add".equals(args[0]);
        if (!get && !add) {
            System.err.println("usage: get ID | add ID OWNER");
            System.exit(1);
        }
        EJBContainer container = startContainer(System.getProperty("chassis.jdbcUrl", "jdbc:h2:./target/chassis" + INIT));
        try {
            ChassisDetailsBO chassisDetailsBO = lookup(container);
            ChassisResponse response;
            if (get) {
                response = chassisDetailsBO.getChassisDetails(args[1]);
            } else {
                response = chassisDetailsBO.addChassis(chassis(args[1], args[2]));
            }
            System.out.println(response);
        } finally {
            container.close();
        }
    }

}

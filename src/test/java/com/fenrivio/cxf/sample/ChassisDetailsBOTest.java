/*
 * Integration test that calls the chassis module through its remote interface, in an embedded
 * container backed by a single H2 in-memory database. Each test seeds data, either by inserting
 * daily-feed rows with JDBC or by calling addChassis, and then checks the responses. It expects
 * 200 and SUCCESS for lookups and adds, 412 for duplicates, 500 for invalid input, and a null
 * chassis when nothing matches. Lookups prefer the feed, then the owner cache, then the helper
 * data. The container starts once before all tests and closes after them, and rows stay in the
 * database across tests.
 */
package com.fenrivio.cxf.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fenrivio.cxf.sample.ChassisDetailsExample.chassis;

import com.fenrivio.cxf.sample.bo.ChassisDetailsBO;
import com.fenrivio.cxf.sample.data.Chassis;
import com.fenrivio.cxf.sample.data.ChassisResponse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the module through its remote interface in the embedded container. Daily-feed rows, which the
 * module only reads, go in with plain JDBC on the same in-memory database.
 */
public class ChassisDetailsBOTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so the
     * container's data source and the JDBC helpers here see the same tables for the whole class;
     * INIT adds the schema creation.
     */
    private static final String URL = "jdbc:h2:mem:chassis;DB_CLOSE_DELAY=-1" + ChassisDetailsExample.INIT;

    private static EJBContainer container;

    private static ChassisDetailsBO chassisDetailsBO;

    @BeforeClass
    public static void start() throws Exception {
        // Started once for all tests; because they share the database and JUnit fixes no order,
        // each test uses chassis ids of its own.
        container = ChassisDetailsExample.startContainer(URL);
        chassisDetailsBO = ChassisDetailsExample.lookup(container);
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    /**
     * Writes a feed row directly, since the module only reads that table, so this is the only way
     * to seed it.
     */
    private static void feed(String code, String ownerCode) throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, "sa", "");
                PreparedStatement statement = connection.prepareStatement(
                        "insert into com.chassis_pool_equipment (code, owner_code) values (?, ?)")) {
            statement.setString(1, code);
            statement.setString(2, ownerCode);
            statement.executeUpdate();
        }
    }

    /**
     * Passes only if the lookup returns exactly this id and owner; a response without a chassis
     * fails here with a NullPointerException.
     */
    private static void assertFound(String chassisId, String ownerId) {
        ChassisResponse response = chassisDetailsBO.getChassisDetails(chassisId);
        assertEquals(200, response.getResponseCode());
        assertEquals("SUCCESS", response.getResponseStatus());
        assertEquals(chassisId, response.getChassis().getChassisID());
        assertEquals(ownerId, response.getChassis().getOwnerID());
    }

    /**
     * Checks only that an error message is present, not its text.
     */
    private static void assertError(int code, ChassisResponse response) {
        assertEquals(code, response.getResponseCode());
        assertEquals("ERROR", response.getResponseStatus());
        assertNotNull(response.getResponseMessage());
    }

    /**
     * Counts all owner-cache rows; other tests add rows too, so callers compare a before and an
     * after count instead of a fixed number.
     */
    private static int cacheRows() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, "sa", "");
                ResultSet rs = connection.createStatement().executeQuery("select count(*) from trk.chzownercache")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void getChassisDetailsReturnsTheFeedOwner() throws Exception {
        feed("GET1", "OWNA");
        assertFound("GET1", "OWNA");
    }

    @Test
    public void addChassisWritesAStampedCacheRow() throws Exception {
        // Truncated to whole seconds because the stored time keeps only seconds; a stamp in the
        // same second as the call must not count as earlier.
        LocalDateTime before = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        ChassisResponse response = chassisDetailsBO.addChassis(chassis("ADD1", "OWNB"));
        assertEquals(200, response.getResponseCode());
        assertEquals("SUCCESS", response.getResponseStatus());
        assertFound("ADD1", "OWNB");

        try (Connection connection = DriverManager.getConnection(URL, "sa", "");
                ResultSet rs = connection.createStatement().executeQuery(
                        "select alogin, adate, atime from trk.chzownercache where eqmast_code = 'ADD1'")) {
            assertTrue(rs.next());
            assertEquals("WEBSVC", rs.getString(1));
            // Date and time sit in separate columns and are joined here to compare them with the
            // window around the call.
            LocalDateTime stamped = rs.getDate(2).toLocalDate().atTime(rs.getTime(3).toLocalTime());
            assertTrue(stamped + " before " + before, !stamped.isBefore(before));
            // The database rounds the time to whole seconds.
            assertTrue(stamped + " after now", !stamped.isAfter(LocalDateTime.now().plusSeconds(1)));
        }
    }

    @Test
    public void lookupOrderIsFeedThenCacheThenHelperData() throws Exception {
        // FNVZ100001 is in the helper data with owner FNVO.
        assertFound("FNVZ100001", "FNVO");
        // The add result is not checked; the next lookup shows the cache row now wins over the
        // helper data for this id.
        chassisDetailsBO.addChassis(chassis("FNVZ100001", "CACHEO"));
        assertFound("FNVZ100001", "CACHEO");
        feed("FNVZ100001", "FEEDO");
        assertFound("FNVZ100001", "FEEDO");
    }

    @Test
    public void blankOrUnknownIdIsSuccessWithoutChassis() {
        // A null id, a whitespace-only id and an id found in no source all give SUCCESS with no
        // chassis, not an error.
        for (String chassisId : new String[] {null, "  ", "UNKNOWN1"}) {
            ChassisResponse response = chassisDetailsBO.getChassisDetails(chassisId);
            assertEquals(200, response.getResponseCode());
            assertEquals("SUCCESS", response.getResponseStatus());
            assertNull(response.getChassis());
        }
    }

    /**
     * Two feed rows under one code: the lookup returns one of the two owners, with no fixed
     * choice, and adding that code is refused as a duplicate.
     */
    @Test
    public void codeUnderTwoFeedOwnersIsFoundAndADuplicate() throws Exception {
        feed("TWO1", "OWNC");
        feed("TWO1", "OWND");
        ChassisResponse response = chassisDetailsBO.getChassisDetails("TWO1");
        assertEquals(200, response.getResponseCode());
        assertEquals("TWO1", response.getChassis().getChassisID());
        assertTrue(response.getChassis().getOwnerID().matches("OWN[CD]"));
        assertError(412, chassisDetailsBO.addChassis(chassis("TWO1", "OWNE")));
    }

    /**
     * DUP1 is held by the feed, DUP2 by the cache after a good add; in both cases a second add
     * fails with 412 and the lookup still returns the first owner.
     */
    @Test
    public void chassisHeldByEitherTableIsADuplicate() throws Exception {
        feed("DUP1", "OWNE");
        assertError(412, chassisDetailsBO.addChassis(chassis("DUP1", "OWNF")));
        assertFound("DUP1", "OWNE");

        chassisDetailsBO.addChassis(chassis("DUP2", "OWNG"));
        assertError(412, chassisDetailsBO.addChassis(chassis("DUP2", "OWNH")));
        assertFound("DUP2", "OWNG");
    }

    @Test
    public void blankOrMissingIdOrOwnerIsRefused() throws Exception {
        // Counted first so the final check holds whatever rows other tests have added.
        int rows = cacheRows();
        // A null chassis, a null or whitespace id, and a null or whitespace owner must each get
        // code 500.
        Chassis[] invalid = {null, chassis(null, "OWNI"), chassis(" ", "OWNI"), chassis("BAD1", null), chassis("BAD1", " ")};
        for (Chassis chassis : invalid) {
            assertError(500, chassisDetailsBO.addChassis(chassis));
        }
        // No refused chassis may leave a cache row behind.
        assertEquals(rows, cacheRows());
    }

}

/*
 * JPA entity for the pool equipment table, the daily feed the DAO checks first. Its key combines
 * chassis code and owner code, so one code can appear under several owners. The DAO matches on the
 * code alone and reads only the key. The other fields are two sets of date, time and login stamps
 * (a- and u-prefixed), an off-hire date and a pool string.
 */
package com.fenrivio.cxf.sample.entities;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="com.chassis_pool_equipment")
public class ChassisPoolEquipment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Composite key whose equality rules are defined in ChassisPoolEquipmentPK.
     */
    @EmbeddedId
    private ChassisPoolEquipmentPK id;

    @Temporal(TemporalType.DATE)
    private Date adate;

    private String alogin;

    private Time atime;

    /**
     * The DATE temporal type keeps only the calendar day, as it does for adate and udate.
     */
    @Temporal(TemporalType.DATE)
    private Date offhire;

    private String pool;

    @Temporal(TemporalType.DATE)
    private Date udate;

    private String ulogin;

    private Time utime;

    public ChassisPoolEquipmentPK getId() {
        return id;
    }

    public void setId(ChassisPoolEquipmentPK id) {
        this.id = id;
    }

    public Date getAdate() {
        return adate;
    }

    public void setAdate(Date adate) {
        this.adate = adate;
    }

    public String getAlogin() {
        return alogin;
    }

    public void setAlogin(String alogin) {
        this.alogin = alogin;
    }

    public Time getAtime() {
        return atime;
    }

    public void setAtime(Time atime) {
        this.atime = atime;
    }

    public Date getOffhire() {
        return offhire;
    }

    public void setOffhire(Date offhire) {
        this.offhire = offhire;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public String getUlogin() {
        return ulogin;
    }

    public void setUlogin(String ulogin) {
        this.ulogin = ulogin;
    }

    public Time getUtime() {
        return utime;
    }

    public void setUtime(Time utime) {
        this.utime = utime;
    }

}

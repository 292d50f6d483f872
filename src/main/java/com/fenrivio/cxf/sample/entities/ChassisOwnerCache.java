/*
 * JPA entity for the owner cache table, keyed by the chassis code in eqmast_code, with a required
 * owner code plus audit date, time and login columns. The DAO reads it by primary key and creates
 * new rows in it.
 */
package com.fenrivio.cxf.sample.entities;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * The persistent class for the trk.chzownercache database table.
 * 
 */
@Entity
@Table(name="trk.chzownercache")
public class ChassisOwnerCache implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @NotNull
    @Column(name="eqmast_code")
    private String eqmastCode;

    /**
     * Stored as a date only; the time of day goes in the separate atime column.
     */
    @Temporal(TemporalType.DATE)
    private Date adate;

    private String alogin;

    private Time atime;

    @NotNull
    @Column(name="eqowner_code")
    private String eqownerCode;

    public String getEqmastCode() {
        return this.eqmastCode;
    }

    public void setEqmastCode(String eqmastCode) {
        this.eqmastCode = eqmastCode;
    }

    public Date getAdate() {
        return this.adate;
    }

    public void setAdate(Date adate) {
        this.adate = adate;
    }

    public String getAlogin() {
        return this.alogin;
    }

    public void setAlogin(String alogin) {
        this.alogin = alogin;
    }

    public Time getAtime() {
        return this.atime;
    }

    public void setAtime(Time atime) {
        this.atime = atime;
    }

    public String getEqownerCode() {
        return this.eqownerCode;
    }

    public void setEqownerCode(String eqownerCode) {
        this.eqownerCode = eqownerCode;
    }

}

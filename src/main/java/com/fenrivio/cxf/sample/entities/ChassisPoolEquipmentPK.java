/*
 * Embeddable composite key of chassis code and owner code, with value equality over both fields so
 * JPA can compare and hash keys.
 */
package com.fenrivio.cxf.sample.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

@Embeddable
public class ChassisPoolEquipmentPK implements Serializable {

    private static final long serialVersionUID = 4899606604834721473L;

    @NotNull
    private String code;

    /**
     * Defaults to empty, and the setter maps null to empty, so equals and hashCode can call
     * methods on this field.
     */
    @NotNull
    @Column(name="owner_code")
    private String ownerCode = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode == null ? "" : ownerCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChassisPoolEquipmentPK)) {
            return false;
        }
        ChassisPoolEquipmentPK castOther = (ChassisPoolEquipmentPK) other;
        return this.code.equals(castOther.code) && this.ownerCode.equals(castOther.ownerCode);
    }

    public int hashCode() {
        // For example, code "A" with an empty owner gives (17*31+65)*31+0 = 18352.
        final int prime = 31;
        int hash = 17;
        hash = hash * prime + this.code.hashCode();
        hash = hash * prime + this.ownerCode.hashCode();
        return hash;
    }

}

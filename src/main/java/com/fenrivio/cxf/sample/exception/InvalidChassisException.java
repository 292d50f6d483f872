package com.fenrivio.cxf.sample.exception;

import com.fenrivio.cxf.sample.data.Chassis;

/**
 * The chassis is missing, or its id or owner is blank.
 */
public class InvalidChassisException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidChassisException(Chassis chassis) {
        super("Invalid chassis::" + chassis);
    }

}

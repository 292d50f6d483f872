package com.fenrivio.cxf.sample.exception;

import com.fenrivio.cxf.sample.data.Chassis;

/**
 * The chassis id is already held by the daily feed or the owner cache.
 */
public class DuplicateChassisException extends Exception {

    private static final long serialVersionUID = 1L;

    public DuplicateChassisException(Chassis chassis) {
        super("Duplicate chassis::" + chassis);
    }

}

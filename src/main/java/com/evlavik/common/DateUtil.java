package com.evlavik.common;

import java.util.Date;

/**
 * Date helpers for the db models.
 */
public class DateUtil {

    /** The current date and time. */
    public static Date getCurrentDate() {
        return new Date();
    }
}

/*
 * Holds the full name of the MAPS_RECEIVE permission as a string constant.
 */
package com.renmerix.sbsmschool;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.renmerix.sbsmschool.permission.MAPS_RECEIVE";
    }
}

/*
 * Keys stored inside the global preference file, such as the first-install timestamp that Utils
 * reads and writes.
 */
package com.melvitra.base;

public class PreferenceId {
    public static final String FIRST_INSTALL_MILLIS = "first_install_millis";
    public static final String RATE_POP_TIMES = "rate_pop_times";
}

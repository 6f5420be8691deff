/*
 * Holds constants and mutable statics that screens read and write while the process lives. The
 * statics are not saved, so they return to null or false whenever the process starts again.
 */
package com.galdano.seven.util;

import java.util.List;

import model.EpgProgram;

/** App-wide constants and the few values that screens share while the app runs. */
public class Config {

    /** The application id; also the name of the app's preferences file. */
    public static final String BUNDLE_ID = "com.galdano.seven";

    /** Build flavor and variant; no build here sets one. */
    public static final String flavor = "";
    public static final String variant = "";

    /** The player's default user agent: the platform's own HTTP agent. */
    public static final String DEFAULT_USER_AGENT = System.getProperty("http.agent", "");

    /** The VPN panel key; no build here sets one. */
    public static final String key = "";

    /** Programmes of the XMLTV guide once it is loaded. */
    public static List<EpgProgram> epgPrograms;

    /**
     * These flags have no synchronization and are shared by every screen that touches them.
     */
    public static boolean loggedIn;
    public static boolean resumeEnabled;
    public static boolean sessionStarted;
}

/*
 * Reads the panel's base address from a system property once, when the class loads; the field is
 * public, static and not final, so other code can also replace it at run time.
 */
package com;

/**
 * The panel's base address. It comes from the system property "panel.url" (a setting that points
 * it at a server of this machine's choosing); unset, it is http://127.0.0.1/.
 */
public class PanelUrl {

    public static String _panelUrl = System.getProperty("panel.url", "http://127.0.0.1/");
}

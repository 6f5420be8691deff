/*
 * Reports a named request's outcome: its body, or a code and message.
 */
package com.galdano.seven.util;

public interface UpdateResultListener {
    public abstract void reportSuccess(String value, String name);
    public abstract void reportResult(int code, String message, String name);
}

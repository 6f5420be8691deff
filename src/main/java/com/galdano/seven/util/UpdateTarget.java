/*
 * Marker type with no methods; it only types a request's target object.
 */
package com.galdano.seven.util;

public interface UpdateTarget {
}

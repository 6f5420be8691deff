/*
 * Holds one row's ten column values as untyped fields, so readers must cast each value to its
 * column's type.
 */
package com.google.android.gms.internal.ads;

/**
 * One saved multi-screen row: ten columns in table order, the four slot URLs and then their
 * titles after the first two columns.
 */
public class MultiScreenRow {
    public Object y, z, url1, url2, url3, url4, title1, title2, title3, title4;
}

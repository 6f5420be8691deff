package com.google.android.gms.internal.ads;

/**
 * One saved multi-screen row (the app's own record, placed here by its compiler): ten columns in
 * table order, the four slot URLs in A to D and their titles in E to H.
 */
public class zd {
    public Object y, z, A, B, C, D, E, F, G, H;
}

/*
 * Holds the app's one custom permission name as a compile-time string constant.
 */
package com.velrolia.dailyfreeinternetdata;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.velrolia.dailyfreeinternetdata.permission.C2D_MESSAGE";
    }
}

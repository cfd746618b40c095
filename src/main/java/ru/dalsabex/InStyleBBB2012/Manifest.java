/*
 * Holds the app's maps-receive permission name as a string constant.
 */
package ru.dalsabex.InStyleBBB2012;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "ru.dalsabex.InStyleBBB2012.permission.MAPS_RECEIVE";
    }

}

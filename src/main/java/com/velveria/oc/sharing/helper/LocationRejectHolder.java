/*
 * Holds one process-wide boolean, named for rejecting location, on a single instance created when
 * the class loads and reached through getInstance; it reads false until setRejectLocation is
 * called.
 */
package com.velveria.oc.sharing.helper;

import com.prilania.shield.ChangeQuickRedirect;

public class LocationRejectHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final LocationRejectHolder instance = new LocationRejectHolder();
    private boolean rejectLocation;


    private LocationRejectHolder() {
    }

    public static LocationRejectHolder getInstance() {
        return instance;
    }

    public boolean isRejectLocation() {
        return this.rejectLocation;
    }

    public void setRejectLocation(boolean rejectLocation) {
        this.rejectLocation = rejectLocation;
    }
}

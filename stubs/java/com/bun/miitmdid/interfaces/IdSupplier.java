// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the device-id supplier interface.
package com.bun.miitmdid.interfaces;

import android.app.Activity;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getAAID();

    String getVAID();

    void requestOAIDPermission(Activity activity, int requestCode);

    boolean isSupportRequestOAIDPermission();
}

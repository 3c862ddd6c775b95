// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): a supplier that has no ids.
package com.bun.miitmdid.pojo;

import android.app.Activity;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public void requestOAIDPermission(Activity activity, int requestCode) {
    }

    @Override
    public boolean isSupportRequestOAIDPermission() {
        return false;
    }
}

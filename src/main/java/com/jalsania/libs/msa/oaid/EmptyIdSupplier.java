/*
 * An IdSupplier that reports no support and no limit, returns empty strings for every id, and does
 * nothing when asked to request permission.
 */
package com.jalsania.libs.msa.oaid;

import android.app.Activity;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Empty {@link IdSupplier} that supplies no ids
 *
 */
public class EmptyIdSupplier implements IdSupplier {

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

    /**
     * A no-op, matching isSupportRequestOAIDPermission returning false.
     */
    @Override
    public void requestOAIDPermission(Activity activity, int i) {
    }

    @Override
    public boolean isSupportRequestOAIDPermission() {
        return false;
    }

}

/*
 * A car-link client built on the base client; it passes its context and looper up and always
 * reports one fixed client name.
 */
package com.oplus.ocs.carlink;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.api.BaseClient;

public final class CarLinkClient extends BaseClient {

    protected CarLinkClient(final Context context, final Looper looper) {
        super(context, looper);
    }

    @Override
    public final String getClientName() {
        return "CAR_LINK_CLIENT";
    }

}

/*
 * Builds the CarLinkClient for the Api registration from the context and looper only; the client
 * settings and the extra object argument are not used.
 */
package com.oplus.ocs.carlink;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.api.Api;

import settings.ClientSettings;

public final class CarLinkClientFactory extends Api.AbstractClientBuilder {
    CarLinkClientFactory() {
    }

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object o) {
        return new CarLinkClient(context, looper);
    }
}

/*
 * Lazily created singleton entry point to the car-link capability, built against a static Api made
 * of a CarLinkClientFactory and a client key, with settings taken from the package name and
 * version code. The base class delivers a capability result through checkAuthResult, which sets
 * the authorized flag. initSdk, checkPermission and checkPermitBit all return false until that
 * flag is set. When it is set, initSdk starts the inner manager's initializer on the application
 * context. reset calls releaseClientKey and then addThis2Cache.
 */
package com.oplus.ocs.carlink;

import android.content.Context;

import com.oplus.ocs.base.common.CapabilityInfo;
import com.oplus.ocs.base.common.Feature;
import com.oplus.ocs.base.common.api.Api;
import com.oplus.ocs.base.common.api.OplusApi;
import com.oplus.ocs.carlink.inner.CarLinkInnerManager;
import com.oplus.ocs.carlink.inner.SdkInitializer;
import com.oplus.ocs.carlink.utils.Logger2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import settings.ClientSettings;

public final class CarLinkUnitClient extends OplusApi<Api.ApiOptions.NoOptions, CarLinkUnitClient> {
    private static final String TAG = "CarLinkUnitClient";

    private static final String SDK_VERSION = "1.2.0";
    private static final int VERSION_CODE = 1200;
    /**
     * Passed into the client settings; nothing in this class adds to it, so the settings carry an
     * empty feature list.
     */
    private static final List<Feature> features = new ArrayList<>();

    private static final Api.ClientKey<CarLinkClient> clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<CarLinkClient, Api.ApiOptions.NoOptions> clientBuilder =
            new CarLinkClientFactory();

    private static final Api<Api.ApiOptions.NoOptions> api =
            new Api<>("CarLinkClient.API", clientBuilder, clientKey);
    /**
     * Set by the first getInstance call and reused after that; guarded by the synchronized
     * getInstance.
     */
    private static CarLinkUnitClient instance = null;
    private boolean authorized = false;
    private Context context;
    private CarLinkInnerManager innerManager;

    private CarLinkUnitClient(@NonNull Context context) {
        super(context,
                api,
                null,
                new ClientSettings(context.getPackageName(),
                        VERSION_CODE, features));
        this.context = context;
        innerManager = CarLinkInnerManager.getInstance();
    }

    protected static synchronized CarLinkUnitClient getInstance(
            @NonNull Context context) {

        // A later call ignores the context it is given and returns the existing instance after
        // calling addThis2Cache on it.
        if (null != instance) {
            instance.addThis2Cache();
            return instance;
        }

        Logger2.debug(TAG, "start connect");
        instance = new CarLinkUnitClient(context);

        return instance;
    }

    @Override
    protected final void checkAuthResult(CapabilityInfo capabilityInfo) {
        Logger2.debug(TAG, "callback result");
        // Only auth code 1001 counts as authorized; any other code, including one from a later
        // callback, clears the flag again.
        authorized = capabilityInfo.getAuthResult().getCode() == 1001;
    }

    /**
     * Initializes the sdk.
     * The return value indicates if initialization was successful
     * And whether the app is an authorized app
     *
     * @return true : means initialized successfully & app has been authorized
     * false : means initialized failure or app has not been authorized
     */
    @Deprecated
    public final boolean initSdk() {
        if (authorized) {
            CarLinkInnerManager manager = innerManager;
            Context context = this.context;
            Logger2.debug("CarLinkSdk_CarLinkInnerManager", "initSdk");
            if (context == null) {
                Logger2.error("CarLinkSdk_CarLinkInnerManager",
                        "Context value is null when called init sdk");
                return false;
            }
            // Skipped when the manager already reports initialized; the initializer is created on
            // first need and then reused.
            if (!manager.initialized) {
                if (manager.initializer == null) {
                    manager.initializer = new SdkInitializer();
                }
                manager.initializer.init(context.getApplicationContext());
            }
            // Returns true whenever authorized and the context is non-null, whether or not init
            // ran in this call.
            return true;
        }
        return false;
    }

    @Override
    public final int getVersion() {
        return 10407;
    }

    @Override
    public final boolean hasFeature(final String feature) {
        // Reports every feature as supported, whatever the argument.
        return true;
    }

    /**
     * The incoming permission BIT is checked.
     *
     * @param permitBit PermitBit to check.
     * @return True means have PermitBit, otherwise false.
     */
    public final boolean checkPermission(final int permitBit, final String packageName) {
        // Short-circuits, so the inner manager check runs only after authorization.
        return authorized && CarLinkInnerManager.checkPermissionForCompany(context, permitBit, packageName);
    }

    @Override
    protected final void init() {
    }

    /**
     * The incoming permission BIT is checked.
     *
     * @param permitBit PermitBit to check.
     * @return True means have PermitBit, otherwise false.
     */
    public final boolean checkPermitBit(final int permitBit) {
        return authorized && CarLinkInnerManager.checkPermitBit(context, permitBit);
    }

    public final void reset() {
        Logger2.debug(TAG, "resetPermitBits");
        // Calls the same addThis2Cache that getInstance uses on reuse, right after the client key
        // is released.
        releaseClientKey();
        addThis2Cache();
    }
}

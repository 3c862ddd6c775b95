/*
 * Cloud-car operations that each take a Context; CloudCarManagerImpl runs each one as a content
 * provider action and returns its outcome.
 */
package com.vivo.car.networking.sdk.nearby.api.cloudcar;

import android.content.Context;

import com.vivo.car.networking.sdk.nearby.bean.cloudcar.CloudCarResult;

public interface ICloudCarManager {
    CloudCarResult activate(Context context, String code, boolean jumpWalletIfSuccess);

    CloudCarResult deactivate(Context context);

    CloudCarResult isActivated(Context context);

    boolean updateCarVin(Context context, String carUUID, String cloudCarVin);
}

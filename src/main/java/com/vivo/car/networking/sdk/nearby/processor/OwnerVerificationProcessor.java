/*
 * Starts owner verification through the account manager held by the CarLinkSDK singleton. It
 * passes on the OwnerVerificationArgs read from the request bundle, then replies with a RESULT
 * boolean once verification finishes. A null bundle or a missing account manager means no
 * verification and no reply.
 */
package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.bean.OwnerVerificationArgs;
import com.vivo.car.networking.sdk.nearby.api.account.AbsAccountManager;
import com.vivo.car.networking.sdk.util.LogUtil;

public final class OwnerVerificationProcessor extends DefaultProcessor {

    private static final String TAG = "OwnerVerification";

    @Override
    public void request(String actionName, Bundle bundle, final MessageCallback callback) throws RemoteException {
        if (bundle == null) {
            return;
        }

        LogUtil.d(TAG, "on start owner verify");

        AbsAccountManager accountManager = CarLinkSDK.getInstance().getAccountManager();
        if (accountManager != null) {
            // Bundles from IPC need a class loader that knows the SDK's own Parcelable classes
            // before getParcelable can rebuild OwnerVerificationArgs.
            bundle.setClassLoader(this.getClass().getClassLoader());
            // If the key is absent this is null, and null is passed on to the account manager.
            OwnerVerificationArgs ownerVerificationArgs =
                    bundle.getParcelable("OWNER_VERIFICATION_ARGS");

            accountManager.onStartOwnerVerifyActivity(ownerVerificationArgs, new AbsAccountManager.VerifyResult() {
                @Override
                public void onVerifyFinished(boolean isSuccess) {
                    try {
                        // A new reply bundle shadows the request parameter; isSuccess is its only
                        // content.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("RESULT", isSuccess);
                        callback.onComplete(bundle);
                    } catch (RemoteException e) {
                        LogUtil.e(TAG, "onActivityFinished err", e);
                    }
                }
            });
        }
    }
}

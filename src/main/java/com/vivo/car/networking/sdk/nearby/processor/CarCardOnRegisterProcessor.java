/*
 * Answers two queries by asking an ICarCardRegistrable and sends its asynchronous answers back
 * through a MessageCallback as bundles. A registration outcome is sent as the ordinal of a
 * RegisterResultType. A readiness answer is sent as a boolean plus, when the car is not ready, a
 * nested error bundle. Every reply goes through the onComplete helper, which logs and swallows
 * delivery errors. A null registrable or any other action gets no reply.
 */
package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.sdk.nearby.api.ICarCardRegistrable;
import com.vivo.car.networking.sdk.util.LogUtil;

public final class CarCardOnRegisterProcessor extends DefaultProcessor {

    private static final String TAG = "CarCardOnRegisterProcessor";
    private final ICarCardRegistrable registrable;


    public CarCardOnRegisterProcessor(ICarCardRegistrable registrable) {
        this.registrable = registrable;
    }

    /**
     * Catches every Exception, including RemoteException or a null callback, so a failed delivery
     * does not propagate into the registrable's result thread.
     */
    private void onComplete(final MessageCallback callback, Bundle bundle) {
        try {
            LogUtil.d(TAG, "onComplete, 0, bundle=" + bundle);
            LogUtil.d(TAG, "onComplete, 1, callback=" + callback);
            callback.onComplete(bundle);
            LogUtil.d(TAG, "onComplete, 2");
        } catch (Exception e) {
            LogUtil.e(TAG, "onComplete exception", e);
        }
    }

    @Override
    public void request(String _action, Bundle _bundle, final MessageCallback callback) throws RemoteException {

        LogUtil.d(TAG, "request, action=" + _action);

        // The action is logged before this check, so ignored requests still show up in the log.
        if (registrable == null) {
            return;
        }

        switch (_action) {
            //监听车控APP是否注册了车卡
            case "ACTION_CAR_CARD_ON_REGISTER":
                registrable.onCarCardRegister(new ICarCardRegistrable.IRegisterResult() {
                    @Override
                    public void onRegisterFailed(ICarCardRegistrable.RegisterResultType registerResultType) {
                        LogUtil.d(TAG, "onRegisterFailed");
                        Bundle bundle = new Bundle();
                        // Sending the ordinal means the receiver must share the same constant
                        // order; reordering RegisterResultType changes the meaning of sent values.
                        bundle.putInt("REGISTER_RESULT_TYPE", registerResultType.ordinal());
                        onComplete(callback, bundle);
                    }

                    @Override
                    public void onRegisterSuccess() {
                        LogUtil.d(TAG, "onRegisterSuccess");
                        Bundle bundle = new Bundle();
                        // Success uses the same key as failure, so the receiver tells them apart
                        // only by comparing with SUCCESS's ordinal.
                        bundle.putInt("REGISTER_RESULT_TYPE", ICarCardRegistrable.RegisterResultType.SUCCESS.ordinal());
                        onComplete(callback, bundle);
                    }
                });
                break;

                // 向车控端请求获取车是否可用
            case "ACTION_CHECK_CAR_IS_READY":
                registrable.onCheckCarIsReady(new ICarCardRegistrable.ICheckCarReadyResult() {

                    @Override
                    public void onCarNotReady(ICarCardRegistrable.NotReadyErrorInfo errorInfo) {
                        Bundle bundle = new Bundle();
                        // Receivers must read this exact key name.
                        bundle.putBoolean("CHAR_IS_READY", false);
                        // errorInfo must be non-null; it writes itself into a fresh Bundle that is
                        // nested under its own key.
                        bundle.putBundle("CAR_NOT_READY_ERROR_INFO", errorInfo.writeToBundle(new Bundle()));
                        onComplete(callback, bundle);
                    }

                    @Override
                    public void onCarReady() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("CHAR_IS_READY", true);
                        onComplete(callback, bundle);
                    }
                });
                break;
        }
    }
}

/*
 * Routes car-control actions to an AbsControlManager. The deeplink and nearby-control actions go
 * through the manager's card click listener, and an IResult adapter turns each answer into a
 * bundle for the MessageCallback. The status-update and visibility actions are direct calls that
 * never reply. Nearby control records when it started and asks the manager to refresh status if
 * the answer takes more than five seconds. With a null manager, nothing happens.
 */
package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.Locale;

public final class ControlProcessor extends DefaultProcessor {

    private final static String TAG = "ControlProcessor";

    private final AbsControlManager controlManager;

    public ControlProcessor(AbsControlManager manager) {
        this.controlManager = manager;
    }

    @Override
    public void request(String action, Bundle _bundle, final MessageCallback callback)
            throws RemoteException {
        // With no manager the request is dropped and the callback is never called.
        if (controlManager == null) {
            return;
        }

        // Read once for every action; a missing key gives null, and _bundle must be non-null.
        final String CARUUID = _bundle.getString("CARUUID");
        final String CAR_TYPE_CODE = _bundle.getString("CAR_TYPE_CODE");
        final String OPERATION_CODE = _bundle.getString("OPERATION_CODE");

        LogUtil.v(TAG, String.format(Locale.getDefault(), "request(%s), uuid=%s, typeCode=%s, opCode=%s",
                action, CARUUID, CAR_TYPE_CODE, OPERATION_CODE));

        switch (action) {
            case "ACTION_CAR_CTRL_DEEPLINK":
                LogUtil.d(TAG, "onDeepLink");
                // For deeplinks, completion replies with RESULT_CODE and TOAST, while sendUrl
                // replies with only DEEPLINK.
                controlManager.getCardOnClickListener().onClick(CARUUID, CAR_TYPE_CODE, OPERATION_CODE, new ICardOnClickListener.IResult() {
                    @Override
                    public void onComplete(int resultCode, String toast) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("RESULT_CODE", resultCode);
                        bundle.putString("TOAST", toast);
                        try {
                            callback.onComplete(bundle);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "onDeepLink onComplete fail:", e);
                        }
                    }

                    @Override
                    public void sendUrl(String url) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DEEPLINK", url);
                        LogUtil.d(TAG, "onRequestDeepLink.sendUrl=" + url);
                        try {
                            callback.onComplete(bundle);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "onDeepLink onComplete fail:", e);
                        }
                    }

                    @Override
                    public void onComplete(int resultCode, String toast, String tts) {
                        // tts is discarded; the reply matches the two-argument form.
                        onComplete(resultCode, toast);
                    }
                });
                break;

            case "ACTION_CAR_NEARBY_CONTROL":
                LogUtil.d(TAG, "onButtonCarControl, operationCode=" + OPERATION_CODE);
                controlManager.getCardOnClickListener().onClick(CARUUID, CAR_TYPE_CODE, OPERATION_CODE, new ICardOnClickListener.IResult() {
                    /**
                     * 从调用控制开始
                     */
                    final long startControlTime = SystemClock.elapsedRealtime();

                    @Override
                    public void onComplete(int resultCode, String toast) {
                        // Passes an empty string, so the TTS key holds "" rather than null in this
                        // path.
                        onComplete(resultCode, toast, "");
                    }

                    @Override
                    public void onComplete(int resultCode, String toast, String tts) {
                        //超过5s响应就均更新状态
                        if (SystemClock.elapsedRealtime() - startControlTime > 5000) {
                            controlManager.updateStatus(CARUUID);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("RESULT_CODE", resultCode);
                        bundle.putString("TOAST", toast);
                        bundle.putString("TTS", tts);

                        LogUtil.d(TAG, String.format(Locale.getDefault(),
                                "onButtonCarControl.onComplete, resultCode=%d, toast=%s", resultCode, toast));

                        try {
                            callback.onComplete(bundle);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "onButtonCarControl onComplete fail: ", e);
                        }
                    }

                    @Override
                    public void sendUrl(String url) {
                        Bundle bundle = new Bundle();
                        // A URL answer to a control request sends only RESULT_CODE 1; the url is
                        // not forwarded.
                        bundle.putInt("RESULT_CODE", 1);
                        try {
                            callback.onComplete(bundle);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "onButtonCarControl onComplete fail:", e);
                        }
                    }
                });
                break;

            // The three direct-call actions below reply to nobody; callback stays unused.
            case "ACTION_UPDATE_STATUS":
                LogUtil.d(TAG, "updateStatus");
                controlManager.updateStatus(CARUUID);
                break;

            case "ACTION_CTRL_CARD_VISIBLE":
                LogUtil.d(TAG, "onCardVisible");
                controlManager.onCardVisible(CARUUID);
                break;

            case "ACTION_CTRL_CARD_INVISIBLE":
                LogUtil.d(TAG, "onCardInvisible");
                controlManager.onCardInvisible(CARUUID);
                break;

            // Unknown actions are ignored with no reply.
            default:
                break;
        }
    }
}

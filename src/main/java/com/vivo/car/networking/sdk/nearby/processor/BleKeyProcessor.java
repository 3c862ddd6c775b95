/*
 * Turns Bluetooth-key card requests, each given as an action string plus a bundle, into calls on
 * an AbsBleDetector. Visibility notifications reach the detector only when the bundle's p_type
 * matches the kind of action. The control and deeplink actions both go to the detector's card
 * click listener, each with its own IResult adapter. That adapter turns the result into a bundle
 * for the MessageCallback. With no detector, or with an unknown action, nothing is called and the
 * callback never fires.
 */
package com.vivo.car.networking.sdk.nearby.processor;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.sdk.nearby.api.ICardOnClickListener;
import com.vivo.car.networking.sdk.nearby.api.ble.AbsBleDetector;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.Locale;

public final class BleKeyProcessor extends DefaultProcessor {

    private static final String TAG = "BleKeyProcessor";

    private static final String P_TYPE = "p_type";
    /**
     * The visible actions require p_type 0 and the invisible action requires 1; any other value
     * makes the notification a no-op.
     */
    private static final int P_TYPE_BLE_CARD_VISISBLE = 0;
    private static final int P_TYPE_BLE_CARD_INVISIBLE = 1;

    private final AbsBleDetector bleDetector;

    public BleKeyProcessor(AbsBleDetector bleDetector) {
        this.bleDetector = bleDetector;
    }

    @Override
    public void request(String action, Bundle _bundle, MessageCallback callback) throws RemoteException {
        // With no detector the request is ignored and the caller gets no reply.
        if (bleDetector == null) {
            return;
        }

        // All three keys are read for every action, and a missing key yields null; _bundle itself
        // must be non-null.
        final String CARUUID = _bundle.getString("CARUUID");
        final String CAR_TYPE_CODE = _bundle.getString("CAR_TYPE_CODE");
        final String OPERATION_CODE = _bundle.getString("OPERATION_CODE");

        LogUtil.v(TAG, String.format(Locale.getDefault(), "request(%s), uuid=%s, typeCode=%s, opCode=%s",
                action, CARUUID, CAR_TYPE_CODE, OPERATION_CODE));

        switch (action) {
            case "ACTION_NOTIFY_BLE_CARD_VIS_STATUS": // 蓝牙卡片可见性变化通知
                // Bundle.getInt returns 0 for an absent key, so a bundle without p_type counts as
                // visible here.
                if (_bundle.getInt(P_TYPE) == P_TYPE_BLE_CARD_VISISBLE) {
                    bleDetector.onBleCardVisible();
                }
                break;

            case "ACTION_NOTIFY_BLE_CARD_VIS_STATUS_WITH_CARUUID": // 蓝牙卡片可见性变化通知 带CARUUID
                if (_bundle.getInt(P_TYPE) == P_TYPE_BLE_CARD_VISISBLE) {
                    bleDetector.onBleCardVisible(CARUUID);
                }
                break;
            case "ACTION_NOTIFY_BLE_CARD_IN_VIS_STATUS":
                // This branch needs p_type set to 1 explicitly; a missing key reads as 0 and is
                // ignored.
                if (_bundle.getInt(P_TYPE) == P_TYPE_BLE_CARD_INVISIBLE) {
                    bleDetector.onBleCardInvisible(CARUUID);
                }
                break;

            case "ACTION_BLE_KEY_CTRL":
                LogUtil.d(TAG, "onButtonCarControl");
                bleDetector.getCardOnClickListener().onClick(CARUUID, CAR_TYPE_CODE, OPERATION_CODE, new ICardOnClickListener.IResult() {
                    @Override
                    public void onComplete(int resultCode, String toast) {
                        // The two-argument form delegates with a null tts, so both completion
                        // forms build the same three-key bundle.
                        onComplete(resultCode, toast, null);
                    }

                    @Override
                    public void sendUrl(String url) {
                        Bundle bundle = new Bundle();
                        // In the control action a URL reply sends only RESULT_CODE 1; the url
                        // itself is not put in the bundle.
                        bundle.putInt("RESULT_CODE", 1);
                        try {
                            callback.onComplete(bundle);
                        } catch (RemoteException e) {
                            LogUtil.e(TAG, "onButtonCarControl onComplete fail:", e);
                        }
                    }

                    @Override
                    public void onComplete(int resultCode, String toast, String tts) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("RESULT_CODE", resultCode);
                        bundle.putString("TOAST", toast);
                        bundle.putString("TTS", tts);
                        try {
                            callback.onComplete(bundle);
                        } catch (RemoteException e) {
                            LogUtil.e(TAG, "onButtonCarControl onComplete fail:", e);
                        }
                    }
                });
                break;

            case "ACTION_BLE_KEY_DEEPLINK":
                LogUtil.d(TAG, "onDeepLink");
                // The same click listener serves deeplinks, but this adapter replies with a
                // DEEPLINK string or an empty bundle instead of result codes.
                bleDetector.getCardOnClickListener().onClick(CARUUID, CAR_TYPE_CODE, OPERATION_CODE, new ICardOnClickListener.IResult() {
                    @Override
                    public void onComplete(int resultCode, String toast) {
                        try {
                            // An empty bundle signals completion without a link; resultCode and
                            // toast are not passed back.
                            callback.onComplete(new Bundle());
                        } catch (RemoteException e) {
                            LogUtil.e(TAG, "onComplete fail:", e);
                        }
                    }

                    @Override
                    public void sendUrl(String url) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DEEPLINK", url);
                        try {
                            callback.onComplete(bundle);
                        } catch (RemoteException e) {
                            LogUtil.e(TAG, "onComplete fail:", e);
                        }
                    }

                    @Override
                    public void onComplete(int resultCode, String toast, String tts) {
                        // The three-argument form ignores tts and sends the same empty reply.
                        onComplete(resultCode, toast);
                    }
                });
                break;

            // Unknown actions fall through with no reply.
            default:
                break;
        }
    }
}

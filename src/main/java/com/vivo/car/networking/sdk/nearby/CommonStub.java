/*
 * Acts as the single ICommon binder endpoint and routes each incoming onEvent, query, request or
 * requestJson call by its action string. Every call builds a new processor, which then handles
 * that same call with the same arguments. The control manager and BLE detector are read once from
 * CarLinkSDK when the singleton is created, and every processor built later shares them. Actions
 * with no matching case fall through to a DefaultProcessor.
 */
package com.vivo.car.networking.sdk.nearby;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.nearby.ICommon;
import com.vivo.car.networking.sdk.CarLinkSDK;
import com.vivo.car.networking.sdk.nearby.api.ICarCardRegistrable;
import com.vivo.car.networking.sdk.nearby.api.ble.AbsBleDetector;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;
import com.vivo.car.networking.sdk.nearby.processor.BleKeyProcessor;
import com.vivo.car.networking.sdk.nearby.processor.CarCardOnRegisterProcessor;
import com.vivo.car.networking.sdk.nearby.processor.ControlProcessor;
import com.vivo.car.networking.sdk.nearby.processor.DefaultProcessor;
import com.vivo.car.networking.sdk.nearby.processor.OwnerVerificationProcessor;
import com.vivo.car.networking.sdk.nearby.processor.TokenProcessor;
import com.vivo.car.networking.sdk.nearby.processor.VersionProcessor;

public final class CommonStub extends ICommon.Stub {

    /**
     * Volatile is needed for the double-checked locking below, so that a thread never sees a
     * half-built instance through this field.
     */
    private static volatile CommonStub mInstance;
    private AbsControlManager mControlManager;
    private AbsBleDetector mBleDetector;

    /**
     * Both references are captured the first time getInstance runs. Nothing here reassigns them,
     * so a null captured then stays null for the life of the singleton.
     */
    private CommonStub() {
        mControlManager = CarLinkSDK.getInstance().getControlManager();
        mBleDetector = CarLinkSDK.getInstance().getBleDetector();
    }

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check stops
     * two threads that both saw null from each constructing an instance.
     */
    static CommonStub getInstance() {
        if (mInstance == null) {
            synchronized (CommonStub.class) {
                if (mInstance == null) {
                    mInstance = new CommonStub();
                }
            }
        }
        return mInstance;
    }

    /**
     * Processors are created per call and kept nowhere, so no processor state carries over between
     * calls. Switching on a null action string throws NullPointerException before any case is
     * tried.
     */
    private DefaultProcessor getProcessor(String action) {
        DefaultProcessor processor;
        switch (action) {
            case Constant.ACTION.ACTION_CAR_CTRL_DEEPLINK:
            case Constant.ACTION.ACTION_CAR_NEARBY_CONTROL:
            case Constant.ACTION.ACTION_UPDATE_STATUS:
            case Constant.ACTION.ACTION_CTRL_CARD_VISIBLE:
            case Constant.ACTION.ACTION_CTRL_CARD_INVISIBLE:
                processor = new ControlProcessor(mControlManager);
                break;
            case Constant.ACTION.ACTION_CAR_CARD_ON_REGISTER:
            case Constant.ACTION.ACTION_CHECK_CAR_IS_READY:
                // Registration and readiness checks go to the control manager when there is one
                // and to the BLE detector otherwise. Whichever is chosen must implement
                // ICarCardRegistrable, or the cast throws ClassCastException; a null simply passes
                // through.
                ICarCardRegistrable target = (ICarCardRegistrable) (mControlManager == null
                        ? mBleDetector
                        : mControlManager);
                processor = new CarCardOnRegisterProcessor(target);
                break;
            case Constant.ACTION.ACTION_CAR_NEARBY_TOKEN:
                processor = new TokenProcessor();
                break;
            case Constant.ACTION.ACTION_START_OWNER_VERIFY:
                processor = new OwnerVerificationProcessor();
                break;
            case Constant.ACTION.SDK_VERSION:
                processor = new VersionProcessor();
                break;
            case Constant.ACTION.ACTION_BLE_KEY_CTRL:
            case Constant.ACTION.ACTION_BLE_KEY_DEEPLINK:
            case Constant.ACTION.ACTION_NOTIFY_BLE_CARD_IN_VISIBLE_STATUS:
            case Constant.ACTION.ACTION_NOTIFY_BLE_CARD_VIS_STATUS_DEPRECATED:
            case Constant.ACTION.ACTION_NOTIFY_BLE_CARD_VIS_STATUS:
                processor = new BleKeyProcessor(mBleDetector);
                break;
            // Any action string not listed above, such as a misspelled one, lands here.
            default:
                processor = new DefaultProcessor();
                break;
        }
        return processor;
    }

    /**
     * All four interface methods dispatch the same way and pass the processor's return value or
     * callback straight through.
     */
    @Override
    public void onEvent(String action, Bundle bundle) throws RemoteException {
        getProcessor(action).onEvent(action, bundle);
    }

    @Override
    public Bundle query(String action, Bundle bundle) throws RemoteException {
        return getProcessor(action).query(action, bundle);
    }

    @Override
    public void request(String action, Bundle bundle, MessageCallback callback)
            throws RemoteException {
        getProcessor(action).request(action, bundle, callback);
    }

    @Override
    public void requestJson(String action, String bundle, MessageCallback callback)
            throws RemoteException {
        getProcessor(action).requestJson(action, bundle, callback);
    }
}

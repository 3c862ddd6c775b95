/*
 * Wraps the service's reply Messenger in a MessengerSender and offers two requests: a blocking
 * query whether a Bluetooth key exists and a one-way state-change notice.
 */
package com.oplus.ocs.carlink.inner;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.oplus.ocs.carlink.BluetoothKey;
import com.oplus.ocs.carlink.utils.CarLinkAnnotations;
import com.oplus.ocs.carlink.utils.Logger2;

public final class RemoteProcessor {
    public MessengerSender remoteSender;

    public RemoteProcessor(Messenger messenger) {
        this.remoteSender = new MessengerSender(messenger);
    }

    /**
     * Blocks the calling thread for up to one second. A failed send or a timeout gives false, as
     * do a missing or non-Bundle payload (caught as an exception) and a missing return key.
     */
    public final boolean isBluetoothKeyExist(BluetoothKey bluetoothKey) {
        Message msg = Message.obtain();
        msg.what = CarLinkConstants.MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST;
        msg.arg1 = 1;
        msg.obj = bluetoothKey.toBundle();

        try {
            CarLinkConstants.ReplyResult result = remoteSender.sendAndWait(msg,
                    CarLinkConstants.MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST_REPLY);
            if (result.status != CarLinkConstants.STATUS_OK) {
                return false;
            }

            Bundle resultBundle = (Bundle) result.payload;
            return resultBundle.getBoolean(CarLinkConstants.RETURN_BOOLEAN_KEY, false);
        } catch (Exception e) {
            Logger2.error(CarLinkConstants.LOG_TAG_PREFIX + this.getClass().getSimpleName(),
                    "isBluetoothKeyExist Exception:" + e);
            return false;
        }
    }

    /**
     * Fire-and-forget: returns true when send raised no exception, which does not show whether the
     * service acted on the message.
     */
    public final boolean sendStateChange(String companyId, String carId,
            @CarLinkAnnotations.OptionType int stateType, int stateValue) {
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        bundle.putString("car_id", carId);
        bundle.putInt(CarLinkConstants.STATE_TYPE_KEY, stateType);
        bundle.putInt(CarLinkConstants.STATE_VALUE_KEY, stateValue);

        Message msg = Message.obtain();
        msg.what = CarLinkConstants.MSG_BLUETOOTH_KEY_NOTIFY_STATE_CHANGE;
        msg.obj = bundle;

        return remoteSender.send(msg);
    }
}

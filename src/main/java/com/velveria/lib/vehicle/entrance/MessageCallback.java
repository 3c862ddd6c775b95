package com.velveria.lib.vehicle.entrance;

import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;

/**
 * A control command's callback in message form: success gives the result code and text, failure the
 * error code and message. Success may come with no InvokeError (the HTTP controls pass null).
 */
public abstract class MessageCallback extends CallbackFunParams2<Boolean, InvokeError> {

    public abstract void onMessageSuccess(String code, String msg);

    public abstract void onMessageFailure(int code, String msg);

    @Override
    public void callback(Boolean success, InvokeError error) {
        Integer code = error == null ? null : error.getCode();
        String msg = error == null ? null : error.getMsg();
        if (Boolean.TRUE.equals(success)) {
            onMessageSuccess(code == null ? null : String.valueOf(code), msg);
        } else {
            // An error without a code counts as unknown (InvokeError.UN_KNOW_ERROR's -1).
            onMessageFailure(code == null ? -1 : code, msg);
        }
    }
}

/*
 * Parses a JSON inquiry with Gson and handles the two types that expect a reply, returning that
 * reply as a Bundle. An instruction inquiry decodes its params into a ControlInstruction, runs the
 * converter and sends it to the listener. The returned ControlTask is packed as task id, timeout,
 * auto-close time and connect type. An active-car inquiry decodes its params as a list of strings
 * for activeCar and packs only the returned ActiveTask's timeout. Every other path returns null: a
 * parse failure, a null listener, another type, a null task or a caught throwable.
 */
package com.oplus.ocs.carlink.control.dispatch;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oplus.ocs.carlink.inner.InstructionInquiryProcessor;
import com.oplus.ocs.carlink.model.ActiveTask;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.model.ControlTask;
import com.oplus.ocs.carlink.model.Inquiry;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import java.lang.reflect.Type;
import java.util.List;

import carlink.convert.ControlInstructionConverter;
import session.SessionCallback;

/**
 * request callback
 */
public final class InstructionInquiryHandler implements InstructionInquiryProcessor {
    private static final String TAG = "f";
    private final SessionCallback listener;

    public InstructionInquiryHandler(SessionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Bundle handleInquiry(String request) {

        Inquiry inquiry = null;
        Gson gson = new Gson();

        try {
            inquiry = gson.fromJson(request, Inquiry.class);
        } catch (Exception e) {
            Logger2.error(TAG, "parse error: " + e.getMessage());
            CarLinkUtils.reportError(5, e.getMessage());
        }

        // A null listener takes the same logged error branch as a parse failure.
        if (null != inquiry && listener != null) {


            switch (inquiry.getType()) {
                case INQUIRY_CAR_INSTRUCTION:
                    try {
                        ControlInstruction ci =
                                gson.fromJson(inquiry.getParams(), ControlInstruction.class);
                        // Runs on ci before the listener receives it.
                        ControlInstructionConverter.convertControlInstruction(ci);
                        ControlTask task = listener.sendInstruction(ci);
                        Logger2.debug(TAG, "callback with taskId: " + task);
                        // A null task falls out of the switch to the final null return.
                        if (task != null) {
                            Bundle data = new Bundle();
                            data.putString("keyTaskId", task.getTaskId());
                            // Timeout and auto-close time are stored with putLong, so the reader
                            // must use getLong with these keys.
                            data.putLong("keyTaskTimeout", task.getTimeoutSeconds());
                            data.putLong("keyTaskAutoCloseTime", task.getAutoCloseTime());
                            data.putString("keyTaskAutoConnectType", task.getConnectType());
                            return data;
                        }

                    } catch (Throwable throwable) {
                        Logger2.debug(TAG, "error: " + throwable.getMessage());
                        CarLinkUtils.reportError(6,
                                "control instruction is not integer type");
                    }
                    break;
                case ACTIVE_CAR:
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<String> type for
                        // Gson; for example, params of ["a","b"] become a two-item list.
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        ActiveTask task = listener.activeCar(gson.fromJson(inquiry.getParams(), type));
                        Logger2.debug(TAG, "callback with taskId: " + task);
                        if (task != null) {
                            Bundle data = new Bundle();
                            data.putLong("keyTaskTimeout", task.getTimeoutSeconds());
                            return data;
                        }
                    } catch (Throwable throwable) {
                        Logger2.debug(TAG, "error: " + throwable.getMessage());
                        // Both inquiry types report code 6; only the message tells them apart.
                        CarLinkUtils.reportError(6,
                                "active car is not integer type");
                    }
                    break;
                default:
            }

        } else {
            Logger2.error(TAG, "result or callback is null!");
        }

        return null;
    }
}

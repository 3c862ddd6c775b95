/*
 * Parses a JSON inquiry with Gson and forwards it by type to one session callback, returning
 * nothing. Car info and car status inquiries call the matching request method, and switch-car
 * passes the raw params string. Instruction inquiries parse the params a second time into a
 * ControlInstruction, run the converter on it, then send it. A failed inquiry parse is reported
 * with error 5, and any throwable while building or sending an instruction is reported with error
 * 6. Other types do nothing.
 */
package com.oplus.ocs.carlink.control.dispatch;

import com.google.gson.Gson;
import com.oplus.ocs.carlink.inner.InquiryProcessor;
import com.oplus.ocs.carlink.model.ControlInstruction;
import com.oplus.ocs.carlink.model.Inquiry;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import carlink.convert.ControlInstructionConverter;
import session.SessionCallback;

/**
 * request callback
 */
public final class InquiryHandler implements InquiryProcessor {
    private static final String TAG = "e";
    private final SessionCallback listener;

    public InquiryHandler(SessionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void handleInquiry(String request) {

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
                case INQUIRY_CAR_INFO:
                    listener.requestCarInfo();
                    break;
                case INQUIRY_CAR_STATUS:
                    listener.requestCarStatus();
                    break;
                case INQUIRY_CAR_INSTRUCTION:
                    // Throwable is caught so a bad params string, or a failure inside the
                    // converter or the listener, is reported instead of propagating to the caller.
                    try {
                        ControlInstruction ci =
                                gson.fromJson(inquiry.getParams(), ControlInstruction.class);
                        // Runs on ci before the listener receives it.
                        ControlInstructionConverter.convertControlInstruction(ci);
                        listener.sendInstruction(ci);
                    } catch (Throwable throwable) {
                        Logger2.debug(TAG, "error: " + throwable.getMessage());
                        CarLinkUtils.reportError(6,
                                "control instruction is not integer type");
                    }

                    break;
                case SWITCH_CAR:
                    listener.switchCar(inquiry.getParams());
                    break;
                default:
            }

        } else {
            Logger2.error(TAG, "result or callback is null!");
        }
    }
}

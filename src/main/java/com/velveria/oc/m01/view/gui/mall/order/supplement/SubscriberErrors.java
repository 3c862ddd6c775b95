package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;

/**
 * The message of a failed answer: its last error's (the filled one), else the answer's own.
 */
final class SubscriberErrors {
    private SubscriberErrors() {
    }

    static String message(RestApiBaseResponseV2<?> response) {
        if (response.getErrors() != null) {
            for (int i = response.getErrors().size() - 1; i >= 0; i--) {
                String msg = response.getErrors().get(i).getMessage();
                if (msg != null && !msg.isEmpty()) {
                    return msg;
                }
            }
        }
        return response.getMsg();
    }
}

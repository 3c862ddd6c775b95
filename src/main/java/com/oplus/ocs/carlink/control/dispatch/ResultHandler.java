/*
 * Parses a JSON result with Gson and routes it by result type to one session callback. Subscribe,
 * auth, unbind and verify results pass their code or data straight through, and error results pass
 * code and message. A complete result also marks the session complete in ContextHolder, tells the
 * app-level CarLinkListener from AppContext that CarLink ended, and has the CarLinkManager notify
 * its listeners that it stopped, in that order. A null or unknown type is reported with error 4,
 * and a parse failure with error 5.
 */
package com.oplus.ocs.carlink.control.dispatch;

import com.google.gson.Gson;
import com.oplus.ocs.carlink.AppContext;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.inner.CarLinkManager;
import com.oplus.ocs.carlink.inner.ResultProcessor;
import com.oplus.ocs.carlink.model.Result;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import session.ContextHolder;
import session.SessionCallback;

/**
 * request callback
 */
public final class ResultHandler implements ResultProcessor {

    private static final String TAG = "g";
    private final SessionCallback listener;

    public ResultHandler(SessionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void handleResult(String result) {

        Result results = null;

        Gson gson = new Gson();

        try {
            results = gson.fromJson(result, Result.class);
        } catch (Exception e) {
            Logger2.error(TAG, "parse error: " + e.getMessage());
            CarLinkUtils.reportError(5, e.getMessage());
        }


        // A null listener takes the same logged error branch as a parse failure.
        if (null != results && listener != null) {

            Logger2.debug(TAG, "process result type: " + results);

            // Checked before the switch because switching on a null enum throws
            // NullPointerException.
            if (null == results.getType()) {
                CarLinkUtils.reportError(4, "unknown result type: null");
                return;
            }

            switch (results.getType()) {
                case SUBSCRIBE:
                    listener.onSubscribe(results.getCode());
                    break;
                case AUTH:
                    listener.onAuth(results.getCode());
                    break;
                case ERROR:
                    listener.onError(results.getCode(), results.getMessage());
                    break;
                case UNBIND:
                    listener.onUnbindResult(results.getCode());
                    break;
                case COMPLETE:
                    Logger2.info(TAG, "callback with complete.");
                    listener.onComplete();
                    // Set after the session listener's onComplete and before the app callback, so
                    // the app's onEnd runs with the complete flag already set.
                    ContextHolder.setComplete(true);
                    CarLinkListener callback = AppContext.getCallback();
                    // The app callback may be unset; then only the session listener and the
                    // manager are told.
                    if (null != callback) {
                        callback.onEnd();
                    }
                    CarLinkManager.getInstance().notifyListenersStopped();
                    break;
                case VERIFY:
                    listener.onVerify(results.getData());
                    break;
                default:
                    CarLinkUtils.reportError(4, "unknown result type: "
                            + results.getType());
                    break;
            }

        } else {
            Logger2.error(TAG, "result or callback is null!");
        }

    }
}

/*
 * Parses a JSON command string with Gson, dispatches it by code to the session callbacks and
 * returns a Bundle describing the outcome. Codes 1 and 2 call start or stop on every listener.
 * Code 3 calls the app CarLinkListener's onStart, then each listener's onStart, and code 4 is only
 * logged. A parse failure is logged and reported with error 5 and ends in result_code 1. Codes 1
 * to 3 put result_code 0, while code 4 and unknown codes leave the Bundle empty.
 */
package com.oplus.ocs.carlink.control.dispatch;

import android.os.Bundle;

import com.google.gson.Gson;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.inner.CommandProcessor;
import com.oplus.ocs.carlink.model.Command;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import java.util.List;

import session.SessionCallback;

public class CommandHandler implements CommandProcessor {
    private static final String TAG = "d";

    /**
     * Each handled start, stop or reset walks this whole list in its order.
     */
    private final List<SessionCallback> listeners;
    private final CarLinkListener callback;

    public CommandHandler(List<SessionCallback> listeners, CarLinkListener callback) {
        this.listeners = listeners;
        this.callback = callback;
    }

    private void handleStart(Bundle result) {
        for (SessionCallback listener : listeners) {
            listener.start();
        }
        result.putInt("result_code", 0);
    }

    private void handleStop(Bundle result) {
        for (SessionCallback listener : listeners) {
            listener.stop();
        }
        result.putInt("result_code", 0);
    }

    private void handleReset(Bundle result) {
        callback.onStart();
        for (SessionCallback listener : listeners) {
            listener.onStart();
        }
        result.putInt("result_code", 0);
    }

    @Override
    public final Bundle handleCommand(String content) {
        Bundle result = new Bundle();
        // Holds the parsed Command despite its name; stays null when parsing throws or Gson gets
        // null or empty content.
        Command callback = null;
        try {
            Gson gson = new Gson();
            callback = gson.fromJson(content, Command.class);
        } catch (Exception e) {
            Logger2.error(TAG, "parse error: " + e.getMessage());
            CarLinkUtils.reportError(5, e.getMessage());
        }

        if (null == callback) {
            Logger2.error(TAG, "result or callback is null!");
            // 1 marks a command that could not be parsed; handled codes 1 to 3 put 0 instead.
            result.putInt("result_code", 1);
        } else {
            switch (callback.getCode()) {
                case 1:
                    handleStart(result);
                    break;
                case 2:
                    handleStop(result);
                    break;
                case 3:
                    handleReset(result);
                    break;
                // No result_code is put here, so a caller's getInt on the Bundle reads the default
                // 0.
                case 4:
                    Logger2.debug(TAG, "binder active.");
                    break;
                default:
                    Logger2.warn(TAG, "Can't handle this code = " + callback.getCode());
                    break;
            }
        }
        return result;
    }

}

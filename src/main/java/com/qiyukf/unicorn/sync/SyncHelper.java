/*
 * Sends requests through NumberFormatter with its shared client. An init request is sent and its
 * result is ignored. A pending token held by UnicornConfig is uploaded, and it is cleared from
 * UnicornConfig only when the server answers with code 200.
 */
package com.qiyukf.unicorn.sync;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.config.UnicornConfig;
import com.qiyukf.unicorn.protocol.message.request.CaptureCallback;
import com.qiyukf.unicorn.protocol.message.request.InitRequest;
import com.qiyukf.unicorn.net.NumberFormatter;

public final class SyncHelper {

    public static void sendInitialRequest() {
        InitRequest request = new InitRequest();
        request.execute();
        NumberFormatter.send(request, NumberFormatter.client())
                .setCallback(new RequestCallbackWrapper() {
                    // The callback is empty, so success or failure of the init request has no
                    // effect here.
                    @Override
                    public final void onResult(int i, Object obj, Throwable th) {
                    }
                });
    }

    public static void uploadPendingToken() {
        // Nothing is sent once the token is recorded as uploaded.
        if (!UnicornConfig.isTokenUploaded()) {
            String token = UnicornConfig.getPendingToken();
            // A null or empty pending token also sends nothing.
            if (!TextUtils.isEmpty(token)) {
                CaptureCallback request = new CaptureCallback();
                request.setToken(token);
                NumberFormatter.send(request, NumberFormatter.client()).setCallback(new RequestCallbackWrapper() {
                    @Override
                    public final void onResult(int code, Object obj, Throwable th) {
                        // Only mark the token as handled once the server accepted it
                        if (code == 200) {
                            // On any other code the token is not cleared, so a later call can send
                            // it again.
                            UnicornConfig.clearPendingToken();
                        }
                    }
                });
            }
        }
    }
}

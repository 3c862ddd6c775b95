/*
 * Hands a decoded server response back to the caller of its matching request: the pending request
 * is found through RequestCenter and, when its callback is an Invocation, that callback is given a
 * type and result and replied to.
 */
package com.qiyukf.nimlib.response;

import com.qiyukf.nimlib.biz.RequestCenter;
import com.qiyukf.nimlib.biz.request.PendingRequest;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.invocation.Invocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class ResponseDispatcher extends BaseHandler {

    protected static void dispatch(@NonNull Response response, @Nullable Serializable result) {
        dispatchWithType(response, result, response.getType());
    }

    protected static void dispatchWithType(@NonNull Response response, @Nullable Serializable result, int type) {
        PendingRequest request = RequestCenter.getInstance().findRequest(response);
        // If no pending request matches, or its callback is not an Invocation, nothing is replied;
        // otherwise type, result and reply are chained in that order on the same callback.
        if (request != null && request.getCallback() != null && request.getCallback() instanceof Invocation) {
            ((Invocation) request.getCallback())
                    .setType(type)
                    .setResult(result)
                    .reply();
        }
    }
}

/*
 * Hands finished requests back on the thread of a given Android Handler. Each post wraps the
 * request and its Response2 in a DeliveryRunnable and posts it to that handler. The runnable
 * checks cancellation first, then calls deliverResponse or deliverError, and calls finish on every
 * path, so the request is always released from its queue.
 */
package com.prilania.android.blepile.module;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements Delivery {

    private final Executor executor;

    public ExecutorDelivery(final Handler handler) {
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public void postError(Request request, NetworkError ex) {
        // The error is wrapped in a Response2 so both paths share one runnable, which tells them
        // apart by isSuccess.
        final Response2 response = Response2.error(ex);
        executor.execute(new DeliveryRunnable(request, response));
    }

    @Override
    public void postResponse(Request request, Response2 response) {
        executor.execute(new DeliveryRunnable(request, response));
    }

    public static class DeliveryRunnable implements Runnable {
        private final Request request;
        private final Response2 response;

        public DeliveryRunnable(Request request, Response2 response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public void run() {
            // If this request has canceled, finish it and don't deliver.
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }

            // Deliver a normal response or error, depending.
            if (response.isSuccess()) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
            request.finish("done");
        }
    }
}

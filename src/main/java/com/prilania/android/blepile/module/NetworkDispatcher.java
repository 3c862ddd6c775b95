/*
 * A run loop blocks on the shared queue and passes each request to processRequest. That method
 * reports processing, drops cancelled requests, sends live ones through Network2 and parses the
 * answer. It then posts either the response or a NetworkError to the Delivery. The quit flag and
 * interrupt together are the only way out of the loop.
 */
package com.prilania.android.blepile.module;

import java.util.concurrent.BlockingQueue;

import logging3.AppLogger;

/**
 * The one thread that sends the queued pile requests over BLE, one at a time in priority order,
 * parses each answer and hands the result or error to the delivery (the main thread).
 */
public class NetworkDispatcher extends Thread {
    private final Network2 network;
    private final BlockingQueue<Request<Response2<?>>> queue;
    private final Delivery delivery;
    /**
     * This is volatile because quit writes it from another thread and the dispatcher thread reads
     * it after being interrupted.
     */
    private volatile boolean quit = false;

    public NetworkDispatcher(Network2 network, BlockingQueue<Request<Response2<?>>> queue, Delivery delivery) {
        super("BlePileNetworkDispatcher");
        this.network = network;
        this.queue = queue;
        this.delivery = delivery;
    }

    /** Stops the thread; a request being sent finishes first. */
    public void quit() {
        quit = true;
        // The interrupt wakes the blocked take(), and the loop then reads the flag to tell a real
        // stop from a stray interrupt.
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            Request<Response2<?>> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                // An interrupt without quit set is ignored, and the thread goes back to waiting.
                continue;
            }
            processRequest(request);
        }
    }

    void processRequest(Request<Response2<?>> request) {
        request.sendEvent(RequestQueue.RequestEvent.EVENT_PROCESSING);
        try {
            request.addMarker("network-queue-take");
            // A cancelled request is finished here without being sent, and nothing is posted to
            // the delivery for it.
            if (request.isCanceled()) {
                request.finish("network-discard-cancelled");
                request.notifyResponseNotUsable();
                return;
            }
            NetworkResponse networkResponse = network.performRequest(request);
            request.addMarker("network-http-complete");
            Response2<?> response = request.parseNetworkResponse(networkResponse);
            request.addMarker("network-parse-complete");
            // The order is fixed: mark the request finished, tell its own listeners, then post to
            // the delivery.
            request.markFinished();
            request.notifyResponseReceived(response);
            delivery.postResponse(request, response);
        } catch (NetworkError error) {
            AppLogger.errorFormat("pile request failed: " + error);
            delivery.postError(request, error);
            request.notifyResponseNotUsable();
        } catch (Exception e) {
            AppLogger.errorFormat("pile request crashed: " + e);
            delivery.postError(request, new NetworkError(e));
            request.notifyResponseNotUsable();
        } finally {
            // EVENT_FINISHED is sent on every path, including the early return for a cancelled
            // request.
            request.sendEvent(RequestQueue.RequestEvent.EVENT_FINISHED);
        }
    }
}

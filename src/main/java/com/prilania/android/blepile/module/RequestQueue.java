/*
 * Accepts requests, numbers them, tracks them as active and places them on a priority queue. That
 * queue is handed to a NetworkDispatcher built around the given Network2, with an ExecutorDelivery
 * on the main looper for results. The queue begins in the stopped state, and add still enqueues
 * while stopped but logs an error. finish, called from Request.finish, removes a request from the
 * active set, and registered listeners hear EVENT_ADDED and EVENT_FINISHED.
 */
package com.prilania.android.blepile.module;

import android.os.Handler;
import android.os.Looper;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private final Set<Request<?>> activeRequests = new HashSet<>();

    /**
     * Ordered by Request.compareTo, so priority and then add order decide which request leaves
     * first.
     */
    private final PriorityBlockingQueue<Request<Response2<?>>> networkQueue = new PriorityBlockingQueue<>();

    private final AtomicInteger sequenceGenerator = new AtomicInteger();

    private final List<RequestFinishedListener> listeners = new ArrayList<RequestFinishedListener>();

    private NetworkDispatcher dispatcher;

    private Network2 network;

    public RequestQueue(Network2 network) {
        this.network = network;
        dispatcher = new NetworkDispatcher(this.network, networkQueue,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    /**
     * Starts true, so a new queue counts as stopped until start is called.
     */
    private volatile boolean stopped = true;

    public Request<Response2<?>> add(Request<Response2<?>> request) {
        if (stopped) {
            AppLogger.errorFormat("RequestQueue isStop:true. add error");
        }

        request.setRequestQueue(this);
        synchronized (activeRequests) {
            activeRequests.add(request);
        }
        // The sequence is set before enqueue because the priority queue compares sequences when a
        // request is inserted.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");

        notifyListeners(request, RequestEvent.EVENT_ADDED);

        enqueue(request);
        return request;
    }

    <T> void enqueue(Request<Response2<?>> request) {
        addToNetworkQueue(request);
    }

    public void cancelAll() {
        synchronized (activeRequests) {
            // Cancels without removing; each request leaves the set only when its own finish runs.
            for(Request<?> request : activeRequests) {
                request.cancel();
            }
        }
    }

    public interface RequestFinishedListener {
        /**
         * Called when a request event occurs.
         */
        void onRequestEvent(Request<?> request, @RequestEvent int event);
    }

    public <T> void finish(Request request) {
        synchronized (activeRequests) {
            activeRequests.remove(request);
        }
        notifyListeners(request, RequestEvent.EVENT_FINISHED);
    }

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Listeners run synchronously on the caller's thread while the list is locked.
     */
    void notifyListeners(Request<?> request, @RequestEvent  int event) {
        synchronized (listeners) {
            for (RequestFinishedListener listener : listeners) {
                listener.onRequestEvent(request, event);
            }
        }
    }

    <T> void addToNetworkQueue(Request<Response2<?>> request) {
        networkQueue.add(request);
    }

    public void start() {
        // Stopping first quits any running dispatcher before it is started again.
        stop();
        stopped = false;
        dispatcher.start();
    }

    public void stop() {
        stopped = true;
        dispatcher.quit();
    }

    public @interface RequestEvent {
        int EVENT_PROCESSING = 1;
        int EVENT_ADDED = 0;
        int EVENT_FINISHED = 5;
    }

}

/*
 * Base class for one queued request. It carries the DataRequest whose bytes become the write body,
 * the listener that receives the outcome, and the queue and sequence number assigned by
 * RequestQueue.add. Cancellation, the finished flag and listener reads all go through one private
 * lock, so a cancel on any thread stops later deliveries by nulling the listener. Queue order
 * compares priority first and then sequence, and subclasses supply parseNetworkResponse.
 */
package com.prilania.android.blepile.module;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import app.charge.DataRequest;
import com.bumptech.glide.Priority;
import logging3.AppLogger;

public abstract class Request<T> implements Comparable<Request<T>> {

    private final Object lock = new Object();

    private RequestQueue requestQueue;
    /**
     * Boxed and null until setSequence runs; compareTo unboxes it, so a request must go through
     * RequestQueue.add before it is compared.
     */
    private Integer sequence;

    @GuardedBy("mLock")
    private boolean canceled = false;

    @GuardedBy("mLock")
    @Nullable
    private Response2.Listener<T> listener;

    private DataRequest requestData;

    public Request(DataRequest requestData, Response2.Listener<T> listener) {
        this.requestData = requestData;
        this.listener = listener;
    }

    public void addMarker(String tag) {
        AppLogger.debugFormat("addMarker:" + tag);
    }

    public void cancel() {
        synchronized (lock) {
            this.canceled = true;
            this.listener = null;
        }
    }

    @Override
    public int compareTo(Request<T> another) {
        final Priority priority = this.getPriority();
        final Priority anotherPriority = another.getPriority();
        // Equal priorities order by sequence, so older requests come first: sequences 3 and 7 give
        // -4. Otherwise the result is the other request's ordinal minus this one's, so the larger
        // ordinal sorts first.
        return priority == anotherPriority ? this.sequence.intValue() - another.sequence.intValue() : anotherPriority.ordinal() - priority.ordinal();
    }

    public void deliverError(NetworkError error) {
        Response2.Listener<T> listener;
        // The listener is read under the lock but called outside it, so a callback can't hold up
        // cancel; after cancel the copy is null and nothing is delivered.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverResponse(T response) {
        Response2.Listener<T> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public void finish(String tag) {
        // A request that was never added has no queue to update; otherwise it is removed from the
        // active set and EVENT_FINISHED fires.
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
        AppLogger.debugFormat("finish:" + tag);
    }

    public byte[] getBody() {
        return requestData.toRequestData();
    }

    public Response2.Listener<T> getListener() {
        return listener;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @GuardedBy("mLock")
    private boolean finished = false;

    public boolean isFinished() {
        synchronized (lock) {
            return finished;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void markFinished() {
        synchronized (lock) {
            finished = true;
        }
    }

    public void notifyResponseNotUsable() {
        AppLogger.debugFormat("notifyListenerResponseNotUsable:" + sequence);
    }

    void notifyResponseReceived(final Response2<?> response) {
        AppLogger.debugFormat("notifyListenerResponseReceived:" + response);
    }

    public void sendEvent(int event) {
        if (requestQueue != null) {
            requestQueue.notifyListeners(this, event);
        }
    }

    Request<?> setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        return this;
    }

    Request<?> setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public abstract Response2<?> parseNetworkResponse(NetworkResponse networkResponse);
}

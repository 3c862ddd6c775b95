/*
 * Sends requests and event responses to the remote car-link service through a Connector, and keeps
 * the ones that cannot be sent. The constructor registers this object as a state listener on the
 * CarLinkManager singleton. Each send looks up the connector. When the connector is missing or the
 * call throws, the item is queued under the key request or response, and authAndBind is called on
 * the manager. When the connection state becomes 3, onStateChanged drains the entries queued at
 * that moment and passes each back through dispatch, which sends it again and queues it anew if it
 * still fails. State 0 clears the connector field.
 */
package com.oplus.ocs.carlink.control.dispatch;

import android.os.Bundle;
import android.util.Pair;

import annotation.QuestionOperationDelegate;

import com.google.gson.Gson;
import com.heytap.opluscarlink.Connector;
import com.oplus.ocs.carlink.inner.CarLinkManager;
import com.oplus.ocs.carlink.model.RequestBody;
import com.oplus.ocs.carlink.model.RequestType;
import com.oplus.ocs.carlink.model.Response;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class RequestSender implements ControlCallback, CarLinkManager.StateListener {
    private static final String TAG = "c";
    /**
     * Each entry is a one-key map: request maps to a RequestBody, response to a Pair of event type
     * and Response. The default LinkedBlockingQueue is unbounded.
     */
    private final Queue<Map<String, Object>> pendingQueue =
            new LinkedBlockingQueue<>();
    private Connector connector;

    public RequestSender() {
        //Listen to connections States
        CarLinkManager manager = CarLinkManager.getInstance();
        // From here on onStateChanged receives the manager's connection states, and that is what
        // replays queued entries.
        synchronized (manager.listeners) {
            manager.listeners.add(this);
        }
    }

    private Bundle sendRequest(RequestBody requestBody) {
        try {
            Logger2.debug(TAG, "request remote with: requestBody" + requestBody);
            Connector connector = getConnector();
            // With no connector the body is queued and null is returned, so checkCarBind reads the
            // outcome as not bound.
            if (connector != null) {
                return connector.queryInfo(bodyToJson(requestBody));
            } else {
                enqueue("request", requestBody);
                CarLinkUtils.reportError(7, "connector interface null");
            }
        } catch (Throwable t) {
            Logger2.error(TAG, "request error: " + t.getMessage());
            enqueue("request", requestBody);
            CarLinkUtils.reportError(1, t.getMessage());
        }

        return null;
    }

    @QuestionOperationDelegate
    private static <T> String toJson3(Response<T> response) {
        String json = null;
        try {
            Gson gson = new Gson();
            json = gson.toJson(response);
        } catch (Throwable t) {
            Logger2.error(TAG, "error : " + t.getMessage());
            CarLinkUtils.reportError(5, t.getMessage());
        }
        return json;
    }

    /**
     * Each enqueue also calls authAndBind on the manager; errors in either step are only logged,
     * so the caller never sees them.
     */
    private void enqueue(String key, Object object) {
        try {
            Logger2.debug(TAG, "enqueue: " + key);
            Map<String, Object> value = new HashMap<>();
            value.put(key, object);
            pendingQueue.offer(value);

            CarLinkManager.getInstance().authAndBind();
        } catch (Throwable t) {
            Logger2.error(TAG, "enqueue error! " + t.getMessage());
        }
    }

    private static String bodyToJson(RequestBody requestBody) {
        String json = null;
        try {
            Gson gson = new Gson();
            json = gson.toJson(requestBody);
        } catch (Throwable t) {
            Logger2.error(TAG, "error : " + t.getMessage());
            CarLinkUtils.reportError(5, t.getMessage());
        }
        return json;
    }

    /**
     * Keys other than request and response are ignored. The Bundle from a replayed request is
     * discarded, since the original caller has already received null.
     */
    private void dispatch(String key, Object object) {
        if ("request".equals(key)) {
            sendRequest((RequestBody) object);
        } else if ("response".equals(key)) {
            @SuppressWarnings("unchecked")
            Pair<Integer, Response<?>> pair = (Pair<Integer, Response<?>>) object;
            respond(pair.first, pair.second);
        }
    }

    /**
     * Prefers the field; otherwise it reads the connector from the manager's current connection on
     * every call.
     */
    private Connector getConnector() {
        if (connector != null) {
            return connector;
        }

        return CarLinkManager.getInstance().connection.connector;
    }

    @Override
    public final void unbind() {
        sendRequest(new RequestBody(RequestType.UNBIND, "unbind car"));
    }

    @Override
    public final void request(RequestType requestType) {

        switch (requestType) {
            case SUBSCRIBE:
                sendRequest(new RequestBody(RequestType.SUBSCRIBE, "subscribe"));
                break;
            case AUTH:
                sendRequest(new RequestBody(RequestType.AUTH, "authorize"));
                break;
            case CAR_CONTROL_CONNECTED:
                sendRequest(new RequestBody(RequestType.CAR_CONTROL_CONNECTED,
                        "car control connected."));
                break;
            default:
                Logger2.error(TAG, "not support request type!");
                CarLinkUtils.reportError(3, "not support request type");
        }

    }


    @Override
    public final void onStateChanged(int state) {
        String tag = TAG;
        Logger2.debug(tag, "on connection change: " + state);

        // Each change to state 3 replays the entries queued so far, oldest first.
        if (state == 3) {

            try {
                // Counts down from the size taken at the start, so entries re-queued by a failing
                // dispatch during this pass wait for the next state 3. For example, with 2 queued
                // and the first failing again, two polls run and the re-queued entry stays.
                for (int i = pendingQueue.size(); i > 0; i--) {
                    Map<String, Object> contents = pendingQueue.poll();
                    if (null != contents) {
                        contents.forEach(this::dispatch);
                    } else {
                        // poll yields null only if something else emptied the queue during this
                        // pass.
                        Logger2.info(tag, "queue item poll null!");
                    }
                }
            } catch (Exception e) {
                // An exception ends the pass, and entries not yet polled stay queued.
                Logger2.error(TAG, "error:" + e.getMessage());
            }

        } else if (state == 0) {
            // Clearing the field makes getConnector fall back to the manager's connection.
            connector = null;
        }
    }

    @Override
    public final void accountExpired() {
        sendRequest(new RequestBody(RequestType.ACCOUNT_EXPIRED, "account expired"));
    }

    @Override
    public final boolean checkCarBind() {
        Bundle result = sendRequest(new RequestBody(
                RequestType.CHECK_CAR_BIND, "check carlink have car binding?"));
        if (result == null) {
            Logger2.error(TAG, "result bundle null!");
            CarLinkUtils.reportError(2, "check car binding get result error");
            return false;
        }

        // Only result code 1 means bound; a missing key reads as 0 and therefore false.
        int code = result.getInt("KEY_RESULT_CODE");
        return code == 1;
    }

    @Override
    public final <T> void respond(int eventType, Response<T> response) {
        String json;
        try {
            Connector connector = getConnector();
            if (connector != null) {
                json = toJson3(response);
                connector.reportEvent(eventType, json);
            } else {
                // The Pair keeps the event type with the response so dispatch can call respond
                // again with both.
                enqueue("response", new Pair<>(eventType, response));
                CarLinkUtils.reportError(7, "connector interface null");
            }
        } catch (Throwable t) {
            Logger2.error(TAG, "error: " + t.getMessage());
            enqueue("response", new Pair<>(eventType, response));
            CarLinkUtils.reportError(1, "remote invoke error:" + t.getMessage());
        }
    }

    @Override
    public final boolean checkCarBindWithCarId(String carId) {
        // Same check as checkCarBind, with the car id carried in the request body.
        Bundle result = sendRequest(new RequestBody(
                RequestType.CHECK_CAR_BIND_WITH_CAR_ID, "check carlink have car binding with a carId?", carId));
        if (result == null) {
            Logger2.error(TAG, "result bundle null!");
            CarLinkUtils.reportError(2, "check car binding get result error");
            return false;
        }

        int code = result.getInt("KEY_RESULT_CODE");
        return code == 1;
    }

}

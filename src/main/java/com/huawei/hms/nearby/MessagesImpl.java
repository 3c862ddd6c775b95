/*
 * Adapts the Messages API, which reports through PendingResult<Status>, onto the Task-based engine
 * from Nearby.getMessageEngine. Each public method only builds a TaskPendingResult around a
 * lambda. No engine call happens until that result is awaited or given a callback, and each of
 * those runs the lambda again. The lambda calls a private helper that forwards the arguments to
 * the matching engine method and returns the task of a new TaskCompletionSource.
 * completeWithStatus settles that task, so every helper's task succeeds and the engine's outcome
 * travels inside the Status.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.Messages;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class MessagesImpl implements Messages {

    /**
     * The one shared instance. The private constructor below stops other code from making more,
     * and the class has no fields, so one object serves every client.
     */
    public static final MessagesImpl INSTANCE = new MessagesImpl();

    private MessagesImpl() {
    }

    /**
     * The engine is looked up again from the client's context on every call. The task handed back
     * comes from a fresh TaskCompletionSource, which the engine's task completes with a Status.
     */
    private static Task getByIntent(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).get(pendingIntent)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    @Override
    public PendingResult<Status> get(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent) {
        // Like every public method here, the HuaweiApiClient is used only for its Context, which
        // finds the engine.
        return new TaskPendingResult(() -> getByIntent(huaweiApiClient, pendingIntent));
    }

    @Override
    public PendingResult<Status> put(HuaweiApiClient huaweiApiClient, Message message) {
        return new TaskPendingResult(() -> putMessage(huaweiApiClient, message));
    }

    @Override
    public PendingResult<Status> registerStatusCallback(HuaweiApiClient huaweiApiClient, StatusCallback statusCallback) {
        return new TaskPendingResult(() -> registerCallbackTask(huaweiApiClient, statusCallback));
    }

    @Override
    public PendingResult<Status> unget(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent) {
        return new TaskPendingResult(() -> ungetByIntent(huaweiApiClient, pendingIntent));
    }

    @Override
    public PendingResult<Status> unput(HuaweiApiClient huaweiApiClient, Message message) {
        return new TaskPendingResult(() -> unputMessage(huaweiApiClient, message));
    }

    @Override
    public PendingResult<Status> unregisterStatusCallback(HuaweiApiClient huaweiApiClient, StatusCallback statusCallback) {
        return new TaskPendingResult(() -> unregisterCallbackTask(huaweiApiClient, statusCallback));
    }

    /**
     * Same as getByIntent, but the GetOption goes to the engine's two-argument get unchanged.
     */
    private static Task getByIntentWithOption(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent, GetOption getOption) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).get(pendingIntent, getOption)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Hands the same PendingIntent to the engine's unget. The reply becomes a Status just as it
     * does for get.
     */
    private static Task ungetByIntent(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).unget(pendingIntent)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    @Override
    public PendingResult<Status> get(HuaweiApiClient huaweiApiClient, PendingIntent pendingIntent, GetOption getOption) {
        return new TaskPendingResult(() -> getByIntentWithOption(huaweiApiClient, pendingIntent, getOption));
    }

    @Override
    public PendingResult<Status> put(HuaweiApiClient huaweiApiClient, Message message, PutOption putOption) {
        return new TaskPendingResult(() -> putMessageWithOption(huaweiApiClient, message, putOption));
    }

    /**
     * Handler-based counterpart of unget(client, pendingIntent); it reaches the engine's
     * unget(MessageHandler) overload.
     */
    @Override
    public PendingResult<Status> unget(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler) {
        return new TaskPendingResult(() -> ungetByHandler(huaweiApiClient, messageHandler));
    }

    /**
     * Wraps engine.put(message). A failed publish is reported as a Status carrying the failure's
     * code, never as a failed task.
     */
    private static Task putMessage(HuaweiApiClient huaweiApiClient, Message message) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).put(message)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Mirrors putMessage but calls the engine's unput with the Message.
     */
    private static Task unputMessage(HuaweiApiClient huaweiApiClient, Message message) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).unput(message)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    @Override
    public PendingResult<Status> get(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler) {
        return new TaskPendingResult(() -> getByHandler(huaweiApiClient, messageHandler));
    }

    /**
     * Two-argument form of putMessage; the PutOption reaches the engine as given.
     */
    private static Task putMessageWithOption(HuaweiApiClient huaweiApiClient, Message message, PutOption putOption) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).put(message, putOption)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Handler form of ungetByIntent, with the same wrap-and-convert steps.
     */
    private static Task ungetByHandler(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).unget(messageHandler)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    @Override
    public PendingResult<Status> get(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler, GetOption getOption) {
        return new TaskPendingResult(() -> getByHandlerWithOption(huaweiApiClient, messageHandler, getOption));
    }

    /**
     * Subscribes the handler through the engine's get(MessageHandler); the handler goes to the
     * engine, not to TaskPendingResult.
     */
    private static Task getByHandler(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).get(messageHandler)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Callback unregistration takes the same path as registration. The engine's reply becomes a
     * Status and is never a failed task.
     */
    private static Task unregisterCallbackTask(HuaweiApiClient huaweiApiClient, StatusCallback statusCallback) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).unregisterStatusCallback(statusCallback)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Handler subscription with a GetOption, passed through unchanged to the engine's two-argument
     * get.
     */
    private static Task getByHandlerWithOption(HuaweiApiClient huaweiApiClient, MessageHandler messageHandler, GetOption getOption) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).get(messageHandler, getOption)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }

    /**
     * Success gives status 0. A failure gives the ApiException's code, or STATUS_FAILURE for any
     * other error, so the caller's result carries it.
     */
    private static void completeWithStatus(TaskCompletionSource taskCompletionSource, Task task) {
        // Checked first, so a successful task's own result value is ignored and only
        // STATUS_SUCCESS is reported.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(new Status(StatusCode.STATUS_SUCCESS));
        } else if (task.getException() instanceof ApiException) {
            ApiException e = (ApiException) task.getException();
            // Keeps the service's own code and message rather than mapping them to another code.
            taskCompletionSource.setResult(new Status(e.getStatusCode(), e.getMessage()));
        } else {
            // String.valueOf gives the text "null" for a null exception and otherwise the
            // exception's toString, for example "java.lang.IllegalStateException: msg".
            taskCompletionSource.setResult(new Status(StatusCode.STATUS_FAILURE, String.valueOf(task.getException())));
        }
    }

    /**
     * The StatusCallback itself is handed to the engine; only the registration outcome comes back,
     * as a Status.
     */
    private static Task registerCallbackTask(HuaweiApiClient huaweiApiClient, StatusCallback statusCallback) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        Nearby.getMessageEngine(huaweiApiClient.getContext()).registerStatusCallback(statusCallback)
                .addOnCompleteListener(task -> completeWithStatus(taskCompletionSource, task));
        return taskCompletionSource.getTask();
    }
}

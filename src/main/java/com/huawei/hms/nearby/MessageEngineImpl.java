/*
 * Adapts the public MessageEngine API onto a MessageEngine2 instance created by MessageApiFactory.
 * The get and put calls map to subscribe and publish, and unget and unput map to unsubscribe and
 * unpublish. Each method checks its arguments for null before delegating. The overloads without
 * options pass GetOption.DEFAULT or PutOption.DEFAULT to the option variants, so the same checks
 * apply to the defaults. The engine-picker methods forward without checks.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.message.MessageEnginePicker;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;

import java.util.List;

public final class MessageEngineImpl extends MessageEngine {
    /**
     * Created once in a constructor and never replaced; every method delegates to it.
     */
    private MessageEngine2 engine;

    /**
     * Both constructors fail fast on a null activity or context, before the factory is called.
     */
    public MessageEngineImpl(Activity activity, MessageOption option) {
        Preconditions.checkNotNull(activity);
        this.engine = MessageApiFactory.createMessageApi(activity, option);
    }

    public MessageEngineImpl(Context context, MessageOption option) {
        Preconditions.checkNotNull(context);
        this.engine = MessageApiFactory.createMessageApi(context, option);
    }

    /**
     * Subscribes with the pending intent. The option and its policy must both be non-null, so an
     * option whose getPolicy is null fails here before the engine is called.
     */
    @Override
    public Task<Void> get(PendingIntent pendingIntent, GetOption option) {
        Preconditions.checkNotNull(pendingIntent);
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(option.getPolicy());
        return this.engine.subscribeWithOption(pendingIntent, option);
    }

    @Override
    public Task<Void> put(Message message, PutOption option) {
        Preconditions.checkNotNull(message);
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(option.getPolicy());
        return this.engine.publishWithOption(message, option);
    }

    @Override
    public Task<Void> get(PendingIntent pendingIntent) {
        // Routed through the option overload, so GetOption.DEFAULT must also have a non-null
        // policy.
        return get(pendingIntent, GetOption.DEFAULT);
    }

    @Override
    public Task<Void> put(Message message) {
        // Routed through the option overload, so PutOption.DEFAULT must also have a non-null
        // policy.
        return put(message, PutOption.DEFAULT);
    }

    @Override
    public Task<Void> unget(PendingIntent pendingIntent) {
        Preconditions.checkNotNull(pendingIntent);
        return this.engine.unsubscribe(pendingIntent);
    }

    @Override
    public Task<Void> unput(Message message) {
        Preconditions.checkNotNull(message);
        return this.engine.unpublish(message);
    }

    @Override
    public Task<Void> get(MessageHandler messageHandler, GetOption option) {
        Preconditions.checkNotNull(messageHandler);
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(option.getPolicy());
        return this.engine.subscribeHandlerWithOption(messageHandler, option);
    }

    @Override
    public Task<Void> get(MessageHandler messageHandler) {
        return get(messageHandler, GetOption.DEFAULT);
    }

    @Override
    public Task<Void> unget(MessageHandler messageHandler) {
        Preconditions.checkNotNull(messageHandler);
        return this.engine.unsubscribeHandler(messageHandler);
    }

    @Override
    public Task<Void> registerStatusCallback(StatusCallback callback) {
        Preconditions.checkNotNull(callback);
        return engine.registerStatusCallback(callback);
    }

    @Override
    public Task<Void> unregisterStatusCallback(StatusCallback callback) {
        Preconditions.checkNotNull(callback);
        return engine.unregisterStatusCallback(callback);
    }

    @Override
    public void handleIntent(Intent intent, MessageHandler handler) {
        Preconditions.checkNotNull(intent);
        Preconditions.checkNotNull(handler);
        this.engine.handleIntent(intent, handler);
    }

    @Override
    public Task<Void> onTriggerMessageEngine(MessageEnginePicker enginePicker) {
        return this.engine.triggerMessageEngine(enginePicker);
    }

    @Override
    public Task<Void> onCancelMessageEngine(MessageEnginePicker enginePicker) {
        return this.engine.cancelMessageEngine(enginePicker);
    }

    @Override
    public Task<List<MessageEnginePicker>> onListMessageEngine() {
        return this.engine.getMessageEnginePickers();
    }
}

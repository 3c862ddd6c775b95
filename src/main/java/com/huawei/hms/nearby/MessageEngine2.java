/*
 * Declares an asynchronous message engine in which publishing, subscribing through a
 * MessageHandler or a PendingIntent, the PutOption and GetOption variants, engine-picker changes
 * and status-callback registration each return a Task that completes when the operation ends.
 */
package com.huawei.hms.nearby;

import android.app.PendingIntent;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageEnginePicker;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;

import java.util.List;

public interface MessageEngine2 {

    Task<Void> publish(Message message);

    Task<Void> removeEnginePicker(MessageEnginePicker enginePicker);

    Task<Void> addEnginePicker(MessageEnginePicker enginePicker);

    Task<List<MessageEnginePicker>> getMessageEnginePickers();

    Task<Void> publishWithOption(Message message, PutOption putOption);

    /**
     * The only method here with no Task to return, so callers get no completion signal from it;
     * the handler is the only parameter that can carry output back.
     */
    void handleIntent(Intent intent, MessageHandler messageHandler);

    Task<Void> subscribe(PendingIntent pendingIntent);

    Task<Void> subscribeHandlerWithOption(MessageHandler messageHandler, GetOption getOption);

    Task<Void> subscribeHandler(MessageHandler messageHandler);

    Task<Void> subscribeWithOption(PendingIntent pendingIntent, GetOption getOption);

    Task<Void> unregisterStatusCallback(StatusCallback statusCallback);

    Task<Void> registerStatusCallback(StatusCallback statusCallback);
}

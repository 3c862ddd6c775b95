/*
 * Client-side message engine. Each public call runs a permission or context check, records the
 * request in the shared EngineRegistry, stamps it with app identity via fillRequest and sends it
 * through doWrite. The registry holds the per-message, per-handler and per-PendingIntent records,
 * and the cancel paths read the saved request id from there to build the matching un-get request.
 * Subscriptions that have a callback schedule a main-thread timeout, which cancels the
 * subscription and then calls onTimeout. Results that arrive by intent are decoded in handleIntent
 * and routed by beacon type through a BeaconMessageDispatcher cached per request key.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.common.internal.Preconditions2;
import com.huawei.hms.nearby.framework.internal.EngineRegistry;
import com.huawei.hms.nearby.framework.internal.HandlerRecord;
import com.huawei.hms.nearby.framework.internal.MessageRecord;
import com.huawei.hms.nearby.framework.internal.PendingIntentRecord;
import com.huawei.hms.nearby.framework.internal.SafeIntent;
import com.huawei.hms.nearby.framework.internal.StatusCallbackRegistry;
import com.huawei.hms.nearby.message.BeaconMessageDispatcher;
import com.huawei.hms.nearby.message.GetCallback;
import com.huawei.hms.nearby.message.GetMessageRequest;
import com.huawei.hms.nearby.message.GetMessageResponse;
import com.huawei.hms.nearby.message.GetMsgPendingIntentRequest;
import com.huawei.hms.nearby.message.GetOption;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.MessageEnginePicker;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.message.MessagePicker;
import com.huawei.hms.nearby.message.PutMessageRequest;
import com.huawei.hms.nearby.message.PutOption;
import com.huawei.hms.nearby.message.StatusCallback;
import com.huawei.hms.nearby.message.StopEngineRequest;
import com.huawei.hms.nearby.message.UnGetMessageRequest;
import com.huawei.hms.nearby.message.UnGetMsgPendingIntentRequest;
import com.huawei.hms.nearby.message.UnPutMessageRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageApiImpl extends NearbyBaseApi<MessageOption> implements MessageEngine2 {
    /**
     * Single Api descriptor shared by every instance, keyed by "nearby.api".
     */
    private static final Api<MessageOption> MESSAGE_API = new Api<>("nearby.api");

    private Context context;

    private MessageOption option;

    /**
     * Obtained from EngineRegistry.getInstance in init, so record state written here is shared
     * with every other user of that instance.
     */
    private EngineRegistry engine;

    public MessageApiImpl(Context context, MessageOption messageOption) {
        super(context, MESSAGE_API, messageOption);
        init(context, messageOption);
    }

    /**
     * The Activity variant also registers, with the application, a MessageLifecycleCallbacks built
     * from the activity and this instance.
     */
    public MessageApiImpl(Activity activity, MessageOption messageOption) {
        super(activity, MESSAGE_API, messageOption);
        init(activity, messageOption);
        activity.getApplication().registerActivityLifecycleCallbacks(new MessageLifecycleCallbacks(activity, this));
    }

    private void init(Context context, MessageOption messageOption) {
        this.context = context;
        this.option = messageOption;
        engine = EngineRegistry.getInstance();
    }

    /**
     * A null picker counts as valid. Otherwise the picker must either include all or name at least
     * one message type; for example, includeAll false with an empty type list is invalid.
     */
    private boolean isValidPicker(MessagePicker messagePicker) {
        if (messagePicker == null) {
            return true;
        }

        return messagePicker.getIncludeAll() || (messagePicker.getMsgType() != null && !messagePicker.getMsgType().isEmpty());
    }

    /**
     * Returns 8002 when NetworkUtils2 reports no network, else 0.
     */
    private static int checkServiceAvailable(Context context) {
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return 8002;
        }

        return 0;
    }

    /**
     * Runs permission check type 4 first and the network check only after it passes, so a
     * permission failure code wins over 8002.
     */
    private static int checkAllPermissions(Context context) {
        int result = PermissionChecker.checkPermissions(context, 4);
        if (result != 0) {
            return result;
        }

        return checkServiceAvailable(context);
    }

    /**
     * Returns the code from permission check type 3, where 0 means the check passed.
     */
    private static int checkBasicPermissions(Context context) {
        int result = PermissionChecker.checkPermissions(context, 3);
        if (result != 0) {
            return result;
        }

        return 0;
    }

    /**
     * A non-Activity context fails with 8055 before any permission is checked; an Activity then
     * goes through the basic check.
     */
    private static int checkActivityContext(Context context) {
        if (!(context instanceof Activity)) {
            return 8055;
        }

        return checkBasicPermissions(context);
    }

    /**
     * Strictest gate, used by both publish paths: Activity context, basic permissions, then full
     * permissions and network. It returns the first non-zero code.
     */
    private static int checkAllContext(Context context) {
        int result = checkActivityContext(context);
        if (result != 0) {
            return result;
        }

        // the result of the full permission check is reported to the caller
        result = checkAllPermissions(context);
        if (result != 0) {
            return result;
        }

        return 0;
    }

    @Override
    public Task<Void> registerStatusCallback(StatusCallback statusCallback) {
        // The null check runs on the caller's thread before the task is created; registration
        // itself runs on the NearbyTasks executor after permission check type 0.
        Preconditions2.checkNotNull(statusCallback);
        return NearbyTasks.runWithCheck(context, 0,
                () -> doRegisterStatus(statusCallback));
    }

    @Override
    public Task<Void> unregisterStatusCallback(StatusCallback statusCallback) {
        Preconditions2.checkNotNull(statusCallback);
        return NearbyTasks.runWithCheck(context, 0,
                () -> doUnregisterStatus(statusCallback));
    }

    @Override
    public Task<Void> publish(Message message) {
        // A gate failure comes back as a failed task, not as an exception.
        int result = checkAllContext(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(message);

        // Acts only on a message that already has a record; with none the task succeeds at once
        // and nothing is sent. The un-put request reuses the record's request and transaction ids,
        // and the record is moved to state 3 before the call is written.
        MessageRecord messageRecord = engine.getMessageRecord(message);
        if (messageRecord == null) {
            return NearbyTasks.successTask();
        }

        UnPutMessageRequest request = fillRequest(new UnPutMessageRequest(message));
        request.setRequestId(messageRecord.getRequestId());
        request.setTransactionId(messageRecord.getTransactionId());
        messageRecord.setState(3);

        return doWrite(new UnPutMessageApiCall(request));
    }

    @Override
    public Task<Void> publishWithOption(Message message, PutOption putOption) {
        int result = checkAllContext(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(message);
        Preconditions2.checkNotNull(putOption);
        Preconditions2.checkNotNull(putOption.getPolicy());

        // A message that is already recorded succeeds without a new call, so repeated calls with
        // the same message send a single put. The new record is stored before the request is sent
        // and is marked state 1.
        MessageRecord record = engine.getMessageRecord(message);
        if (record != null) {
            return NearbyTasks.successTask();
        }

        record = new MessageRecord();
        engine.putMessageRecord(message, record);

        PutMessageRequest request = fillRequest(new PutMessageRequest(message, putOption.getPolicy()));
        // Permissions come from the MessageOption given at construction, not from the PutOption.
        request.setPermissions(option.getPermissions());
        record.setState(1);

        return doWrite(new PutMessageApiCall(request, putOption));
    }

    @Override
    public Task<Void> subscribe(PendingIntent pendingIntent) {
        // Only basic permissions are checked. The call cancels any subscription recorded for this
        // PendingIntent, and an unknown PendingIntent succeeds at once.
        int result = checkBasicPermissions(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(pendingIntent);
        return unGetPendingIntent(pendingIntent);
    }

    @Override
    public Task<Void> subscribeWithOption(PendingIntent pendingIntent, GetOption getOption) {
        int result = checkBasicPermissions(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(pendingIntent);
        Preconditions2.checkNotNull(getOption);
        Preconditions2.checkNotNull(getOption.getPolicy());

        // A PendingIntent that is already recorded succeeds without a new request. A new one is
        // refused with 8059 when the registry reports too many.
        PendingIntentRecord record = engine.findPendingIntentRecord(pendingIntent, false);
        if (record != null) {
            return NearbyTasks.successTask();
        }

        if (engine.hasTooManyPendingIntents()) {
            return NearbyTasks.failedTask(8059);
        }

        record = new PendingIntentRecord();
        engine.putPendingIntentRecord(pendingIntent, record);

        GetMsgPendingIntentRequest request = fillRequest(new GetMsgPendingIntentRequest(getOption.getPolicy(), getOption.getPicker()));
        request.setPermissions(option.getPermissions());
        // The record keeps the request id so unGetPendingIntent can later build the matching
        // cancel request.
        record.setRequestId(request.getRequestId());

        // When canUseService fails, the record just stored is looked up again with true and the
        // task fails with 8002. On success the timeout is scheduled before the request is written.
        if (canUseService(request.getPicker())) {
            scheduleTimeout(request.getTimeoutSeconds(), getOption.getCallback(), null, pendingIntent);
            return doWrite(new GetMsgPendingIntentApiCall(request, pendingIntent));
        }
        engine.findPendingIntentRecord(pendingIntent, true);
        return NearbyTasks.failedTask(8002);
    }

    @Override
    public void handleIntent(Intent intent, MessageHandler messageHandler) {
        Preconditions2.checkNotNull(intent);
        Preconditions2.checkNotNull(messageHandler);

        // Reads the request key, a JSON GetMessageResponse and an optional JSON picker from the
        // extras. Without a key or a decodable response the intent is ignored. A null picker is
        // passed on to the PolicyFlags checks.
        SafeIntent safeIntent = new SafeIntent(intent);

        String key = safeIntent.getStringExtra("neaby.onPendingRequestId");
        GetMessageResponse response = JsonUtils2.fromJson2(safeIntent.getStringExtra("neaby.onPendingMessage"), GetMessageResponse.class);
        String pickerJson = safeIntent.getStringExtra("neaby.onPendingMessagePicker");

        if (key == null || response == null) {
            return;
        }

        MessagePicker picker = JsonUtils2.fromJson2(pickerJson, MessagePicker.class);
        dispatchResponse(key, response, picker, messageHandler);
    }

    @Override
    public Task<Void> subscribeHandler(MessageHandler messageHandler) {
        // Unlike the PendingIntent variant, this requires an Activity context. It cancels the
        // handler's recorded subscription and succeeds at once if none exists.
        int result = checkActivityContext(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(messageHandler);
        return unGetHandler(messageHandler);
    }

    @Override
    public Task<Void> subscribeHandlerWithOption(MessageHandler messageHandler, GetOption getOption) {
        int result = checkActivityContext(context);
        if (result != 0) {
            return NearbyTasks.failedTask(result);
        }

        Preconditions2.checkNotNull(messageHandler);
        Preconditions2.checkNotNull(getOption);
        Preconditions2.checkNotNull(getOption.getPolicy());

        // Follows the same steps as subscribeWithOption: a duplicate handler succeeds, then a new
        // record is stored, the request id saved, the service gate checked and the timeout
        // scheduled. There is no count limit here, unlike the PendingIntent path, and the call
        // also carries the callback and handler.
        HandlerRecord record = engine.findHandlerRecord(messageHandler, false);
        if (record != null) {
            return NearbyTasks.successTask();
        }

        record = new HandlerRecord();
        engine.putHandlerRecord(messageHandler, record);

        GetMessageRequest request = fillRequest(new GetMessageRequest(getOption.getPolicy(), getOption.getPicker(), 0));
        request.setPermissions(option.getPermissions());
        record.setRequestId(request.getRequestId());

        if (canUseService(request.getPicker())) {
            scheduleTimeout(request.getTimeoutSeconds(), getOption.getCallback(), messageHandler, null);
            return doWrite(new GetMessageApiCall(request, getOption.getCallback(), messageHandler));
        }
        engine.findHandlerRecord(messageHandler, true);
        return NearbyTasks.failedTask(8002);
    }

    @Override
    public Task<List<MessageEnginePicker>> getMessageEnginePickers() {
        NearbyLog.i("MessageApiImpl", "call onListMessageEngine");
        return NearbyTasks.failedTask(-2);
    }

    @Override
    public Task<Void> addEnginePicker(MessageEnginePicker messageEnginePicker) {
        NearbyLog.i("MessageApiImpl", "call onCancelMessageEngine");
        return NearbyTasks.failedTask(-2);
    }

    @Override
    public Task<Void> removeEnginePicker(MessageEnginePicker messageEnginePicker) {
        NearbyLog.i("MessageApiImpl", "call onTriggerMessageEngine");
        return NearbyTasks.failedTask(-2);
    }

    /**
     * Returns true at once when the picker is not valid; only a valid or null picker goes through
     * the full permission and network check.
     */
    private boolean canUseService(MessagePicker messagePicker) {
        if (!isValidPicker(messagePicker)) {
            return true;
        }

        int result = checkAllPermissions(context);
        return result == 0;
    }

    /**
     * No callback means no timeout is scheduled. The delay is converted from seconds to
     * milliseconds, so 30 becomes 30000, and the runnable is posted on MainThreadDispatcher.
     */
    private void scheduleTimeout(int timeoutInSeconds, GetCallback getCallback, MessageHandler handler,
                                 PendingIntent pendingIntent) {
        if (getCallback != null) {
            long delay = TimeUnit.SECONDS.toMillis(timeoutInSeconds);
            Runnable runnable = () -> notifyTimeout(handler, pendingIntent, getCallback);
            MainThreadDispatcher.getInstance().postDelayed(runnable, delay);
        }
    }

    /**
     * Cancels whichever subscription the timeout was scheduled for, then notifies the callback.
     * The cancel task is not observed, and if no record is found no cancel request is sent.
     */
    private void notifyTimeout(MessageHandler messageHandler, PendingIntent pendingIntent, GetCallback getCallback) {
        if (messageHandler != null) {
            unGetHandler(messageHandler);
        }
        if (pendingIntent != null) {
            unGetPendingIntent(pendingIntent);
        }

        getCallback.onTimeout();
    }

    private Task<Void> unGetHandler(MessageHandler handler) {
        // The request id saved at subscribe time identifies what to cancel; without a record the
        // task succeeds and no call is made.
        HandlerRecord record = engine.findHandlerRecord(handler, true);
        if (record == null) {
            return NearbyTasks.successTask();
        }

        UnGetMessageRequest request = fillRequest(new UnGetMessageRequest(record.getRequestId()));
        return doWrite(new UnGetMessageApiCall(request));
    }

    private Task<Void> unGetPendingIntent(PendingIntent pendingIntent) {
        PendingIntentRecord record = engine.findPendingIntentRecord(pendingIntent, true);
        if (record == null) {
            return NearbyTasks.successTask();
        }

        UnGetMsgPendingIntentRequest request = fillRequest(new UnGetMsgPendingIntentRequest(record.getRequestId()));
        return doWrite(new UnGetMsgPendingIntentApiCall(request));
    }

    /**
     * Only response types 2, 4 and 5 are handled; any other type returns before a dispatcher is
     * created. Dispatchers are cached by key, so later responses with the same key reuse the
     * handler given the first time.
     */
    private void dispatchResponse(String key, GetMessageResponse response, MessagePicker picker, MessageHandler messageHandler) {
        if (response == null) {
            return;
        }

        int beaconMessageType = response.getType();
        if (beaconMessageType != 4
                && beaconMessageType != 5
                && beaconMessageType != 2) {
            return;
        }

        BeaconMessageDispatcher dispatcher = engine.getDispatcher(key);
        if (dispatcher == null) {
            dispatcher = new BeaconMessageDispatcher(messageHandler);
            engine.putDispatcher(key, dispatcher);
        }

        NearbyLog.i("MessageApiImpl", "isNeedAppMessage:" + PolicyFlags.isNeedAppMessage(picker) + " -->>"
                + "isNeedBeaconMessage:" + PolicyFlags.isNeedBeaconMessage(picker) + " -->>" + "isNeedIBeacon:"
                + PolicyFlags.isNeedIBeacon(picker) + " -->>" + "isNeedEddystone:" + PolicyFlags.isNeedEddystone(picker));

        // Each type is delivered only when the picker's PolicyFlags ask for it, and type 4 also
        // needs beacon data. For example, type 5 with isNeedEddystone false is dropped silently.
        switch (beaconMessageType) {
            case 2:
                if (PolicyFlags.isNeedBeaconMessage(picker)) {
                    dispatcher.dispatchBeaconMessage(response);
                }
                break;
            case 5:
                if (PolicyFlags.isNeedEddystone(picker)) {
                    dispatcher.dispatchEddystone(response);
                }
                break;
            case 4:
                if (PolicyFlags.isNeedIBeacon(picker)
                        && response.getBeaconData() != null) {
                    dispatcher.dispatchIBeacon(response);
                }
                break;
            default:
                NearbyLog.i("MessageApiImpl", "other type, no action.");
        }
    }

    /**
     * Both helpers return null to satisfy Callable<Void>. They run on the NearbyTasks executor
     * after the permission check.
     */
    private static Void doRegisterStatus(StatusCallback statusCallback) throws Exception {
        StatusCallbackRegistry.getInstance().register(statusCallback);
        return null;
    }

    private static Void doUnregisterStatus(StatusCallback statusCallback) throws Exception {
        StatusCallbackRegistry.getInstance().unregister(statusCallback);
        return null;
    }

    @Override
    public int getApiLevel() {
        return apiLevel;
    }

    public void onStop(int timeoutInSeconds) {
        // The stop request is built first, then handler and dispatcher state is cleared. A timeout
        // value of 2 also clears everything in the registry. The task returned by the stop call is
        // discarded.
        StopEngineRequest request = fillRequest(new StopEngineRequest(timeoutInSeconds));

        engine.clearHandlers();
        engine.clearDispatchers();
        if (timeoutInSeconds == 2) {
            engine.clearAll();
        }

        doWrite(new StopEngineApiCall(request));
        NearbyLog.i("MessageApiImpl", "Activity onStop, clear all handler.");
    }
}

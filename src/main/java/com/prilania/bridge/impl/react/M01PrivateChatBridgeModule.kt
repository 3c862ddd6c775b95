/*
 * Bridges a React Native private-chat screen to native messaging handlers. Each JS-callable method
 * runs a PatchProxy guard, logs with identifiers passed through mask(), and hands off to one
 * handler. The handlers are wired together through lambdas that read this module's fields when
 * they are called, so each one reads the current session id, self IM id and chat permission from
 * sessionLifecycle. Messages travel back to JS as WritableMaps built by messageMapper and sent
 * through emit under one device event. invalidate releases the session and cancels the shared
 * coroutine scope.
 */
package com.prilania.bridge.impl.react

import android.app.Activity
import com.velveria.oc.m01.yx.helper.MessageHelper
import com.facebook.fbreact.specs.NativePrivateChatBridgeSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.service.privatechat.AttachmentActionHandler
import com.prilania.service.privatechat.AudioAttachmentHandler
import com.prilania.service.privatechat.AudioMessagePolicy
import com.prilania.service.privatechat.BlacklistActionHandler
import com.prilania.service.privatechat.ImagePreviewHandler
import com.prilania.service.privatechat.IntegrationHandler
import com.prilania.service.privatechat.MediaInputHandler
import com.prilania.service.privatechat.MessageActionHandler
import com.prilania.service.privatechat.MessageDeleteHandler
import com.prilania.service.privatechat.MessageEventHandler
import com.prilania.service.privatechat.MessageMapper
import com.prilania.service.privatechat.PreviewActionHandler
import com.prilania.service.privatechat.PrivateChatMessageSender
import com.prilania.service.privatechat.PrivateChatSessionLoader
import com.prilania.service.privatechat.SessionLifecycle
import com.prilania.service.privatechat.VideoMetadataResolver
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.json.JSONException
import logging.Logger
import masking.mask

@ReactModule(name = M01PrivateChatBridgeModule.NAME)
class M01PrivateChatBridgeModule(context: ReactApplicationContext) : NativePrivateChatBridgeSpec(context){

    /**
     * Stored as a property so that emit and the handler constructors below share the same
     * application context. The constructor parameter of the same name is only used to fill it.
     */
    private val context: ReactApplicationContext = context
    /**
     * Shared by messageSender and sessionLoader. With SupervisorJob, one failed child coroutine
     * does not cancel its siblings. Main.immediate runs work at once when the caller is already on
     * the main thread. invalidate cancels the whole scope, which stops all work launched in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Used in two ways: messageMapper reads metadata from a received VideoAttachment, and
     * mediaInputHandler builds it from the width, height and duration of captured or picked media.
     */
    private val videoMetadataResolver = VideoMetadataResolver()
    /**
     * One policy instance serves both messageMapper and messageActionHandler, so both agree on
     * whether a message's audio can be played.
     */
    private val audioMessagePolicy = AudioMessagePolicy()
    /**
     * Property initializers run in the order written. This lambda reads messageMapper, which is
     * declared later, so it must not run before construction finishes or it will find that field
     * still null. activityProvider reads currentActivity on each call, so it can return null when
     * no activity is in front.
     */
    private val attachmentActionHandler = AttachmentActionHandler(
        context = context,
        activityProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021300, arrayOf(M01PrivateChatBridgeModule::class.java), Activity::class.java)
            if (result.isSupported) result.result as Activity? else currentActivity
        },
        emit = { type, message, state, extra ->
            if (!PatchProxy.proxy(arrayOf(this, type, message, state, extra), null, changeQuickRedirect, true, 307021301, arrayOf(M01PrivateChatBridgeModule::class.java, String::class.java, IMMessage::class.java, Int::class.javaObjectType, String::class.java), Unit::class.java).isSupported) {
                // Events from this handler carry the raw IMMessage plus a state and extra string.
                // They become a WritableMap through the three-argument map before they reach the
                // JS event stream.
                emit(type, messageMapper.map(message, state, extra))
            }
        }
    )
    /**
     * It is placed after attachmentActionHandler because that handler is passed in directly and
     * must already exist. Its other inputs are lambdas: the self IM id comes from sessionLifecycle
     * at mapping time, and uuid lookups go through MessageHelper.findMessageByUuid, which may
     * return null.
     */
    private val messageMapper = MessageMapper(
        imIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021302, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.selfImId()
        },
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021303, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        },
        attachmentActionHandler = attachmentActionHandler,
        canPlayAudio = { message ->
            val result = PatchProxy.proxy(arrayOf(this, message), null, changeQuickRedirect, true, 307021304, arrayOf(M01PrivateChatBridgeModule::class.java, IMMessage::class.java), Boolean::class.javaPrimitiveType)
            if (result.isSupported) result.result as Boolean else audioMessagePolicy.canPlay(message)
        },
        resolveVideoMetadata = { attachment ->
            val result = PatchProxy.proxy(arrayOf(this, attachment), null, changeQuickRedirect, true, 307021305, arrayOf(M01PrivateChatBridgeModule::class.java, VideoAttachment::class.java), Pair::class.java)
            if (result.isSupported) result.result as Pair<Nothing, Nothing> else videoMetadataResolver.resolveFrom(attachment)
        }
    )
    /**
     * This handler maps a message itself through the mapMessage lambda, so its emit lambda already
     * receives a WritableMap. currentSessionIdProvider lets it compare incoming messages with the
     * open session, which sessionLifecycle reports at call time.
     */
    private val messageEventHandler = MessageEventHandler(
        currentSessionIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021306, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.currentSessionId()
        },
        mapMessage = { message, state, extra ->
            val result = PatchProxy.proxy(arrayOf(this, message, state, extra), null, changeQuickRedirect, true, 307021307, arrayOf(M01PrivateChatBridgeModule::class.java, IMMessage::class.java, Int::class.javaObjectType, String::class.java), WritableMap::class.java)
            if (result.isSupported) result.result as WritableMap else messageMapper.map(message, state, extra)
        },
        emit = { type, message ->
            if (!PatchProxy.proxy(arrayOf(this, type, message), null, changeQuickRedirect, true, 307021308, arrayOf(M01PrivateChatBridgeModule::class.java, String::class.java, WritableMap::class.java), Unit::class.java).isSupported) {
                // Passed on unchanged, because mapMessage has already turned the message into a
                // WritableMap.
                emit(type, message)
            }
        }
    )
    /**
     * Only needs the foreground activity, looked up again on every call, so closePage acts on
     * whichever activity is current at that moment.
     */
    private val previewActionHandler = PreviewActionHandler(
        activityProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021309, arrayOf(M01PrivateChatBridgeModule::class.java), Activity::class.java)
            if (result.isSupported) result.result as Activity? else currentActivity
        }
    )
    /**
     * The session id and canChat are read from sessionLifecycle each time, not captured once, so
     * media input follows session changes after construction. Video metadata is built from the raw
     * width, height and duration ints.
     */
    private val mediaInputHandler = MediaInputHandler(
        context = context,
        activityProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021310, arrayOf(M01PrivateChatBridgeModule::class.java), Activity::class.java)
            if (result.isSupported) result.result as Activity? else currentActivity
        },
        currentSessionIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021311, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.currentSessionId()
        },
        canChatProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021312, arrayOf(M01PrivateChatBridgeModule::class.java), Boolean::class.javaPrimitiveType)
            if (result.isSupported) result.result as Boolean else sessionLifecycle.canChat()
        },
        resolveVideoMetadata = { width, height, duration ->
            val result = PatchProxy.proxy(arrayOf(this, width, height, duration), null, changeQuickRedirect, true, 307021313, arrayOf(M01PrivateChatBridgeModule::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType), Pair::class.java)
            if (result.isSupported) result.result as Pair<Nothing, Nothing> else videoMetadataResolver.resolve(width, height, duration)
        }
    )
    /**
     * Holds the session state that the providers above read: the current session id, the self IM
     * id and whether chatting is allowed. It takes three handlers directly, so it must come after
     * them. The lambdas declared earlier reach it only when they are called.
     */
    private val sessionLifecycle = SessionLifecycle(
        messageEventHandler = messageEventHandler,
        attachmentActionHandler = attachmentActionHandler,
        mediaInputHandler = mediaInputHandler
    )
    /**
     * Both send paths and retries run in the shared scope, so invalidate cancels them. The emit
     * lambda gets a bare IMMessage and maps it with the one-argument map. mapMessage is handed
     * over separately, for results the sender returns through its promise.
     */
    private val messageSender = PrivateChatMessageSender(
        context = context,
        scope = scope,
        currentSessionIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021314, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.currentSessionId()
        },
        canChatProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021315, arrayOf(M01PrivateChatBridgeModule::class.java), Boolean::class.javaPrimitiveType)
            if (result.isSupported) result.result as Boolean else sessionLifecycle.canChat()
        },
        selfImIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021316, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.selfImId()
        },
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021317, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        },
        mapMessage = { message ->
            val result = PatchProxy.proxy(arrayOf(this, message), null, changeQuickRedirect, true, 307021318, arrayOf(M01PrivateChatBridgeModule::class.java, IMMessage::class.java), WritableMap::class.java)
            if (result.isSupported) result.result as WritableMap else messageMapper.map(message)
        },
        emit = { type, message ->
            if (!PatchProxy.proxy(arrayOf(this, type, message), null, changeQuickRedirect, true, 307021319, arrayOf(M01PrivateChatBridgeModule::class.java, String::class.java, IMMessage::class.java), Unit::class.java).isSupported) {
                // Uses the single-argument map overload, so no state or extra value is attached to
                // sent-message events.
                emit(type, messageMapper.map(message))
            }
        }
    )
    /**
     * Only needs to turn a uuid into an IMMessage. messageActionHandler uses it as its
     * deleteHandler, so it must be declared before that handler.
     */
    private val messageDeleteHandler = MessageDeleteHandler(
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021320, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        }
    )
    /**
     * Looks up the message by uuid through the same MessageHelper path as the other handlers, then
     * resolves its image for preview.
     */
    private val imagePreviewHandler = ImagePreviewHandler(
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021321, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        }
    )
    /**
     * Resolves a local audio path from the message found by uuid. A lookup can return null when
     * the uuid is unknown, and this handler receives that null.
     */
    private val audioAttachmentHandler = AudioAttachmentHandler(
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021322, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        }
    )
    /**
     * Combines self id, lookup, mapping and the audio policy for actions on single messages.
     * Deletion is delegated to messageDeleteHandler, which is passed in directly and so must
     * already be initialized.
     */
    private val messageActionHandler = MessageActionHandler(
        selfImIdProvider = {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 307021323, arrayOf(M01PrivateChatBridgeModule::class.java), String::class.java)
            if (result.isSupported) result.result as String? else sessionLifecycle.selfImId()
        },
        findMessage = { uuid ->
            val result = PatchProxy.proxy(arrayOf(uuid), null, changeQuickRedirect, true, 307021324, arrayOf(String::class.java), IMMessage::class.java)
            if (result.isSupported) result.result as IMMessage? else MessageHelper.findMessageByUuid(uuid)
        },
        mapMessage = { message ->
            val result = PatchProxy.proxy(arrayOf(this, message), null, changeQuickRedirect, true, 307021325, arrayOf(M01PrivateChatBridgeModule::class.java, IMMessage::class.java), WritableMap::class.java)
            if (result.isSupported) result.result as WritableMap else messageMapper.map(message)
        },
        canPlayAudio = { message ->
            val result = PatchProxy.proxy(arrayOf(this, message), null, changeQuickRedirect, true, 307021326, arrayOf(M01PrivateChatBridgeModule::class.java, IMMessage::class.java), Boolean::class.javaPrimitiveType)
            if (result.isSupported) result.result as Boolean else audioMessagePolicy.canPlay(message)
        },
        deleteHandler = messageDeleteHandler
    )
    /**
     * Runs loads in the shared scope and maps each page of messages with mapList into a
     * WritableArray for the promise. When a session finishes loading, onSessionLoaded passes its
     * id, P2P flag and self IM id to sessionLifecycle. That is where the values the other
     * providers read come from.
     */
    private val sessionLoader = PrivateChatSessionLoader(
        context = context,
        scope = scope,
        mapMessages = { messages ->
            val result = PatchProxy.proxy(arrayOf(this, messages), null, changeQuickRedirect, true, 307021327, arrayOf(M01PrivateChatBridgeModule::class.java, List::class.java), WritableArray::class.java)
            if (result.isSupported) result.result as WritableArray else messageMapper.mapList(messages)
        },
        onSessionLoaded = { sessionId, isP2P, selfImId ->
            // Booleans are handed to PatchProxy as bytes.
            if (!PatchProxy.proxy(arrayOf(this, sessionId, if (isP2P) 1.toByte() else 0.toByte(), selfImId), null, changeQuickRedirect, true, 307021328, arrayOf(M01PrivateChatBridgeModule::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java), Unit::class.java).isSupported) {
                // This updates sessionLifecycle, so selfImId() and currentSessionId() in the other
                // lambdas return the values of the newly loaded session.
                sessionLifecycle.onSessionLoaded(sessionId, isP2P, selfImId)
            }
        }
    )
    /**
     * Built with only the context, so blacklisting does not depend on the current session.
     */
    private val blacklistActionHandler = BlacklistActionHandler(context)
    /**
     * Takes no dependencies. The conversation list, summary, unread, risk-tip and routing calls
     * all reach it unchanged.
     */
    private val integrationHandler = IntegrationHandler()

    /**
     * The single way out to JS for pushed messages. All handlers call it through their emit
     * lambdas, so one listener on EVENT_NAME receives every message event, told apart by the event
     * field.
     */
    private fun emit(event: String, message: WritableMap?) {
        // When the proxy reports isSupported, the redirected call has already handled the event
        // and nothing is sent from here.
        if(PatchProxy.proxy(arrayOf(event, message), this, changeQuickRedirect, false, 307021299, arrayOf(String::class.java, WritableMap::class.java), Void.TYPE).isSupported){
            return
        }
        // Without an active catalyst instance there is no JS runtime to receive the event, so it
        // is dropped without error.
        if (!context.hasActiveCatalystInstance()) return
        // Example: emit("x", m) sends {event: "x", message: m}. message may be null, and putMap
        // then stores a null entry.
        val payload = Arguments.createMap().apply {
            putString("event", event)
            putMap("message", message)
        }
        // RCTDeviceEventEmitter delivers the payload to JS listeners subscribed to
        // "PrivateChatBridgeMessage".
        context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(EVENT_NAME, payload)
    }

    /**
     * Opens capture for the given session and media type. mediaInputHandler resolves the promise
     * and also checks canChat through its provider.
     */
    @ReactMethod
    override fun captureMedia(sessionId: String, type: String, promise: Promise) {
        // Every bridge method opens with the same guard: if the proxy returns isSupported, the
        // method stops here without logging or delegating.
        if(PatchProxy.proxy(arrayOf(sessionId, type, promise), this, changeQuickRedirect, false, 307021280, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] captureMedia sessionId=${sessionId.mask()}, type=$type")
        mediaInputHandler.captureMedia(sessionId, type, promise)
    }

    /**
     * Delegates to integrationHandler. The promise is nullable here, and the handler receives it
     * as given.
     */
    @ReactMethod
    override fun clearUnreadMessages(promise: Promise?) {
        if(PatchProxy.proxy(arrayOf(promise), this, changeQuickRedirect, false, 307021287, arrayOf(Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] clearUnreadMessages")
        integrationHandler.clearUnreadMessages(promise)
    }
    /**
     * Fire-and-forget with no promise. The page that closes is whatever activity the provider
     * returns at the time of the call.
     */
    @ReactMethod
    override fun closePage() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021294, arrayOf(), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] closePage")
        previewActionHandler.closePage()
    }
    /**
     * Both conversationId and sessionType may be null from JS. They go to integrationHandler
     * unchecked.
     */
    @ReactMethod
    override fun deleteConversation(
        conversationId: String?,
        sessionType: String?,
        promise: Promise?
    ) {
        if(PatchProxy.proxy(arrayOf(conversationId, sessionType, promise), this, changeQuickRedirect, false, 307021286, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] deleteConversation conversationId=${conversationId.mask()}, sessionType=$sessionType")
        integrationHandler.deleteConversation(conversationId, sessionType, promise)
    }

    /**
     * Deletion goes through messageActionHandler, which passes it on to messageDeleteHandler after
     * looking up the uuid.
     */
    @ReactMethod
    override fun deleteMessage(uuid: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(uuid, promise), this, changeQuickRedirect, false, 307021285, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] deleteMessage uuid=${uuid.mask()}")
        messageActionHandler.deleteMessage(uuid, promise)
    }

    /**
     * cache is passed straight through; integrationHandler decides whether a cached list can be
     * served.
     */
    @ReactMethod
    override fun getConversationList(cache: Boolean, promise: Promise?) {
        // The Boolean cache flag crosses the proxy as a byte, 1 for true and 0 for false.
        if(PatchProxy.proxy(arrayOf(if (cache) 1.toByte() else 0.toByte(), promise), this, changeQuickRedirect, false, 307021269, arrayOf(Boolean::class.javaPrimitiveType, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] getConversationList cache=$cache")
        integrationHandler.getConversationList(cache, promise)
    }

    /**
     * Only the promise is passed; the summary is built entirely inside integrationHandler.
     */
    @ReactMethod
    override fun getMessageSummary(promise: Promise?) {
        if(PatchProxy.proxy(arrayOf(promise), this, changeQuickRedirect, false, 307021268, arrayOf(Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] getMessageSummary")
        integrationHandler.getMessageSummary(promise)
    }

    /**
     * Teardown order: release the session state first, then cancel the scope so that no coroutine
     * in messageSender or sessionLoader keeps running, then let the base class finish.
     */
    override fun invalidate() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021298, arrayOf(), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] invalidate")
        sessionLifecycle.release()
        scope.cancel()
        super.invalidate()
    }

    /**
     * anchorUuid may be null. It is logged through mask() and passed unchanged to the loader,
     * which decides where paging starts.
     */
    @ReactMethod
    override fun loadOlder(sessionId: String, anchorUuid: String?, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(sessionId, anchorUuid, promise), this, changeQuickRedirect, false, 307021273, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] loadOlder sessionId=${sessionId.mask()}, anchorUuid=${anchorUuid.mask()}")
        sessionLoader.loadOlder(sessionId, anchorUuid, promise)
    }

    /**
     * Declared to throw JSONException, so a JSON error inside integrationHandler can propagate out
     * of this call and not only through the promise.
     */
    @ReactMethod
    @Throws(JSONException::class)
    override fun loadRiskTip(promise: Promise) {
        if(PatchProxy.proxy(arrayOf(promise), this, changeQuickRedirect, false, 307021295, arrayOf(Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] loadRiskTip")
        integrationHandler.loadRiskTip(promise)
    }

    /**
     * Loading completes asynchronously in the shared scope. On success the loader calls
     * onSessionLoaded, which updates sessionLifecycle before later calls read it.
     */
    @ReactMethod
    override fun loadSession(accountId: String?, imId: String?, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(accountId, imId, promise), this, changeQuickRedirect, false, 307021270, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] loadSession accountId=${accountId.mask()}, imId=${imId.mask()}")
        sessionLoader.loadSession(accountId, imId, promise)
    }

    /**
     * Marks the audio message with this uuid as read through messageActionHandler.
     */
    @ReactMethod
    override fun markAudioRead(uuid: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(uuid, promise), this, changeQuickRedirect, false, 307021284, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] markAudioRead uuid=${uuid.mask()}")
        messageActionHandler.markAudioRead(uuid, promise)
    }

    /**
     * Coordinates and text go straight to attachmentActionHandler, which needs a current activity
     * to open the location.
     */
    @ReactMethod
    override fun openLocation(lat: Double, lng: Double, address: String, building: String) {
        if(PatchProxy.proxy(arrayOf(lat, lng, address, building), this, changeQuickRedirect, false, 307021292, arrayOf(Double::class.java, Double::class.java, String::class.java, String::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] openLocation lat=$lat, lng=$lng, address=$address, building=$building")
        attachmentActionHandler.openLocation(lat, lng, address, building)
    }

    /**
     * Routed to mediaInputHandler.pickMedia with the same arguments as pickMedia below.
     */
    @ReactMethod
    override fun openMediaPicker(sessionId: String, type: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(sessionId, type, promise), this, changeQuickRedirect, false, 307021282, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] openMediaPicker sessionId=${sessionId.mask()}, type=$type")
        mediaInputHandler.pickMedia(sessionId, type, promise)
    }

    /**
     * No promise is returned; attachmentActionHandler looks up the message by uuid and opens its
     * video.
     */
    @ReactMethod
    override fun openVideo(uuid: String) {
        if(PatchProxy.proxy(arrayOf(uuid), this, changeQuickRedirect, false, 307021293, arrayOf(String::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] openVideo uuid=${uuid.mask()}")
        attachmentActionHandler.openVideo(uuid)
    }

    /**
     * The media picker is opened through mediaInputHandler, which checks the current session and
     * canChat through its providers.
     */
    @ReactMethod
    override fun pickMedia(sessionId: String, type: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(sessionId, type, promise), this, changeQuickRedirect, false, 307021279, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] pickMedia sessionId=${sessionId.mask()}, type=$type")
        mediaInputHandler.pickMedia(sessionId, type, promise)
    }

    /**
     * The audio path reaches JS only through the promise, resolved by audioAttachmentHandler.
     */
    @ReactMethod
    override fun resolveAudioPath(uuid: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(uuid, promise), this, changeQuickRedirect, false, 307021291, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] resolveAudioPath uuid=${uuid.mask()}")
        audioAttachmentHandler.resolveAudioPath(uuid, promise)
    }

    /**
     * The promise is resolved by imagePreviewHandler after it looks up the uuid.
     */
    @ReactMethod
    override fun resolveImagePreview(uuid: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(uuid, promise), this, changeQuickRedirect, false, 307021290, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] resolveImagePreview uuid=${uuid.mask()}")
        imagePreviewHandler.resolveImagePreview(uuid, promise)
    }

    /**
     * The id is a message id, and retrying goes through messageSender, which can find the earlier
     * message through its findMessage lookup.
     */
    @ReactMethod
    override fun retryMessage(messageId: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(messageId, promise), this, changeQuickRedirect, false, 307021277, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] retryMessage messageId=${messageId.mask()}")
        messageSender.retryMessage(messageId, promise)
    }

    /**
     * Revoking is a single-message action, so it goes through messageActionHandler, which can
     * check the sender against the self IM id.
     */
    @ReactMethod
    override fun revokeMessage(uuid: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(uuid, promise), this, changeQuickRedirect, false, 307021288, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] revokeMessage uuid=${uuid.mask()}")
        messageActionHandler.revokeMessage(uuid, promise)
    }

    /**
     * Navigation only, with no promise; integrationHandler receives the raw accountId while the
     * log shows it masked.
     */
    @ReactMethod
    override fun routeToProfile(accountId: String) {
        if(PatchProxy.proxy(arrayOf(accountId), this, changeQuickRedirect, false, 307021296, arrayOf(String::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] routeToProfile accountId=${accountId.mask()}")
        integrationHandler.routeToProfile(accountId)
    }
    /**
     * Same shape as routeToProfile: log with a masked id, then hand the account to
     * integrationHandler.
     */
    @ReactMethod
    override fun routeToReport(accountId: String) {
        if(PatchProxy.proxy(arrayOf(accountId), this, changeQuickRedirect, false, 307021297, arrayOf(String::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] routeToReport accountId=${accountId.mask()}")
        integrationHandler.routeToReport(accountId)
    }

    /**
     * The expression id and name are logged as they are; only the session id is masked.
     */
    @ReactMethod
    override fun sendExpression(
        sessionId: String,
        expressionId: String,
        expressionName: String,
        promise: Promise
    ) {
        if(PatchProxy.proxy(arrayOf(sessionId, expressionId, expressionName, promise), this, changeQuickRedirect, false, 307021276, arrayOf(String::class.java, String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendExpression sessionId=${sessionId.mask()}, expressionId=$expressionId, expressionName=$expressionName")
        messageSender.sendExpression(sessionId, expressionId, expressionName, promise)
    }

    /**
     * The argument order (building, address, imageURL, lat, lng) is passed to sendLocation
     * unchanged, so it must match that method's parameter order.
     */
    @ReactMethod
    override fun sendLocation(
        sessionId: String,
        building: String,
        address: String,
        imageURL: String,
        lat: Double,
        lng: Double,
        promise: Promise
    ) {
        if(PatchProxy.proxy(arrayOf(sessionId, building, address, imageURL, lat, lng, promise), this, changeQuickRedirect, false, 307021281, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, Double::class.java, Double::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendLocation sessionId=${sessionId.mask()}, building=$building, address=$address, lat=$lat, lng=$lng")
        messageSender.sendLocation(sessionId, building, address, imageURL, lat, lng, promise)
    }

    /**
     * duration arrives from JS as a Double and is passed through without conversion; messageSender
     * interprets it for the given type.
     */
    @ReactMethod
    override fun sendMedia(
        sessionId: String,
        type: String,
        filePath: String,
        duration: Double,
        promise: Promise
    ) {
        if(PatchProxy.proxy(arrayOf(sessionId, type, filePath, duration, promise), this, changeQuickRedirect, false, 307021283, arrayOf(String::class.java, String::class.java, String::class.java, Double::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendMedia sessionId=${sessionId.mask()}, type=$type, filePath=$filePath, duration=$duration")
        messageSender.sendMedia(sessionId, type, filePath, duration, promise)
    }

    /**
     * shareMessage is a ReadableMap from JS and is given to messageSender as it is.
     */
    @ReactMethod
    override fun sendShareMessage(sessionId: String, shareMessage: ReadableMap, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(sessionId, shareMessage, promise), this, changeQuickRedirect, false, 307021278, arrayOf(String::class.java, ReadableMap::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendShareMessage sessionId=${sessionId.mask()}, shareMessage=$shareMessage")
        messageSender.sendShareMessage(sessionId, shareMessage, promise)
    }

    /**
     * Both the session id and the text content are masked in the log. Sending runs through
     * messageSender in the shared scope.
     */
    @ReactMethod
    override fun sendText(sessionId: String, content: String, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(sessionId, content, promise), this, changeQuickRedirect, false, 307021274, arrayOf(String::class.java, String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendText sessionId=${sessionId.mask()}, content=${content.mask()}")
        messageSender.sendText(sessionId, content, promise)
    }

    /**
     * replyMessage describes the message being quoted and goes unchanged to sendTextWithReply
     * together with the masked-in-log content.
     */
    @ReactMethod
    override fun sendTextWithReply(
        sessionId: String,
        content: String,
        replyMessage: ReadableMap,
        promise: Promise
    ) {
        if(PatchProxy.proxy(arrayOf(sessionId, content, replyMessage, promise), this, changeQuickRedirect, false, 307021275, arrayOf(String::class.java, String::class.java, ReadableMap::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] sendTextWithReply sessionId=${sessionId.mask()}, content=${content.mask()}")
        messageSender.sendTextWithReply(sessionId, content, replyMessage, promise)
    }

    /**
     * The blacklisted flag crosses the proxy as a byte like other Booleans. The handler is given
     * the real Boolean.
     */
    @ReactMethod
    override fun setBlacklist(accountId: String, blacklisted: Boolean, promise: Promise) {
        if(PatchProxy.proxy(arrayOf(accountId, if (blacklisted) 1.toByte() else 0.toByte(), promise), this, changeQuickRedirect, false, 307021289, arrayOf(String::class.java, Boolean::class.javaPrimitiveType, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] setBlacklist accountId=${accountId.mask()}, blacklisted=$blacklisted")
        blacklistActionHandler.setBlacklist(accountId, blacklisted, promise)
    }

    /**
     * Makes sessionId the session that sessionLifecycle reports to the other handlers; the promise
     * may be null.
     */
    @ReactMethod
    override fun startSession(sessionId: String, promise: Promise?) {
        if(PatchProxy.proxy(arrayOf(sessionId, promise), this, changeQuickRedirect, false, 307021271, arrayOf(String::class.java, Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] startSession sessionId=${sessionId.mask()}")
        sessionLifecycle.start(sessionId, promise)
    }

    /**
     * Ends the current session in sessionLifecycle, which affects the session id and canChat that
     * later calls read.
     */
    @ReactMethod
    override fun stopSession(promise: Promise?) {
        if(PatchProxy.proxy(arrayOf(promise), this, changeQuickRedirect, false, 307021272, arrayOf(Promise::class.java), Void.TYPE).isSupported){
            return
        }
        Logger.log(TAG,"[RNBridage] stopSession")
        sessionLifecycle.stop(promise)
    }

    /**
     * NAME and EVENT_NAME form the contract with JS: the module lookup name and the one device
     * event that all pushed messages use.
     */
    companion object {
        const val NAME = "PrivateChatBridge"
        const val EVENT_NAME = "PrivateChatBridgeMessage"

        /**
         * Log tag used by every bridge method's log line.
         */
        private const val TAG = "M01PrivateChatBridgeModule"

        // Consulted by every PatchProxy call; calls are redirected when it is set.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

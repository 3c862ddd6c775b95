/*
 * Declares the script-facing contract of a native module registered as PrivateChatBridge. Concrete
 * subclasses supply every abstract method, and the bridge calls them when script code invokes the
 * function of the same name. Calls that take a Promise report their outcome back to script by
 * settling it. closePage, openLocation, openVideo, routeToReport and routeToProfile return nothing
 * to the caller. The class keeps no state beyond the context given to its constructor, so any
 * required order between startSession, loadSession, the message calls and stopSession is left to
 * the subclass.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import org.json.JSONException;

import annotations.CustomMediaErrorMessages;
import annotations.LogMessageFormatter;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativePrivateChatBridgeSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Returned by getName, so this string is the key script code uses to look the module up;
   * changing it breaks every caller.
   */
  public static final String NAME = "PrivateChatBridge";

  /**
   * Hands the application context to the base module, which holds it for subclasses to use.
   */
  public NativePrivateChatBridgeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @CustomMediaErrorMessages
  public String getName() {
    return NAME;
  }

  /**
   * Each method marked ReactMethod is exposed to script with this Java parameter list, so changing
   * a signature here changes what callers must pass.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void startSession(String source, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void loadSession(@LogMessageFormatter String conversationId, @LogMessageFormatter String source, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void stopSession(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void closePage();

  /**
   * Declared to throw JSONException, which lets an implementation let JSON parsing errors escape
   * instead of catching them.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void loadRiskTip(Promise promise) throws JSONException;

  @ReactMethod
  @DoNotStrip
  public abstract void retryMessage(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void revokeMessage(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void deleteMessage(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void deleteConversation(String conversationId, String deleteChoice, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getConversationList(boolean forceRefresh, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void setBlacklist(String action, boolean inBlackList, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void clearUnreadMessages(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void loadOlder(String conversationId, @LogMessageFormatter String oldestMid, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendText(String clientMessageId, String text, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendTextWithReply(String clientMessageId, String text, ReadableMap quotedMessage, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendExpression(String clientMessageId, String packId, String emoticonId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendShareMessage(String clientMessageId, ReadableMap content, Promise promise);

  /**
   * Latitude and longitude are typed double because script numbers cross the bridge as doubles.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendLocation(String clientMessageId, String displayName, String address, String openUrl, double latitude, double longitude, Promise promise);

  /**
   * Unlike the other send methods, this one is keyed by localMessageId rather than
   * clientMessageId, and durationMs is passed as a double.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void sendMedia(String localMessageId, String rawPath, String mediaType, double durationMs, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resolveImagePreview(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void resolveAudioPath(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void markAudioRead(String localMessageId, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void openLocation(double latitude, double longitude, String displayName, String address);

  @ReactMethod
  @DoNotStrip
  public abstract void openVideo(String rawPath);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToReport(String scene);

  @ReactMethod
  @DoNotStrip
  public abstract void routeToProfile(String targetUserIdOrScene);

  @ReactMethod
  @DoNotStrip
  public abstract void getMessageSummary(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void pickMedia(String assetType, String source, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void openMediaPicker(String assetType, String source, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void captureMedia(String assetType, String source, Promise promise);
}

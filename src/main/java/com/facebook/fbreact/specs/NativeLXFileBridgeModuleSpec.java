/*
 * Abstract React Native spec for file operations, registered as LXFileBridgeModule. Every call
 * takes its arguments as one options map. Copy, move, read, write, list and remove run
 * asynchronously through Promises. exists, getResourceURI and getWorkDirectory return
 * synchronously, blocking the JavaScript thread until they answer.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import nullness.NonNullValue;

import com.facebook.proguard.annotations.DoNotStrip;

public abstract class NativeLXFileBridgeModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript reaches the module by this name through getName.
   */
  public static final String NAME = "LXFileBridgeModule";

  public NativeLXFileBridgeModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @DoNotStrip
  @ReactMethod
  public abstract void copyFile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void createDirectory(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void getFileInfo(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void listFiles(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void moveFile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void readFile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void removeFile(ReadableMap options, Promise promise);

  @DoNotStrip
  @ReactMethod
  public abstract void writeFile(ReadableMap options, Promise promise);

  /**
   * Synchronous boolean, so the check costs a blocked JavaScript thread.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean exists(ReadableMap options);

  /**
   * Returns the URI string directly, with no Promise.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String getResourceURI(ReadableMap options);

  /**
   * Returns a map synchronously rather than a single path string.
   */
  @DoNotStrip
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getWorkDirectory(ReadableMap options);

  @NonNullValue
  @Override
  public String getName() {
    return NAME;
  }
}

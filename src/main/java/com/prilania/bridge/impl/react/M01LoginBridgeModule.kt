/*
 * Exposes login actions to React Native through the generated spec module. Authorization login
 * goes to the WeChat auth service. Auto-login capability checks and token requests go through the
 * shared OneKeyLoginManager singleton. A token request installs a per-call callback as the
 * manager's listener. That callback detaches itself when the manager reports a result, then
 * settles the promise.
 */
package com.prilania.bridge.impl.react

import com.facebook.fbreact.specs.NativeLXLoginBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.config.RemoteConfig
import com.prilania.android.util.java.StringUtil
import com.prilania.businesses.user.ui.login.OneKeyLoginManager
import com.prilania.service.wechat.WechatAuthService
import com.prilania.android.reactnative.util.ReadableJsonConverter
import logging.Logger

/**
 * 登录相关桥接：授权登录 + 一键登录(自动登录授权)
 */
@ReactModule(name = "LXLoginBridgeModule")
class M01LoginBridgeModule(reactContext: ReactApplicationContext) : NativeLXLoginBridgeModuleSpec(reactContext) {

  companion object {
    private const val TAG = "M01LoginBridgeModule"
  }

  /**
   * Adapts the manager's events to one JS promise, holding the manager and promise of a single
   * token request.
   */
  private class OneKeyLoginCallback(
      private val manager: OneKeyLoginManager,
      private val promise: Promise
  ) : OneKeyLoginManager.OneKeyLoginListener {

    override fun onOneKeySuccess(token: String) {
      Logger.info(TAG, "oneKeySuccess tokenLen=${token.length}")
      // Clearing the listener before resolving means later events from the shared manager no
      // longer reach this already-settled promise.
      manager.setOneKeyLoginListener(null)
      val map = Arguments.createMap()
      map.putString("token", token)
      promise.resolve(map)
      // The manager is released only after the token has been handed to JS.
      manager.release()
    }

    override fun onOneKeyFailed() {
      Logger.error(TAG, "oneKeyFailed, reject AUTO_LOGIN_FAILED")
      manager.setOneKeyLoginListener(null)
      promise.reject("AUTO_LOGIN_FAILED", "One-key login failed")
      manager.release()
    }
  }

  override fun authorizeLogin(provider: String, params: ReadableMap, promise: Promise) {
    Logger.info(TAG, "[RNBridage] authorizeLogin provider=$provider, params=${StringUtil.mask(params.toString())}")
    WechatAuthService.Companion.getInstance().authorize(Arguments.createMap().apply {
      putString("provider", provider)
      putMap("payload", params)
    }) { authResult, error ->
      if (error == null) {
        // A null result with no error still resolves, with an empty map.
        promise.resolve(authResult?.let { ReadableJsonConverter.toWritableMap(it) } ?: Arguments.createMap())
      } else {
        promise.reject("LOGIN_AUTHORIZATION_FAILED", error.message, error)
      }
    }
  }

  override fun checkAutoLoginCapability(promise: Promise) {
    Logger.info(TAG, "[RNBridage] checkAutoLoginCapability")
    val remoteConfig = RemoteConfig.Companion.getInstance()
    // The default of 1 counts a missing switch as on; a value of 0 makes supported false, and &&
    // then skips canOneKeyLogin.
    val switchOn = remoteConfig.getInt("community", "oneKeyLoginSwitch", 1) == 1
    val supported = switchOn && OneKeyLoginManager.getInstance().canOneKeyLogin()
    Logger.info(TAG, "checkAutoLoginCapability enabled=$switchOn supported=$supported")
    promise.resolve(Arguments.createMap().apply { putBoolean("supported", supported) })
  }

  override fun requestAutoLoginToken(promise: Promise) {
    Logger.info(TAG, "[RNBridage] requestAutoLoginToken")
    val manager = OneKeyLoginManager.getInstance()
    val callback = OneKeyLoginCallback(manager, promise)
    // Results arrive only through the listener, so it is set before starting; a new request
    // replaces any earlier callback.
    manager.setOneKeyLoginListener(callback)
    manager.startOneKeyLogin("")
  }
}

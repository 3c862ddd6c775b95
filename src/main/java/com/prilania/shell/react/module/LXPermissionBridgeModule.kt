/*
 * Exposes permission checks and fingerprint authentication to React Native through a generated
 * spec. Permission requests and checks go to PermissionApply, and checkAccess adds a numeric
 * nativeStatus to its reply. Fingerprint authentication runs one BiometricSession at a time: the
 * pending session sits in activeBiometricSession under biometricLock, and a new request or
 * invalidate cancels the old one first. Every outcome ends in resolveBiometric, which always
 * resolves the promise with success, biometricID and code. Each method first passes its call to
 * PatchProxy.proxy and skips its own body when that reports isSupported.
 */
package com.prilania.shell.react.module

import android.content.pm.PackageManager
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.facebook.fbreact.specs.NativeLXPermissionBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.fingerprint.FingerprintUtils
import com.prilania.shell.react.permission.PermissionApply
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.a_2.e_2
import logging.Logger
import rj.ActivationHelper
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

@ReactModule(name = LXPermissionBridgeModule.NAME)
class LXPermissionBridgeModule(reactContext: ReactApplicationContext) :
  NativeLXPermissionBridgeModuleSpec(reactContext) {
  /**
   * One PermissionApply, built from the module context, serves both the asynchronous requestAccess
   * and the synchronous checkAccess.
   */
  private val permissionApply = PermissionApply(reactContext)
  /**
   * Monitor for every read and write of activeBiometricSession; the session's own done flag, not
   * this lock, decides which path resolves the promise.
   */
  private val biometricLock = Any()
  /**
   * Null when no authentication is pending; it is set just before the listener starts and cleared
   * by whichever path ends that same session.
   */
  private var activeBiometricSession: BiometricSession? = null

  override fun requestAccess(request: ReadableMap, promise: Promise) {
    if (PatchProxy.proxy(arrayOf<Any?>(request, promise), this, changeQuickRedirect, false, 307009204, arrayOf<Class<*>?>(ReadableMap::class.java, Promise::class.java), Void.TYPE).isSupported) {
      return
    }
    Logger.info(TAG, "[RNBridage] requestAccess request=$request")
    // When the current activity is missing or is not a FragmentActivity, the safe cast passes null
    // to PermissionApply.
    permissionApply.requestAccess(request, promise, currentActivity as? FragmentActivity)
  }

  override fun checkAccess(request: ReadableMap): WritableMap {
    val result = PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 307009203, arrayOf<Class<*>?>(ReadableMap::class.java), WritableMap::class.java)
    if (result.isSupported) {
      return result.result as WritableMap
    } else {
      Logger.info(TAG, "[RNBridage] checkAccess request=$request")
      val response = permissionApply.checkAccess(request)
      // A missing status key or an explicit null becomes an empty string here, so it falls to the
      // else branch below.
      val status = response.takeIf { it.hasKey("status") && !it.isNull("status") }
        ?.getString("status")
        .orEmpty()
      // 映射为原生授权状态码
      val nativeStatus = when (status) {
        "authorized", "granted", "limited" -> 4
        "denied" -> 2
        "restricted" -> 1
        else -> 0
      }
      // Example: a reply with status "limited" gains nativeStatus 4, and one with no status key
      // gains 0; the other keys are returned unchanged.
      response.putInt("nativeStatus", nativeStatus)
      return response
    }
  }

  override fun getBiometricType(): String {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307009205, arrayOf<Class<*>?>(), String::class.java)
    if (result.isSupported) {
      return result.result as String
    }
    Logger.info(TAG, "[RNBridage] getBiometricType")
    return when {
      // Only the fingerprint system feature is checked, so any device without it reports "NONE".
      reactApplicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> "FINGER_PRINT"
      else -> "NONE"
    }
  }

  override fun authenticateBiometric(request: ReadableMap, promise: Promise) {
    if (PatchProxy.proxy(arrayOf<Any?>(request, promise), this, changeQuickRedirect, false, 307009206, arrayOf<Class<*>?>(ReadableMap::class.java, Promise::class.java), Void.TYPE).isSupported) {
      return
    }
    Logger.info(TAG, "[RNBridage] authenticateBiometric request=$request")
    // Ends any pending session first and resolves its promise with code 80014, so starting a
    // second authentication never leaves the first promise hanging.
    cancelActiveBiometricSession()

    val fingerprintIdentify = try {
      FingerprintIdentify(reactApplicationContext).also { it.b() }
    } catch (e: Exception) {
      Logger.error(TAG, "[RNBridage] initialize biometric authentication failed $e")
      // Failures before a session exists resolve the promise directly, since nothing has been
      // registered that would need clearing.
      resolveBiometric(promise, success = false, code = 80012)
      return
    }
    // Both d() and e() must return true; otherwise a() is called on the new object and the request
    // resolves with 80012 without storing a session.
    if (!fingerprintIdentify.d() || !fingerprintIdentify.e()) {
      fingerprintIdentify.a()
      resolveBiometric(promise, success = false, code = 80012)
      return
    }

    val session = BiometricSession(fingerprintIdentify, promise)
    // The session is stored before i() is called, so a callback that arrives during that call can
    // still match and clear it.
    synchronized(biometricLock) {
      activeBiometricSession = session
    }
    try {
      fingerprintIdentify.i(
        3,
        object : e_2 {
          override fun b() {
            finishBiometricSession(session, success = true, biometricId = createBiometricID(), code = 80010)
          }

          override fun e() {
            Logger.info(TAG, "[RNBridage] biometric authentication start failed: device locked")
            finishBiometricSession(session, success = false, code = 80012)
          }

          // While attempts remain, the session stays open; only a count of zero or less ends it
          // with 80012.
          override fun c(remainingAttempts: Int) {
            if (remainingAttempts <= 0) {
              finishBiometricSession(session, success = false, code = 80012)
            }
          }

          override fun a(locked: Boolean) {
            Logger.info(TAG, "[RNBridage] biometric authentication failed locked=$locked")
            finishBiometricSession(session, success = false, code = 80012)
          }
        },
      )
    } catch (e: Exception) {
      Logger.error(TAG, "[RNBridage] start biometric authentication failed $e")
      // Because done is checked first, this resolves only if no listener callback already finished
      // the session during i().
      finishBiometricSession(session, success = false, code = 80012)
    }
  }

  override fun invalidate() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307009207, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
      return
    }
    // Cancelling before super.invalidate makes a pending authentication resolve with 80014 rather
    // than being abandoned when the module is torn down.
    cancelActiveBiometricSession()
    super.invalidate()
  }

  private fun createBiometricID(): String {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307009210, arrayOf<Class<*>?>(), String::class.java)
    if (result.isSupported) {
      return result.result as String
    }
    // The seed is the enrolled fingerprint id string, or the current activation identifier when
    // that is empty, or an empty string when neither exists.
    FingerprintUtils().getEnrolledFingerprintIds(reactApplicationContext).orEmpty().ifEmpty {
      ActivationHelper.instance.current()?.identifier().orEmpty()
    }.let { seed ->
      val digest = MessageDigest.getInstance("MD5").digest(seed.toByteArray())
      // MD5 yields 16 bytes, which NO_WRAP Base64 turns into one 24-character line, so every
      // successful result carries an ID of that length.
      return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
  }

  // 会话内只允许 done 置位一次，防止重复 resolve Promise 或重复 destroy 指纹对象。
  // 做成回调结果的唯一出口，保证无论成功、失败、取消还是异常错误码都只返回一次。
  private fun finishBiometricSession(
    session: BiometricSession,
    success: Boolean,
    biometricId: String = "",
    code: Int,
  ) {
    if (PatchProxy.proxy(arrayOf<Any?>(session, (if (success) 1 else 0).toByte(), biometricId, code), this, changeQuickRedirect, false, 307009209, arrayOf<Class<*>?>(BiometricSession::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
      return
    }
    if (!session.done.compareAndSet(false, true)) {
      return
    }
    synchronized(biometricLock) {
      // The identity check stops a late callback from an older session from clearing a newer
      // session that has taken its place.
      if (activeBiometricSession === session) {
        activeBiometricSession = null
      }
    }
    // 释放指纹对象时的异常不影响生物识别结果回传。
    runCatching { session.fingerprintIdentify.a() }
    resolveBiometric(session.promise, success, biometricId, code)
  }

  private fun cancelActiveBiometricSession() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 307009208, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
      return
    }
    // The session is swapped out inside the lock, but a() and the promise are handled outside it,
    // so the lock is never held during those calls.
    val session = synchronized(biometricLock) {
      val current = activeBiometricSession
      activeBiometricSession = null
      current
    }
    // If a listener callback already set done, this path neither calls a() nor resolves the
    // promise again.
    if (session != null && session.done.compareAndSet(false, true)) {
      runCatching { session.fingerprintIdentify.a() }
      resolveBiometric(session.promise, success = false, code = 80014)
    }
  }

  private fun resolveBiometric(
    promise: Promise,
    success: Boolean,
    biometricId: String = "",
    code: Int,
  ) {
    if (PatchProxy.proxy(arrayOf<Any?>(promise, (if (success) 1 else 0).toByte(), biometricId, code), this, changeQuickRedirect, false, 307009211, arrayOf<Class<*>?>(Promise::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
      return
    }
    Logger.info(TAG, "[RNBridage] authenticateBiometric result success=$success biometricID=$biometricId code=$code")
    val map = Arguments.createMap()
    map.putBoolean("success", success)
    map.putString("biometricID", biometricId)
    map.putInt("code", code)
    // The promise is never rejected; on failure biometricID keeps its empty default and code
    // carries the outcome.
    promise.resolve(map)
  }

  /**
   * 生物识别单次认证会话状态。
   *
   * 每次调用 authenticateBiometric 都会创建独立 session 和原生指纹对象，并持有对应的 Promise。
   * done 通过 compareAndSet 保证并发回调和遗留回调也只会真正结束一次。
   */
  class BiometricSession(
    val fingerprintIdentify: FingerprintIdentify,
    val promise: Promise,
  ) {
    val done = AtomicBoolean(false)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    const val NAME = "LXPermissionBridgeModule"
    private const val TAG = "LXPermissionBridgeModule"
  }
}

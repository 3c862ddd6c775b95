/*
 * Exposes device features to React Native JavaScript through the generated spec: launching URLs
 * and settings screens, clearing notifications, clipboard, haptics, keep-awake, soft input mode,
 * screen orientation, display and locale info, disk usage, text measurement, Bluetooth state and
 * proximity events. Simple calls answer straight away on the calling thread, and others settle a
 * Promise. Window changes go to the UI thread through runOnUiThread, disk scans go to a single
 * background executor, and sensor registration goes to the main looper. Proximity uses one shared
 * set of subscription ids, locked on the set itself: the first subscriber registers this module as
 * the sensor listener, the last unsubscribe or invalidate unregisters it, and onSensorChanged
 * emits only while the set is non-empty.
 */
package com.prilania.shell.react.module

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.WindowManager

import com.facebook.fbreact.specs.NativeLXDeviceBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.view.LXReactActivity

import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors

import kotlin.math.ceil
import kotlin.math.max

import logging.Logger
import localization.LocaleSupport

@ReactModule(name = LXDeviceBridgeModule.NAME)
class LXDeviceBridgeModule(
    reactContext: ReactApplicationContext,
) : NativeLXDeviceBridgeModuleSpec(reactContext), SensorEventListener {
  companion object {
    const val NAME: String = "LXDeviceBridgeModule"
    private const val TAG = "LXDeviceBridgeModule"
  }

  /**
   * A single thread runs disk scans one at a time, off the bridge thread; invalidate shuts it
   * down.
   */
  private val fileExecutor = Executors.newSingleThreadExecutor()
  /**
   * Posts sensor register and unregister calls to the main looper, so they run in the order they
   * were posted.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Holds the live proximity subscription ids. Every read and write locks on this set, because the
   * bridge thread and the main thread both touch it.
   */
  private val proximitySubscriptions = mutableSetOf<String>()

  /**
   * Builds the map that every getBluetoothState branch resolves with; enabled is true only in the
   * poweredOn case.
   */
  private fun bluetoothState(
      state: String,
      enabled: Boolean,
  ): WritableMap =
      Arguments.createMap().apply {
        putString("state", state)
        putBoolean("enabled", enabled)
      }

  private fun getSensorManager(): SensorManager? = sensorManagerDelegate

  /**
   * Lazy, so the system service is looked up once, on first use, after construction is done.
   */
  private val sensorManagerDelegate by lazy {
    reactApplicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
  }

  /**
   * Returns true only when some installed activity resolves an ACTION_VIEW intent for the parsed
   * URI. An empty string returns false without parsing.
   */
  override fun canOpenURL(url: String): Boolean {
    Logger.log(TAG, "[RNBridage] canOpenURL")
    if (url.isEmpty()) {
      return false
    }

    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .resolveActivity(reactApplicationContext.packageManager) != null
  }

  /**
   * The all flag wins over every other key. With only ids, each id is cancelled directly. Once a
   * tag or type is given, active notifications are scanned and a notification is cancelled only
   * when it matches every filter that was supplied.
   */
  override fun clearNotifications(request: ReadableMap) {
    Logger.log(TAG, "[RNBridage] clearNotifications")
    val manager =
        reactApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as?
            NotificationManager
            ?: return

    // A key that is missing, null or false falls through to the filter logic.
    if (request.hasKey("all") && !request.isNull("all") && request.getBoolean("all")) {
      manager.cancelAll()
      return
    }

    // An empty ids array becomes null, so ids: [] counts as no id filter rather than as a filter
    // that matches nothing.
    val ids =
        if (request.hasKey("ids") && !request.isNull("ids")) {
              request.getArray("ids")?.let { array ->
                (0 until array.size()).map { index -> array.getInt(index) }.toSet()
              }
            } else {
              null
            }
            ?.takeIf { it.isNotEmpty() }
    val tag =
        if (request.hasKey("tag") && !request.isNull("tag")) request.getString("tag") else null
    val type =
        if (request.hasKey("type") && !request.isNull("type")) request.getString("type") else null

    // A request with no usable filter cancels nothing.
    if (ids == null && tag == null && type == null) {
      return
    }

    if (tag == null && type == null && ids != null) {
      // These cancels carry no tag, so a notification posted with a tag and the same id is left in
      // place by this branch.
      ids.forEach(manager::cancel)
      return
    }

    // Tag and type may come from the notification itself or from its extras.
    manager.activeNotifications.forEach { notification ->
      val extras = notification.notification.extras
      val matchesId = ids == null || notification.id in ids
      val matchesTag = tag == null || notification.tag == tag || extras.get("tag")?.toString() == tag
      val matchesType = type == null || extras.get("type")?.toString() == type

      if (matchesId && matchesTag && matchesType) {
        // Passes the notification's own tag and id, since cancelling needs both to match what was
        // posted.
        manager.cancel(notification.tag, notification.id)
      }
    }
  }

  /**
   * Reads the raw softInputMode bits of the current activity's window, widened to Double for JS.
   * With no activity it returns 0.0.
   */
  override fun getAndroidSoftInputMode(): Double {
    Logger.log(TAG, "[RNBridage] getAndroidSoftInputMode")
    return currentActivity
        ?.window
        ?.attributes
        ?.softInputMode
        ?.toDouble()
        ?: 0.0
  }

  /**
   * Always resolves and never rejects. The result is unsupported when there is no adapter, and
   * unauthorized when Android 12 or later lacks BLUETOOTH_CONNECT or when reading isEnabled
   * throws. Otherwise it is poweredOn or poweredOff.
   */
  override fun getBluetoothState(promise: Promise) {
    Logger.log(TAG, "[RNBridage] getBluetoothState")
    val adapter =
        (reactApplicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter
    if (adapter == null) {
      promise.resolve(bluetoothState("unsupported", false))
      return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        reactApplicationContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED) {
      promise.resolve(bluetoothState("unauthorized", false))
      return
    }

    // isEnabled can throw a SecurityException when permission is missing, so any failure here is
    // reported as unauthorized.
    runCatching { adapter.isEnabled }
        .onSuccess { enabled ->
          promise.resolve(bluetoothState(if (enabled) "poweredOn" else "poweredOff", enabled))
        }
        .onFailure {
          promise.resolve(bluetoothState("unauthorized", false))
        }
  }

  /**
   * Every size is in density-independent units, pixels divided by density. For example, a 1080 px
   * wide window at density 2.75 reports a width of about 392.7.
   */
  override fun getDeviceInfo(): WritableMap {
    Logger.log(TAG, "[RNBridage] getDeviceInfo")
    val bcp47 = LocaleSupport.getLanguageTag(reactApplicationContext)
    val locale = Locale.forLanguageTag(bcp47)
    // The activity's resources are preferred because they reflect the current window; the
    // application context is the fallback when no activity is attached.
    val metricsContext = currentActivity ?: reactApplicationContext
    val displayMetrics = metricsContext.resources.displayMetrics
    val windowManager = metricsContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val windowWidth = displayMetrics.widthPixels / displayMetrics.density.toDouble()
    val windowHeight = displayMetrics.heightPixels / displayMetrics.density.toDouble()
    val screenSize =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          val maximumWindowMetrics = windowManager?.getMaximumWindowMetrics()
          val bounds = maximumWindowMetrics?.getBounds()
          Pair(
              (bounds?.width() ?: displayMetrics.widthPixels).toDouble() / displayMetrics.density,
              (bounds?.height() ?: displayMetrics.heightPixels).toDouble() / displayMetrics.density,
          )
        } else {
          // Before Android 11 the real display metrics are read. A zero width or height means
          // getRealMetrics did not fill the struct, so the window metrics are used instead.
          val realPhysicalDisplayMetrics = DisplayMetrics()
          @Suppress("DEPRECATION")
          windowManager?.defaultDisplay?.getRealMetrics(realPhysicalDisplayMetrics)
          Pair(
              (realPhysicalDisplayMetrics.widthPixels.takeIf { it > 0 } ?: displayMetrics.widthPixels)
                  .toDouble() / displayMetrics.density,
              (realPhysicalDisplayMetrics.heightPixels.takeIf { it > 0 } ?: displayMetrics.heightPixels)
                  .toDouble() / displayMetrics.density,
          )
        }
    // Looks up the platform status_bar_height dimension. A resource id of 0 means it does not
    // exist, and the height then reports 0.0.
    val statusBarHeight =
        metricsContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > 0 }
            ?.let { metricsContext.resources.getDimensionPixelSize(it) / displayMetrics.density.toDouble() }
            ?: 0.0
    // With no activity the rotation is null, so the orientation maps to Unknown.
    val currentRotation = currentActivity?.windowManager?.defaultDisplay?.rotation
    val orientation =
        when (currentRotation) {
          android.view.Surface.ROTATION_0 -> "Portrait"
          android.view.Surface.ROTATION_90 -> "LandscapeLeft"
          android.view.Surface.ROTATION_180 -> "PortraitUpsideDown"
          android.view.Surface.ROTATION_270 -> "LandscapeRight"
          else -> "Unknown"
        }

    return Arguments.createMap().apply {
      putString("systemVersion", Build.VERSION.RELEASE)
      putString("deviceName", Build.MODEL)
      putString("brand", Build.BRAND)
      putString("model", Build.MODEL)
      putString("platform", "android")
      putMap(
          "deviceLocale",
          Arguments.createMap().apply {
            putString("language", locale.language)
            putString("script", locale.script)
            // Locale.country holds the region subtag, which is empty when the language tag has
            // none.
            putString("region", locale.country)
            putString("bcp47", bcp47)
          },
      )
      putBoolean("is24HourFormat", DateFormat.is24HourFormat(reactApplicationContext))
      putMap(
          "windowSize",
          Arguments.createMap().apply {
            putDouble("width", windowWidth)
            putDouble("height", windowHeight)
          },
      )
      putMap(
          "screenSize",
          Arguments.createMap().apply {
            putDouble("width", screenSize.first)
            putDouble("height", screenSize.second)
          },
      )
      putMap(
          "statusBarSize",
          Arguments.createMap().apply {
            // The status bar is reported as spanning the full window width.
            putDouble("width", windowWidth)
            putDouble("height", statusBarHeight)
          },
      )
      putString("orientation", orientation)
    }
  }

  /**
   * A missing container key means working, which is filesDir; cache means cacheDir. Any other
   * value, null included, rejects with DISK_USAGE_FAILED before any work is queued.
   */
  override fun getDiskUsage(request: ReadableMap, promise: Promise) {
    Logger.log(TAG, "[RNBridage] getDiskUsage")
    val container = if (request.hasKey("container")) request.getString("container") else "working"
    val directory =
        when (container) {
          "working" -> reactApplicationContext.filesDir
          "cache" -> reactApplicationContext.cacheDir
          else -> {
            promise.reject("DISK_USAGE_FAILED", "unsupported container: $container")
            return
          }
        }

    fileExecutor.execute {
      runCatching {
        // StatFs reports on the whole filesystem that holds the directory, not on the directory's
        // own contents.
        val statFs = StatFs(directory.absolutePath)
        val total = statFs.totalBytes
        val available = statFs.availableBytes
        // cacheBytes always walks cacheDir, whichever container was chosen, and adds up the sizes
        // of regular files only.
        val cacheBytes = reactApplicationContext.cacheDir.walkTopDown()
            .filter { it.isFile }
            .sumOf { it.length() }
        Arguments.createMap().apply {
          putDouble("totalBytes", total.toDouble())
          // The used value is whatever is not available. For example, 64e9 total and 20e9
          // available gives 44e9 used.
          putDouble("usedBytes", (total - available).toDouble())
          putDouble("availableBytes", available.toDouble())
          putDouble("cacheBytes", cacheBytes.toDouble())
        }
      }.onSuccess(promise::resolve)
          .onFailure { error ->
            promise.reject("DISK_USAGE_FAILED", error.message, error)
          }
    }
  }

  /**
   * The set is cleared first. A registration already queued by subscribeProximity then sees an
   * empty set and skips, and the unregister posted after it runs last on the main looper.
   */
  override fun invalidate() {
    synchronized(proximitySubscriptions) {
      proximitySubscriptions.clear()
    }
    mainHandler.post {
      getSensorManager()?.unregisterListener(this)
    }
    // shutdownNow drops queued disk scans and interrupts a running one.
    fileExecutor.shutdownNow()
    super.invalidate()
  }

  /**
   * fontSize is in scaled pixels and is turned into pixels with scaledDensity. width is in dp and
   * is turned into pixels with density. For example, width 100 at density 2.75 gives a 275 px
   * layout width. The pixel result is divided by density and rounded up.
   */
  override fun measureText(request: ReadableMap, promise: Promise) {
    Logger.log(TAG, "[RNBridage] measureText")
    val text = request.getString("text").orEmpty()
    val fontSize = request.getDouble("fontSize")
    val width = request.getDouble("width")
    val displayMetrics = reactApplicationContext.resources.displayMetrics
    val textPaint =
        TextPaint().apply {
          typeface = Typeface.DEFAULT
          textSize = (fontSize * displayMetrics.scaledDensity).toFloat()
        }
    // With a width the wrapped height is measured, otherwise the widest line.
    val measuredHeightPx =
        if (width > 0) {
          @Suppress("DEPRECATION")
          val layout =
              StaticLayout(
                  text,
                  textPaint,
                  max(1, ceil(width * displayMetrics.density).toInt()),
                  Layout.Alignment.ALIGN_NORMAL,
                  1f,
                  0f,
                  false,
              )
          layout.height.toDouble()
        } else {
          // Each line is measured separately and the largest width is kept. Empty text gives 0.0.
          text
              .lineSequence()
              .map { textPaint.measureText(it) }
              .maxOrNull()
              ?.toDouble()
              ?: 0.0
        }
    promise.resolve(ceil(measuredHeightPx / displayMetrics.density))
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

  /**
   * Only proximity readings are handled, and only while at least one subscription is live.
   */
  override fun onSensorChanged(event: SensorEvent) {
    if (event.sensor.type != Sensor.TYPE_PROXIMITY) {
      return
    }

    val shouldEmit =
        synchronized(proximitySubscriptions) { proximitySubscriptions.isNotEmpty() }
    if (!shouldEmit) {
      return
    }

    val distance = event.values.firstOrNull() ?: return
    // Near means the first reading is below the sensor's maximum range. With a 5.0 range, a
    // reading of 0.0 is near and 5.0 is far.
    val isNear = distance < event.sensor.maximumRange
    LXReactEventEmitter.sendEventWithData(
        "RNProximityStateDidChange",
        isNear,
    )
  }

  /**
   * Each intent carries FLAG_ACTIVITY_NEW_TASK because it is started from the application context,
   * not from an activity. An unknown page resolves false without launching anything.
   */
  override fun openSettings(page: String, promise: Promise) {
    Logger.log(TAG, "[RNBridage] openSettings")
    val intent =
        when (page) {
          "app" ->
              Intent(
                      Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                      Uri.fromParts("package", reactApplicationContext.packageName, null),
                  )
                  .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          "wifi" -> Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          "bluetooth" ->
              Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          "location" ->
              Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          "notification" ->
              Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                  .putExtra(
                      Settings.EXTRA_APP_PACKAGE,
                      reactApplicationContext.packageName,
                  )
                  .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          else -> {
            promise.resolve(false)
            return
          }
        }

    // Resolving true means only that startActivity did not throw, not that the screen was shown.
    runCatching { reactApplicationContext.startActivity(intent) }
        .onSuccess { promise.resolve(true) }
        .onFailure { promise.resolve(false) }
  }

  /**
   * The intent is not checked first; an ActivityNotFoundException or a malformed URI surfaces as
   * false through runCatching.
   */
  override fun openURL(url: String, promise: Promise) {
    Logger.log(TAG, "[RNBridage] openURL")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { reactApplicationContext.startActivity(intent) }
        .onSuccess { promise.resolve(true) }
        .onFailure { promise.resolve(false) }
  }

  /**
   * Returns without doing anything when no vibrator service or hardware exists. The service lookup
   * takes a different path on Android 12 or later.
   */
  override fun performHapticFeedback(style: String) {
    Logger.log(TAG, "[RNBridage] performHapticFeedback")
    val vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          reactApplicationContext.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
          @Suppress("DEPRECATION")
          reactApplicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } ?: return

    if (!vibrator.hasVibrator()) {
      return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // On Android 10 or later an unknown style returns without vibrating. light and soft share
      // the tick effect, and rigid and heavy share the heavy click.
      val effectId =
          when (style) {
            "light" -> VibrationEffect.EFFECT_TICK
            "soft" -> VibrationEffect.EFFECT_TICK
            "medium" -> VibrationEffect.EFFECT_CLICK
            "rigid" -> VibrationEffect.EFFECT_HEAVY_CLICK
            "heavy" -> VibrationEffect.EFFECT_HEAVY_CLICK
            else -> return
          }
      vibrator.vibrate(VibrationEffect.createPredefined(effectId))
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Below Android 10 the style is ignored and every call, unknown styles included, gives a
      // fixed 20 ms pulse.
      vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      @Suppress("DEPRECATION")
      vibrator.vibrate(20)
    }
  }

  override fun readClipboard(promise: Promise) {
    Logger.log(TAG, "[RNBridage] readClipboard")
    val clipboardManager =
        reactApplicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the first clip item is read, and it is coerced to text. No clip or an empty clip
    // resolves an empty string.
    val text =
        clipboardManager.primaryClip
            ?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)
            ?.coerceToText(reactApplicationContext)
            ?.toString()
            .orEmpty()
    promise.resolve(text)
  }

  /**
   * The Double from JS is truncated to an Int of mode flags. The promise resolves true only after
   * the mode is set on the UI thread, and false when no activity is attached.
   */
  override fun setAndroidSoftInputMode(softInputMode: Double, promise: Promise) {
    Logger.log(TAG, "[RNBridage] setAndroidSoftInputMode")
    val activity =
        currentActivity ?: run {
          promise.resolve(false)
          return
        }

    activity.runOnUiThread {
      activity.window.setSoftInputMode(softInputMode.toInt())
      promise.resolve(true)
    }
  }

  /**
   * Window flags must change on the UI thread. With no activity the call does nothing.
   */
  override fun setKeepAwake(keepAwake: Boolean) {
    Logger.log(TAG, "[RNBridage] setKeepAwake")
    val activity = currentActivity ?: return
    activity.runOnUiThread {
      if (keepAwake) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      } else {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      }
    }
  }

  /**
   * Works only when the current activity is LXReactActivity, and resolves with whatever
   * applyScreenOrientation returns. pageId and pageName are null when absent, and a missing
   * orientation becomes an empty string.
   */
  override fun setScreenOrientation(request: ReadableMap, promise: Promise) {
    Logger.log(TAG, "[RNBridage] setScreenOrientation")
    val activity = currentActivity as? LXReactActivity
    if (activity == null) {
      promise.resolve(false)
      return
    }

    val pageId = if (request.hasKey("pageId")) request.getString("pageId") else null
    val pageName = if (request.hasKey("pageName")) request.getString("pageName") else null
    val orientation = request.getString("orientation").orEmpty()
    promise.resolve(activity.applyScreenOrientation(pageId, pageName, orientation))
  }

  /**
   * true means only that the system prompt was launched, not that the user turned Bluetooth on.
   */
  override fun showBluetoothEnablePrompt(promise: Promise) {
    Logger.log(TAG, "[RNBridage] showBluetoothEnablePrompt")
    val intent =
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { reactApplicationContext.startActivity(intent) }
        .onSuccess { promise.resolve(true) }
        .onFailure { promise.resolve(false) }
  }

  /**
   * Each call returns a fresh random id, which the caller must later pass to unsubscribeProximity.
   */
  override fun subscribeProximity(request: ReadableMap): WritableMap {
    Logger.log(TAG, "[RNBridage] subscribeProximity")
    val subscriptionId = UUID.randomUUID().toString()
    // Only the first subscriber registers the sensor listener.
    val shouldStart =
        synchronized(proximitySubscriptions) {
          proximitySubscriptions.add(subscriptionId)
          // Comparing the size after the add, inside the same lock, makes sure exactly one caller
          // sees the change from empty to one.
          proximitySubscriptions.size == 1
        }

    if (shouldStart) {
      mainHandler.post {
        // Checked again on the main thread, because an unsubscribe or invalidate may have emptied
        // the set before this post ran.
        val shouldRegister =
            synchronized(proximitySubscriptions) { proximitySubscriptions.isNotEmpty() }
        if (!shouldRegister) {
          return@post
        }

        // Devices without a proximity sensor register nothing, and no events are ever emitted.
        val sensor = getSensorManager()?.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return@post
        getSensorManager()?.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
      }
    }

    return Arguments.createMap().apply {
      putString("subscriptionId", subscriptionId)
    }
  }

  override fun unsubscribeProximity(request: ReadableMap) {
    Logger.log(TAG, "[RNBridage] unsubscribeProximity")
    val isEmpty =
        synchronized(proximitySubscriptions) {
          // An id that is unknown or null removes nothing, but if the set is empty an unregister
          // is still posted, which leaves things unchanged when no listener is registered.
          val subscriptionId = request.getString("subscriptionId")
          proximitySubscriptions.remove(subscriptionId)
          proximitySubscriptions.isEmpty()
        }

    if (isEmpty) {
      // Posted to the same main looper as registration, so a register and an unregister run in the
      // order they were requested.
      mainHandler.post {
        getSensorManager()?.unregisterListener(this)
      }
    }
  }

  override fun writeClipboard(text: String, promise: Promise) {
    Logger.log(TAG, "[RNBridage] writeClipboard")
    val clipboardManager =
        reactApplicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces the primary clip with one plain-text item labelled text, then resolves with null.
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
    promise.resolve(null)
  }
}

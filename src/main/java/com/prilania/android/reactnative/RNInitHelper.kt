/*
 * Sets up React Native once for the app, using a ReactHostConfig that must be set beforehand. init
 * wires packages, native loading, the font cache, event subscription and a low-memory hook into
 * ModuleNativeHostFactory. sendEventToRN pushes one event to the current context of every cached
 * host. rnDeviceEvent forwards EventBus events tagged "LXRNDeviceEvent" into that path.
 */
package com.prilania.android.reactnative

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.facebook.react.bridge.WritableMap
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.views.text.ReactFontManager
import com.facebook.soloader.SoLoader
import com.prilania.android.config.FeatureToggle
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.reactnative.constant.RNConstant
import com.prilania.android.reactnative.miniprogram.service.WholePackageMiniProgramService
import com.prilania.android.util.android.AppContextHolder
import app.network2.NetworkClientFactory
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@SuppressLint("StaticFieldLeak")
object RNInitHelper {

    /**
     * Set before any setup work runs, so a second call to init returns immediately even if the
     * first call failed partway.
     */
    var initialized: Boolean = false
    var customFontsLoaded: Boolean = false
    const val TAG = "RNInitHelper"
    private var config: ReactHostConfig? = null

    @JvmStatic
    fun setConfig(config: ReactHostConfig) {
        this.config = config
    }

    fun getConfig(): ReactHostConfig? = config

    /**
     * Any failure, such as a missing field, is logged and swallowed, so init continues with the
     * default cache.
     */
    @Suppress("UNCHECKED_CAST")
    private fun replaceFontCache() {
        try {
            val instance = ReactFontManager.getInstance()
            //获取 ReactFontManager 类中的私有属性
            val field = instance.javaClass.getDeclaredField("mCustomTypefaceCache")
            //设置可访问
            field.isAccessible = true
            //设置对象ReactFontManager 的 mCustomTypefaceCache 属性为新的Map
            val replaceFontCache = FontHashMap<String, Any>()
            field[instance] = replaceFontCache
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
        }
    }

    @JvmStatic
    fun init() {
        if (initialized) return
        initialized = true
        // setConfig must be called before init, or these !! accesses throw.
        AppLogger.infoFormat("RNInitHelper init enableFullPackage:${config!!.isDevMode()}")
        //开启Fresco 日志
        if (FeatureToggle.isFeatureEnabled("frescoLog")) {
            OkHttpClientProvider.setOkHttpClientFactory(NetworkClientFactory())
        }
        WholePackageMiniProgramService.isEnabled = config!!.isDevMode()
        // The config's packages are registered with ModuleNativeHostFactory here, during init.
        ModuleNativeHostFactory.addPackages(config!!.getPackages())
        // SoLoader is initialised before the New Architecture entry point loads its native code
        // below.
        SoLoader.init(AppContextHolder.getContext(), false)

        //加载New Architecture的代码
        if (RNConstant.isHostEnabled) {
            // The app's pages run on ReactNativeHost (the bridge); the served 0.76's load() turns bridgeless on by default.
            DefaultNewArchitectureEntryPoint.load(bridgelessEnabled = false)
        }

        //修改字体缓存策略
        replaceFontCache()
        //注册事件
        EventBus.getDefault().register(this)
        //注册内存回收回调
        registerTrimMemoryCallback()
    }

    @JvmStatic
    fun initCustomFonts() {
        if (config == null) {
            AppLogger.error(TAG, "initCustomFont config is null")
            return
        }
        if (customFontsLoaded) return
        // The flag is set before the loop, so if one font throws, the remaining fonts are not
        // retried on a later call.
        customFontsLoaded = true
        AppLogger.infoFormat("RNInitHelper initCustomFont")
        // Each entry maps a font family name (the key) to a value converted with toInt and passed
        // as the font id to addCustomFont.
        for (font in config!!.getModuleIds()){
            ReactFontManager.getInstance().addCustomFont(
                AppContextHolder.getContext(),
                font.key,
                font.value.toInt()
            );
        }
    }

    @JvmStatic
    fun isInitialized() = initialized

    private fun registerTrimMemoryCallback() {
        val application = AppContextHolder.getContext().applicationContext
        if (application == null) {
            AppLogger.error(TAG, "registerTrimMemoryCallback: Application is null")
            return
        }
        application.registerComponentCallbacks(RNMemoryCallback())
    }

    class RNMemoryCallback : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
        }

        /**
         * Only onLowMemory acts: it asks the factory to free unreferenced hosts whose strategy is
         * "ON_MEMORY_WARNING". Trim levels are ignored.
         */
        override fun onLowMemory() {
            AppLogger.error(TAG, "onLowMemory")
            ModuleNativeHostFactory.releaseUnusedHosts()
        }

        override fun onTrimMemory(level: Int) {

        }
    }

    @JvmStatic
    fun sendEventToRN(eventName: String?, eventData: Any?) {
        AppLogger.info(TAG, "sendEventToRN $eventName")
        if (eventName == null) {
            AppLogger.error(TAG, "rnDeviceEvent eventName is null")
            return
        }
        // Iterates a snapshot of the hosts. A host without an instance manager or a live context
        // is logged and skipped, and the loop moves on to the next host.
        for (host in ModuleNativeHostFactory.getHosts()) {
            val reactNativeHost = host.value.host ?: run {
                AppLogger.error(TAG, "rnDeviceEvent reactNativeHost is null")
                null
            } ?: continue
            val reactInstanceManager =
                reactNativeHost.reactInstanceManager ?: run {
                    AppLogger.error(TAG, "rnDeviceEvent reactInstanceManager is null")
                    null
                } ?: continue
            val reactContext =
                reactInstanceManager.currentReactContext ?: run {
                    AppLogger.error(TAG, "rnDeviceEvent currentReactContext is null")
                    null
                } ?: continue

            try {
                //当传递类型是WritableMap的时候，需要进行copy操作
                val sendEventData = if (eventData is WritableMap) {
                    eventData.copy()
                } else {
                    eventData
                }
                reactContext.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                )
                    .emit(eventName, sendEventData)
            } catch (e: Exception) {
                AppLogger.error(TAG, "sendEventToRN error:$e")
                AppContextHolder.check(e.toString())
            }
        }
    }

    /**
     * 发送事件到RN，接收EventBus中tag为"LXRNDeviceEvent"的事件
     * eventName rn中的eventBus的事件名称
     * eventData rn中的eventBus的事件对应的值
     */
    @Subscriber(tag = "LXRNDeviceEvent")
    fun <T> rnDeviceEvent(data: EventData) {
        AppLogger.info(TAG, "rnDeviceEvent ${data.eventName}")
        // Unlike sendEventToRN, which rejects only null, this also rejects an empty event name.
        if (data.eventName.isNullOrEmpty()) {
            AppLogger.error(TAG, "rnDeviceEvent eventName is null")
            return
        }
        sendEventToRN(data.eventName, data.data)
    }
}

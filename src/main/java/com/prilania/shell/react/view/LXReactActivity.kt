/*
 * Hosts a React Native page inside an AppCompat activity. The companion builds an Intent that
 * carries an LXReactBean and can apply an open transition. onCreate reads that bean back, builds a
 * ReactController and mounts its root view in a FrameLayout. Lifecycle, key, result, configuration
 * and focus callbacks are then forwarded to the controller. Back handling is gated by
 * gestureBackEnabled, which the bean's disableBack extra forces off, and on SDK 36+ targets it is
 * routed through a dispatcher callback. The getters return empty values when onCreate found no
 * bean.
 */
package com.prilania.shell.react.view

import rj.ActivationHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shell.react.permission.ReactPermissionHelper
import com.prilania.shell.react.wrapper.HostRegistry
import com.prilania.shell.react.wrapper.LXReactBean
import com.prilania.shell.react.view.PageViewManager
import com.prilania.shell.react.view.ReactController
import logging.Logger
import kotlin.jvm.JvmStatic

/**
 * React Native container Activity。
 */
open class LXReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    companion object {

        private const val TAG = "LXReactActivity"

        /**
         * Key used both when the bean is put into the Intent and when onCreate reads it back, so
         * the two sides must agree on it.
         */
        private const val EXTRA_REACT_BEAN = "extra_react_bean"

        fun createIntent(
            context: Context,
            bean: LXReactBean
        ): Intent {
            // Always targets this base class; subclasses call createIntentFor with their own class
            // instead.
            return createIntentFor(context, bean, LXReactActivity::class.java)
        }

        fun createIntentFor(
            context: Context,
            bean: LXReactBean,
            activityClass: Class<out LXReactActivity>,
        ): Intent {
            val intent = Intent(context, activityClass).apply {
                putExtra(EXTRA_REACT_BEAN, bean)
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK // 非 Activity → 需要 FLAG_ACTIVITY_NEW_TASK
                }
            }
            return intent
        }

        /**
         * 启动 LXReactActivity
         * @param context 上下文
         * @param bean 启动配置
         */
        @JvmStatic
        fun launch(
            context: Context,
            bean: LXReactBean
        ) {
            //启动RN页面
            startWithClass(context, bean, LXReactActivity::class.java)
        }

        /**
         * The transition is applied only when the context is an Activity and both containerType
         * and groupId are non-null, since those two values are passed as the enter and exit
         * animations.
         */
        fun startWithClass(
            context: Context,
            bean: LXReactBean,
            activityClass: Class<out LXReactActivity>,
        ) {
            // The transition override follows startActivity so that it applies to this launch.
            context.startActivity(createIntentFor(context, bean, activityClass))

            val enterAnim = bean.containerType
            val exitAnim = bean.groupId
            if (enterAnim != null && exitAnim != null && context is android.app.Activity) {
                // API 34 and up use overrideActivityTransition with OPEN; older versions fall back
                // to overridePendingTransition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    context.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        enterAnim,
                        exitAnim,
                    )
                } else {
                    context.overridePendingTransition(enterAnim, exitAnim)
                }
            }
        }

        /**
         * 启动 LXReactActivity 并希望获得返回结果。
         * @param activity 来源 Activity
         * @param bean 启动配置
         * @param requestCode 请求码
         */
        @JvmStatic
        fun launchForResult(activity: Activity, bean: LXReactBean, requestCode: Int) {
            // The caller is already typed as an Activity here, so only the two null checks are
            // needed before overriding the transition.
            activity.startActivityForResult(createIntent(activity, bean), requestCode)

            val enterAnim = bean.containerType
            val exitAnim = bean.groupId
            if (enterAnim != null && exitAnim != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        enterAnim,
                        exitAnim,
                    )
                } else {
                    activity.overridePendingTransition(enterAnim, exitAnim)
                }
            }
        }
    }

    private lateinit var container: FrameLayout

    private lateinit var controller: ReactController

    /**
     * Set from the Intent in onCreate and swapped by replaceBean. If onCreate returns early it
     * stays unset, which is why pageId and the getters check isInitialized.
     */
    private lateinit var bean: LXReactBean

    /**
     * Created on first use. The lambda lets the helper ask, at the moment it needs to, whether the
     * activity is at least RESUMED.
     */
    private val permissionHelper by lazy {
        ReactPermissionHelper(this) {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
    }

    /**
     * Empty string until a bean has been read.
     */
    val pageId: String
        get() = if (::bean.isInitialized) bean.pageId else ""

    /**
     * 替换当前页面的 ReactBean。
     *
     * 销毁旧的 rootView，创建新的，完成页面 Bean 替换。
     */
    internal fun replaceBean(newBean: LXReactBean) {
        // 1. 销毁旧的 rootView
        controller.onDestroy()
        PageViewManager.unregisterPage(bean.pageId)

        // 2. 替换 bean
        bean = newBean
        PageViewManager.registerPage(this, bean)

        // 3. 清空容器
        container.removeAllViews()

        // 4. 创建新的 ReactController 并挂载新的 rootView
        controller = ReactController(bean).apply { attach(this@LXReactActivity) }
        // Throws if no root view is produced, and by this point the old controller has already
        // been destroyed.
        val rootView = controller.createRootView()
            ?: throw IllegalArgumentException("React rootView create failed")
        container.addView(rootView)
        // The new controller receives no lifecycle callback until the next onResume, so it is
        // resumed here directly.
        controller.onResume()
    }

    /**
     * Starts as true, then onCreate and setGestureBack recompute it. While it is false, both
     * onBackPressed and invokeDefaultOnBackPressed return without doing anything.
     */
    private var gestureBackEnabled: Boolean = true

    /**
     * Enabled at construction but registered only on SDK 36+ targets. It routes dispatcher back
     * events into this activity's onBackPressed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 临时禁用 callback，防止递归
            isEnabled = false
            // 调用外部的 onBackPressed()
            this@LXReactActivity.onBackPressed()
            // Re-enabled so that the next back event reaches this callback again.
            isEnabled = true
        }
    }

    /**
     * 设置手势返回开关。
     *
     * bean.extras 中的 disableBack 始终优先。
     */
    fun setGestureBack(enabled: Boolean) {
        // bean.extras 中的 disableBack 始终优先（业务无感兜底）
        gestureBackEnabled = enabled && !(bean.extras?.getBoolean("disableBack", false) ?: false)
        Logger.info(TAG, "🧭 [LXReactActivity] setGestureBack pageId=${bean.pageId}, enabled=$gestureBackEnabled")
    }

    /**
     * Applies the orientation only when the call targets this page: a non-empty params must equal
     * pageId, and a non-empty pageId argument must equal componentName. Null or empty arguments
     * match any page. For example, "landscape_right" uppercases to LANDSCAPE_RIGHT and maps to
     * reverse landscape, while an unknown value returns false and changes nothing.
     */
    fun applyRequestedOrientation(params: String?, pageId: String?, orientation: String): Boolean {
        if (!params.isNullOrEmpty() && params != bean.pageId) {
            return false
        }
        if (!pageId.isNullOrEmpty() && pageId != bean.componentName) {
            return false
        }
        val requestedOrientation = when (orientation.uppercase()) {
            "UNSPECIFIED" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "PORTRAIT" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "LANDSCAPE_LEFT" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "LANDSCAPE_RIGHT" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> return false
        }
        // "this." is required because the local val shadows the activity property of the same
        // name.
        this.requestedOrientation = requestedOrientation
        return true
    }

    /**
     * Runs when the React side does not consume back. The dispatcher callback is disabled around
     * super.onBackPressed so the default handling does not re-enter this activity's onBackPressed.
     */
    override fun invokeDefaultOnBackPressed() {
        if (!gestureBackEnabled) return
        backPressedCallback.isEnabled = false
        super.onBackPressed()
        backPressedCallback.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the superclass has handled the result.
        controller.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (!gestureBackEnabled) return
        // The controller gets the first chance at the event; a true result means the React side
        // consumed it.
        if (controller.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        controller.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FedDataAutoTrackHelper.trackActivityOnCreate(this)
        // Passes null so the superclass restores no saved state; the page is always rebuilt from
        // the Intent bean.
        super.onCreate(null)

        // SDK 36+ 通过 OnBackPressedDispatcher 处理返回
        if (Build.VERSION.SDK_INT >= 36 && applicationInfo.targetSdkVersion >= 36) {
            // Bound to this activity as lifecycle owner, so the callback is removed when the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }

        // 从 Intent 获取 LXReactBean
        val parcelableBean = intent.getParcelableExtra<LXReactBean>(EXTRA_REACT_BEAN)
        // Without a bean nothing else is set up. onDestroy still follows and skips controller
        // cleanup because bean is unset.
        if (parcelableBean == null) {
            Logger.error(
                TAG,
                "❌ [LXReactActivity] LXReactBean 为空，请通过 LXReactActivity.launch() 启动"
            )
            finish()
            return
        }
        bean = parcelableBean
        // disableBack set to true makes back inert from the start; missing extras or a missing key
        // leave back enabled.
        gestureBackEnabled = !(bean.extras?.getBoolean("disableBack", false) ?: false)

        // 根布局内容容器
        container = FrameLayout(this)
        // The container must exist before the controller's root view is added to it.
        setContentView(container)

        // attach hands the controller this activity before createRootView is called.
        controller = ReactController(bean).apply { attach(this@LXReactActivity) }

        // 获取并添加根布局内容容器
        val rootView = controller.createRootView()
            ?: throw IllegalArgumentException("React rootView create failed")
        container.addView(rootView)

        // 注册当前页面信息到 PageViewManager
        PageViewManager.registerPage(this, bean)

        // Skipped when currentAppInfo returns null.
        ActivationHelper.currentAppInfo()?.attachActivity(this)

        val dialog = window
        immersive.insetsControllerForDialog(dialog)
    }

    override fun onDestroy() {
        FedDataAutoTrackHelper.trackActivityOnDestroy(this)
        // Runs even when onCreate returned early, which creates the lazy helper if it was never
        // used.
        permissionHelper.onDestroy()
        // A set bean means onCreate passed the early return, so controller was assigned too; the
        // page is unregistered by the same pageId.
        if (::bean.isInitialized) {
            controller.onDestroy()
            PageViewManager.unregisterPage(bean.pageId)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The superclass only sees keys the controller did not consume.
        return controller.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        FedDataAutoTrackHelper.trackActivityOnPause(this)
        // The controller pauses before the superclass, whereas onResume resumes the superclass
        // first.
        controller.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the same helper that issued requestPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        permissionHelper.onResume()
        controller.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        controller.onWindowFocusChanged(hasFocus)
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        // React's permission requests are handed to the helper together with their listener.
        permissionHelper.requestPermissions(permissions, requestCode, listener)
    }

    /**
     * finish() 并应用转场动画
     */
    fun finishWithTransition(enterAnim: Int?, exitAnim: Int?) {
        // finish runs first so the close transition override applies to it. Animations apply only
        // when both ids are given, using CLOSE on API 34+ and overridePendingTransition below
        // that.
        finish()
        if (enterAnim != null && exitAnim != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    enterAnim,
                    exitAnim,
                )
            } else {
                overridePendingTransition(enterAnim, exitAnim)
            }
        }
    }

    /**
     * 获取页面ID
     */
    fun getSceneId(): String {
        // Returns the bean's bundleName, or an empty string before a bean is set.
        return if (::bean.isInitialized) {
            bean.bundleName
        } else ""
    }

    /**
     * 获取页面注册时的属性
     * 宿主上记录的页面对应属性
     */
    fun getRegisteredName(): String? {
        return if (::bean.isInitialized) {
            // Returns null when no bean is set or when the bundleName is not in the host registry.
            HostRegistry.registeredBundles()[bean.bundleName]?.registeredName()
        } else null
    }

    /**
     * 获取bundleId
     */
    fun getBundleId(): String {
        // Returns componentName rather than bundleName; empty before a bean is set.
        return if (::bean.isInitialized) {
            bean.componentName
        } else ""
    }
}

/*
 * Runs the login and logout auth flows once ActivationHelper reports activation, with a two-second
 * cooldown for each flow type that suppresses repeated triggers. Login opens the WebAuth React
 * page, as a modal when the country code is CN and as a pushed page otherwise. Logout mounts a
 * one-pixel React view into the current activity and tracks it as a PageSession. A lifecycle
 * observer unmounts that view on resume once the session is marked ready, and drops the session
 * when the activity is destroyed.
 */
package com.prilania.shell.react.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.shell.react.navigation.PageRequest
import com.prilania.shell.react.view.LXReactViewGroup
import com.prilania.shell.react.wrapper.LXReactBean
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper
import java.util.Locale

object LXAuthManager {

    /**
     * Used to post unmounts from ON_RESUME so they run after the lifecycle callback returns.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private const val COOLDOWN_MS = 2_000L

    // 打开登录页前对参数进行加工的可选钩子，默认为空
    var paramsTransformer: ((JSONObject) -> JSONObject)? = null

    /**
     * Holds the elapsedRealtime stamp of the last accepted attempt for each flow type.
     */
    private val lastAttempts = mutableMapOf<AuthFlowType, Long>()
    /**
     * Holds the mounted logout views; unmount and release check membership, so an already released
     * session is ignored.
     */
    private val sessions = mutableListOf<PageSession>()

    fun startLogin(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        startProcess(AuthFlowType.LOGIN, params, callback) { p, cb ->
            openLogin(p, cb)
        }
    }

    fun startLogout(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        startProcess(AuthFlowType.LOGOUT, params, callback) { p, cb ->
            openLogout(p, cb)
        }
    }

    fun releaseAll() {
        ActivationHelper.runWhenActivated {
            // Iterates over a copy because a successful unmount calls release, which removes the
            // session from this list.
            sessions.toList().forEach {
                // Setting ready lets the unmount guard pass.
                it.ready = true
                unmount(it)
            }
        }
    }

    private fun startProcess(
        type: AuthFlowType,
        params: JSONObject,
        callback: (JSONObject?, Throwable?) -> Unit,
        starter: (JSONObject, (JSONObject?, Throwable?) -> Unit) -> Unit
    ) {
        ActivationHelper.runWhenActivated {
            attemptFlow(type, params, callback, starter)
        }
    }

    private fun attemptFlow(
        type: AuthFlowType,
        params: JSONObject,
        callback: (JSONObject?, Throwable?) -> Unit,
        starter: (JSONObject, (JSONObject?, Throwable?) -> Unit) -> Unit
    ) {
        val now = SystemClock.elapsedRealtime()
        val last = lastAttempts[type]
        val delta = last?.let { now - it }
        // For example, a last stamp of 10,000 and now at 11,500 give a delta of 1,500, which is
        // under 2,000, so the attempt is skipped with 500 ms remaining.
        if (delta != null && delta < COOLDOWN_MS) {
            val remaining = COOLDOWN_MS - delta
            val from = params.optString("from", "RN")
            Logger.warn(TAG, "⚠️ [$TAG] ${type.name.lowercase(Locale.ROOT)} skipped: from=$from, cooldown=${remaining}ms")
            // A skipped attempt still reports success, with an empty object and no error.
            callback(JSONObject(), null)
            return
        }
        // The stamp is stored before starting, so a call made while the starter runs hits the
        // cooldown.
        lastAttempts[type] = now
        starter(params) { result, error ->
            if (error != null) {
                // 启动失败，不消耗冷却时间
                val old = lastAttempts[type]
                // The stamp is cleared only if it is still this attempt's, so a newer attempt's
                // stamp survives.
                if (old != null && old == now) {
                    lastAttempts.remove(type)
                }
            }
            callback(result, error)
        }
    }

    private fun openLogin(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        // A missing appInfo or country code becomes an empty string, which selects the onboarding
        // push.
        val countryCode = ActivationHelper.appInfo()?.countryCode.orEmpty()
        val login = countryCode.uppercase(Locale.ROOT) == "CN"

        // The transformer receives a copy, and its result is copied again, so neither the caller's
        // params nor the returned object is mutated.
        val base = paramsTransformer?.invoke(JSONObject(params.toString())) ?: params
        val mutable = JSONObject(base.toString())
        mutable.put("screen", if (login) "WebAuthLogin" else "WebAuthOnBoard")
        mutable.put("container", if (login) "modal" else "navigation")
        if (!mutable.has("from")) {
            mutable.put("from", "RN")
        }

        val payload = PageRequest(
            url = "react://main/WebAuth",
            params = mutable
        )

        if (login) {
            NavigationRouter.presentModal(payload, callback)
        } else {
            NavigationRouter.push(payload, callback)
        }
    }

    private fun openLogout(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        // A finishing activity or a non-FragmentActivity yields null and an error callback, which
        // also clears the cooldown stamp.
        val activity = ActivationHelper.appInfo()?.currentActivity
            ?.takeIf { !it.isFinishing } as? FragmentActivity
        val container = activity?.findViewById<FrameLayout>(android.R.id.content)

        if (activity == null || container == null) {
            callback(null, IllegalStateException("logout container unavailable"))
            return
        }

        val bean = LXReactBean(
            bundleName = "main",
            componentName = "WebAuth",
            extras = Bundle().apply {
                putString("screen", "WebAuthLogout")
                putString("from", params.optString("from", "RN"))
            }
        )

        try {
            val view = LXReactViewGroup.create(
                fm = activity.supportFragmentManager,
                rootContainer = container,
                bean = bean,
                layoutParams = FrameLayout.LayoutParams(1, 1, Gravity.TOP or Gravity.START)
            )
            // Mounting happens before the callback, so the session is tracked. A throw from create
            // or mount is reported as an error instead.
            mount(activity, view)
            val payload = JSONObject()
                .put("pageId", bean.pageId)
                .put("pageName", bean.componentName)
            callback(payload, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }

    private fun mount(activity: FragmentActivity, view: LXReactViewGroup) {
        val session = PageSession(activity, view)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // If an earlier unmount returned STATE_SAVED, the session stays ready, so this
                    // resume retries it.
                    if (session.ready) {
                        mainHandler.post { unmount(session) }
                    }
                }
                // On destroy the session is dropped without calling unmountView.
                Lifecycle.Event.ON_DESTROY -> release(session)
                else -> Unit
            }
        }
        session.observer = observer
        sessions.add(session)
        activity.lifecycle.addObserver(observer)
    }

    private fun unmount(session: PageSession) {
        // Skips sessions that were already released, such as when a posted unmount runs after
        // destroy.
        if (!sessions.contains(session)) return
        if (!session.ready) return

        val result = session.view.unmountView()
        when (result) {
            LXReactViewGroup.UnmountResult.SUCCESS,
            LXReactViewGroup.UnmountResult.HOST_DESTROYED -> release(session)
            // The session is kept so that a later resume can retry the unmount.
            LXReactViewGroup.UnmountResult.STATE_SAVED -> Unit
        }
    }

    private fun release(session: PageSession) {
        if (!sessions.remove(session)) return
        session.observer?.let { session.activity.lifecycle.removeObserver(it) }
        session.observer = null
    }

    class PageSession(
        val activity: FragmentActivity,
        val view: LXReactViewGroup,
    ) {
        var observer: LifecycleEventObserver? = null
        var ready: Boolean = false
    }

    private const val TAG = "LXAuthManager"

}

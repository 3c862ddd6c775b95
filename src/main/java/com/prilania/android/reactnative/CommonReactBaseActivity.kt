/*
 * Provides a base activity for React screens that attaches its context through
 * LocaleUtils.wrapContext and keeps the current uiMode when an override configuration is applied.
 * The activity stays registered with the default EventBus from onCreate to onDestroy. Activity
 * results are passed on to RouteCallbackRegistry after the superclass handles them, and the status
 * bar is restyled after every setContentView. findCachedView fills viewCache lazily from
 * findViewById. Every method first consults PatchProxy with its own id and returns, or returns the
 * proxy's result, when that result isSupported.
 */
package com.prilania.android.reactnative

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.route.RouteCallbackRegistry
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.StatusBarUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import org.simple.eventbus.EventBus
import settings.LocaleUtils

/**
 * Open, so subclasses can replace the view cache methods and setStatusBar.
 */
open class CommonReactBaseActivity  : BaseSupportActivity() {
    /**
     * Maps view id to view; only ids that findViewById resolved are stored, and clearViewCache
     * empties it.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(overrideConfiguration),
                this,
                changeQuickRedirect,
                false,
                5019432,
                arrayOf<Class<*>?>(Configuration::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null configuration goes to super untouched.
        if (overrideConfiguration != null) {
            // take the base context's configuration but keep the current uiMode
            val uiMode = overrideConfiguration.uiMode
            // setTo copies every field, uiMode included, so uiMode has to be read before this call
            // and written back after it; reversing the two steps would leave the base context's
            // uiMode in place.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(newBase),
                this,
                changeQuickRedirect,
                false,
                5019430,
                arrayOf<Class<*>?>(Context::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The context handed to super is whatever LocaleUtils.wrapContext returns for newBase, not
        // newBase itself.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    open fun clearViewCache() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5019435,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        viewCache.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    Integer.valueOf(requestCode),
                    Integer.valueOf(resultCode),
                    data
                ), this, changeQuickRedirect, false, 5019433, arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, passing this activity and the same requestCode, resultCode and data,
        // which may be null.
        RouteCallbackRegistry.onActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                5019427,
                arrayOf<Class<*>?>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // Registration follows super.onCreate and is paired with the unregister in onDestroy;
        // removing that unregister would leave this instance registered after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5019428,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        setStatusBar()
    }

    /**
     * Returns a cached view or looks it up once. The first call with id 7 misses the map,
     * findViewById finds the view and it is stored under 7, so a later call returns it without a
     * lookup. Ids with no view are not stored and are looked up again on each call.
     */
    open fun findCachedView(i: Int): View? {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(Integer.valueOf(i)),
            this,
            changeQuickRedirect,
            false,
            5019436,
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
            View::class.java
        )
        if (patchProxy.isSupported) {
            // A supported proxy result replaces the lookup and is cast to View?.
            return patchProxy.result as View?
        }
        var view = viewCache[i]
        if (view == null) {
            val findViewById = findViewById<View?>(i)
            if (findViewById == null) {
                view = null
            } else {
                viewCache[i] = findViewById
                view = findViewById
            }
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * setStatusBar runs after super so the styling follows the new content; the View overload does
     * the same.
     */
    override fun setContentView(i: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(Integer.valueOf(i)),
                this,
                changeQuickRedirect,
                false,
                5019429,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.setContentView(i)
        setStatusBar()
    }

    /**
     * Open, so subclasses can replace the styling that setContentView and onDestroy trigger.
     */
    open fun setStatusBar() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5019434,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // setTransparent runs before setLightMode. This pair runs on every setContentView and
        // again in onDestroy.
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    override fun setContentView(view: View?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                5019431,
                arrayOf<Class<*>?>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.setContentView(view)
        setStatusBar()
    }
}

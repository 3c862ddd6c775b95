/*
 * Base activity that applies shared setup to every screen. It wraps the incoming context through
 * LocaleUtils and makes override configurations follow the base context except for uiMode. It
 * registers with EventBus for the activity's lifetime, forwards activity results to
 * RouteCallbackRegistry, and styles the status bar each time a content view is set. It also
 * memoizes findViewById lookups in viewCache. Each method first calls PatchProxy.proxy with its
 * own id, and returns early or returns the proxied result when that call isSupported.
 */
package com.velveria.oc.m01.common.base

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

open class CommonBaseActivity : BaseSupportActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Maps view ids to views found by findCachedView; entries stay until clearViewCache is called.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (PatchProxy.proxy(
                arrayOf(overrideConfiguration),
                this,
                changeQuickRedirect,
                false,
                5018144,
                arrayOf(Configuration::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The override is reset to the base context's current configuration, keeping only its own
        // uiMode, so other changes in the override, such as locale or font scale, are replaced.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    public override fun attachBaseContext(newBase: Context?) {
        if (PatchProxy.proxy(
                arrayOf(newBase),
                this,
                changeQuickRedirect,
                false,
                5018142,
                arrayOf(Context::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Wrapping happens before super receives the context, so the activity's base context is
        // whatever LocaleUtils.wrapContext returns.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase))
    }

    open fun clearViewCache() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5018147,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        this.viewCache.clear()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(
                    Integer.valueOf(requestCode),
                    Integer.valueOf(resultCode),
                    data
                ),
                this,
                changeQuickRedirect,
                false,
                5018145,
                arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the super call, then hands this activity and the same codes and data to
        // RouteCallbackRegistry.
        RouteCallbackRegistry.onActivityResult(this, requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                5018139,
                arrayOf(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy; subclasses that override
        // either method must still call super to keep the pair balanced.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5018140,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    open fun findCachedView(id: Int): View? {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(id),
            this,
            changeQuickRedirect,
            false,
            5018148,
            arrayOf(Int::class.java),
            View::class.java
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as View?
        } else {
            val cache = viewCache
            var result = cache[id]
            // Only non-null lookups are cached, so an id whose view is absent is searched again on
            // the next call; a first call for a missing id returns null and leaves viewCache
            // unchanged.
            if (result == null) {
                val view = findViewById<View>(id)
                if (view != null) {
                    result = view
                    cache.put(id, view)
                } else {
                    result = null
                }
            }
            result
        }
    }

    override fun setContentView(layoutResID: Int) {
        if (PatchProxy.proxy(
                arrayOf(layoutResID),
                this,
                changeQuickRedirect,
                false,
                5018141,
                arrayOf(Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.setContentView(layoutResID)
        // Both setContentView overloads apply the status bar style after the layout is in place,
        // so overriding setStatusBar changes it for every layout set.
        setStatusBar()
    }

    open fun setStatusBar() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5018146,
                arrayOfNulls(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Default style is a transparent status bar in light mode; subclasses override
        // setStatusBar to change it.
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this)
    }

    override fun setContentView(view: View?) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                5018143,
                arrayOf(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.setContentView(view)
        setStatusBar()
    }
}

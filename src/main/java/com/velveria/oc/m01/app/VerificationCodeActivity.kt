/*
 * Shows a web view fragment, obtained through ARouter at /lxview/webview, inside a
 * route-registered activity. It passes on the web_url extra, with the toolbar and entry loading
 * turned off. onCreate inflates the binding, then adds the fragment, then sets a transparent light
 * status bar. Both opening and closing override the pending transition with 0, 0. A small
 * id-to-View map backs findCachedView.
 */
package com.velveria.oc.m01.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.m01.common.databinding.VerificationCodeBinding
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * @description:验证码Activity
 **/
@Route(path = "/login/VerificationCode")
class VerificationCodeActivity : BaseSupportActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var mBinding: VerificationCodeBinding

    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018123, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // A missing extra becomes an empty string, so the fragment always receives a web_url key.
        val url = intent.getStringExtra("web_url")
        val bundle = Bundle()
        bundle.putString("web_url", url ?: "")
        bundle.putBoolean("showToolBar", false)
        bundle.putBoolean("enterLoading", false)
        // The navigation result is cast straight to Fragment, so the route must resolve to one.
        val fragment: Fragment = ARouter.getInstance()
            .build("/lxview/webview")
            .with(bundle).navigation() as Fragment
        supportFragmentManager.beginTransaction().apply {
            replace(mBinding.rootLayout.id, fragment)
            commit()
        }
    }

    private fun setStatusBar() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018122, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        StatusBarUtils.setTransparent(this, null)
        StatusBarUtils.setLightMode(this)
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018124, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.finish()
        // Runs after super.finish, matching the same override in onCreate so the close uses it
        // too.
        overridePendingTransition(0, 0)
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5018125, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5018121, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // The binding must be set before initView, which reads mBinding.rootLayout. Reading the
        // lateinit earlier would throw.
        mBinding = VerificationCodeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        setStatusBar()
    }

    // MARK: - 直接添加的 View 缓存管理
    fun findCachedView(viewId: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(viewId), this, changeQuickRedirect, false, 5018126, arrayOf<Class<*>>(Int::class.java), View::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        val cachedView = viewCache[viewId]
        // Only found views are cached. An id with no view, such as one not in the layout, is
        // looked up again on every call.
        if (cachedView == null) {
            val findView = findViewById<View>(viewId)
            if (findView != null) {
                viewCache[viewId] = findView
            }
            return findView
        }
        return cachedView
    }
}

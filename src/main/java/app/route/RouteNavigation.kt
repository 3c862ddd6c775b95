/*
 * Starts an ARouter navigation from a FragmentActivity with a request code, sending navigation
 * events and the later activity result to one RouteResultCallback. Postcard.navigate draws a code,
 * registers the callback with RouteCallbackRegistry, then gives ARouter an adapter that wraps the
 * same callback.
 */
package app.route

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.prilania.android.util.android.DebugUtil
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * A top-level patch hook passed to the PatchProxy calls of both functions below.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * 检查activity是否继承自CommonBaseActivity
 */
@Throws(ClassNotFoundException::class)
fun ensureCommonBaseActivity(activity: FragmentActivity) {
    if (PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 5024944, arrayOf<Class<*>>(FragmentActivity::class.java), Void.TYPE).isSupported) return
    // Throws ClassNotFoundException if the named base class is not present at runtime.
    if (!Class.forName("com.velveria.oc.m01.common.base.CommonBaseActivity")
            .isAssignableFrom(activity.javaClass)
    ) {
        throw RuntimeException("activity needs CommonBaseActivity")
    }
}

@Throws(ClassNotFoundException::class)
fun Postcard.navigate(
    activity: FragmentActivity,
    callback: RouteResultCallback,
) {
    if (PatchProxy.proxy(arrayOf(this, activity, callback), null, changeQuickRedirect, true, 5024943, arrayOf<Class<*>>(Postcard::class.java, FragmentActivity::class.java, RouteResultCallback::class.java), Void.TYPE).isSupported) return
    // The base-class check runs only in debug builds, so release builds navigate without it.
    if (DebugUtil.isDebug()) ensureCommonBaseActivity(activity)
    val requestCode = RouteCallbackRegistry.nextRequestCode()
    val adapter = RouteCallbackAdapter(callback)
    // The callback is registered before navigation starts, so a result that comes back can find
    // it.
    RouteCallbackRegistry.register(activity, requestCode, callback)
    ARouter.getInstance().navigation(activity, this, requestCode, adapter)
}

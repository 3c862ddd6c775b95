/*
 * Opens and closes pages for the React shell and the app's routers. A link goes through the
 * universal link: a React view starts the app's React activity (the translucent one for modals,
 * ARouter /chjlibreactnative/react), a function call goes to LXRouterDispatcher, a web link to the
 * app's page router. An http(s) link to a mini-program (path /miniapp/…) goes to the app's mini-program route
 * (RouterManagerV2). The callback gets {"pageId": …} once a page is opened, or the error.
 */
package com.prilania.shell.react.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.router.AppNavigator
import app.router3.ActionCallback
import app.router3.ResultCallback2
import com.prilania.android.route.util.RouterManagerV2
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.util.android.ActivityStackManager
import com.prilania.shell.react.link.LinkModelType
import com.prilania.shell.react.router.LXRouterDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import rj.ActivationHelper

/**
 * Holds no state of its own: openUrl, push and presentModal all end in open, and close is also
 * used by open to close pages once a new one has arrived.
 */
object NavigationRouter {
    private const val ROUTE_PAGE = "/chjlibreactnative/react"
    /**
     * Used in place of ROUTE_PAGE whenever open decides the page is modal.
     */
    private const val ROUTE_MODAL = "/chjlibreactnative/react/translucent"

    /**
     * Params default to an empty JSONObject and the page opens non-modal unless the params or the
     * link ask for a modal.
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(url: String, params: JSONObject = JSONObject(), callback: ((JSONObject?, Throwable?) -> Unit)? = null) =
        open(PageRequest(url = url, params = params), callback)

    @JvmStatic
    fun push(request: PageRequest, callback: ((JSONObject?, Throwable?) -> Unit)?) = open(request, callback, false)

    /**
     * Passing modal = true forces the translucent route, whatever the params or the link say.
     */
    @JvmStatic
    fun presentModal(request: PageRequest, callback: ((JSONObject?, Throwable?) -> Unit)?) = open(request, callback, true)

    @JvmStatic
    @JvmOverloads
    fun open(request: PageRequest, callback: ((JSONObject?, Throwable?) -> Unit)? = null, modal: Boolean = false) {
        val url = request.url
        // A null or empty url reports IllegalArgumentException and nothing is opened.
        if (url.isNullOrEmpty()) {
            callback?.invoke(null, IllegalArgumentException("empty url"))
            return
        }
        val params = request.params ?: JSONObject()
        if (url.toHttpUrlOrNull()?.encodedPath?.startsWith("/miniapp") == true) {
            // The !! asserts that ensurePageId put a string under PAGE_ID_KEY. The same id is
            // handed back to the caller on success.
            val pageId = LXReactActivity.ensurePageId(null).getString(LXReactActivity.PAGE_ID_KEY)!!
            // Each param value is turned into a string. The page id pair comes last in the map
            // sum, so it replaces a param with the same key; for example {"a":1} becomes {"a":"1",
            // PAGE_ID_KEY: id}.
            val options = params.keys().asSequence().associateWith { params.opt(it).toString() } + (LXReactActivity.PAGE_ID_KEY to pageId)
            RouterManagerV2.jumpByRoute(context(), url, options, object : ResultCallback2<Any> {
                override fun onResult(r: Any) {
                    // The route result is read as JSON text, and only a "code" of "0" counts as
                    // opened.
                    if (JSONObject(r.toString()).optString("code") == "0") callback?.invoke(JSONObject().put("pageId", pageId), null)
                    else callback?.invoke(null, IllegalStateException("no page for $url"))
                }
            }, object : ActionCallback {
                // This branch reports the same error as a failed route result.
                override fun callback() { callback?.invoke(null, IllegalStateException("no page for $url")) }
            })
            // Returning here keeps a mini-program link from also going through the universal link.
            return
        }
        ActivationHelper.universalLink().processUrl(url, params) { model ->
            val error = model.error
            when {
                // An error on the model wins over its type.
                error != null -> callback?.invoke(null, error)
                // The callback is handed on, so LXRouterDispatcher reports the outcome itself.
                model.type == LinkModelType.FUNCTION_CALL -> LXRouterDispatcher.openRouter(model, params, callback)
                model.type == LinkModelType.WEB_VIEW -> ActivationHelper.runOnMainThread {
                    AppNavigator.openPage(context(), model.url)
                    // Web pages get an empty result with no pageId.
                    callback?.invoke(JSONObject(), null)
                }
                else -> ActivationHelper.runOnMainThread {
                    val extras = Bundle()
                    model.queries.forEach { (key, value) -> extras.putString(key, value) }
                    // Params are written after the link's queries, so a param replaces a query of
                    // the same name.
                    params.keys().forEach { key -> extras.putString(key, params.opt(key)?.toString()) }
                    val pageId = LXReactActivity.ensurePageId(extras).getString(LXReactActivity.PAGE_ID_KEY)
                    // isModal "true" or "1" makes the page modal; "false" in any case, "0" or an
                    // empty value does not.
                    val isModal = modal || params.optString("container") == "modal" ||
                        extras.getString("isModal").let { !it.isNullOrEmpty() && !it.equals("false", ignoreCase = true) && it != "0" }
                    val postcard = ARouter.getInstance().build(if (isModal) ROUTE_MODAL else ROUTE_PAGE)
                        .withString("_React_Component_", model.moduleName)
                        .withString("_React_JSBundleFile_", model.bundleRef?.info?.bundlePath)
                        .withBundle("_React_Param_", extras)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Zero enter and exit animations suppress the transition.
                    if (request.animated == "none") postcard.withTransition(0, 0)
                    postcard.navigation(context(), object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) = Unit
                        override fun onLost(postcard: Postcard?) {
                            callback?.invoke(null, IllegalStateException("no page for $url"))
                        }
                        override fun onArrival(postcard: Postcard?) {
                            // Pages are closed only after the new page has arrived. An id that
                            // matches no open page makes close return false, and the loop moves
                            // on.
                            for (i in 0 until (request.pagesToClose?.length() ?: 0)) {
                                close(PageRequest(pageId = request.pagesToClose?.optString(i)))
                            }
                            callback?.invoke(JSONObject().put("pageId", pageId), null)
                        }
                        override fun onInterrupt(postcard: Postcard?) {
                            callback?.invoke(null, IllegalStateException("interrupted: $url"))
                        }
                    })
                }
            }
        }
    }

    /** Finishes the React page with request.pageId; false when no such page is open. */
    @JvmStatic
    fun close(request: PageRequest): Boolean {
        val page = ActivityStackManager.getInstance().getActivities()
            .firstOrNull { it is LXReactActivity && it.pageId == request.pageId && !it.isFinishing } ?: return false
        page.finish()
        // Called right after finish so the exit animation is dropped.
        if (request.animated == "none") page.overridePendingTransition(0, 0)
        return true
    }

    /**
     * Falls back to the application when no activity is on the stack; the !! assumes it has been
     * set.
     */
    private fun context(): Context = ActivityStackManager.getInstance().getTopActivity() ?: ActivationHelper.application!!
}

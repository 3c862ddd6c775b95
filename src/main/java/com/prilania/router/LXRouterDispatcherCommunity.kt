/*
 * Maps community routes onto React pages. Content details choose a video or article page by
 * content type, and publish-edit chooses an entry page, the article editor or an immediate empty
 * result by type. Publish-list first builds a filtered parameter object plus the names of pages to
 * close. It then reads back the "params" and "closes" entries of that object to build the page
 * request.
 */
package com.prilania.router

import util.MathUtils

import com.prilania.community.publish.CommunityArticleEntryCoordinator
import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.shell.react.navigation.PageRequest

import org.json.JSONArray
import org.json.JSONObject

import logging.Logger

object LXRouterDispatcherCommunity {

    private const val TAG = "LXRouterDispatcherCommunity"


    //Community
    fun invokeContentDetailsVC(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeContentDetailsVC(params=$params)")
        // contentType falls back to contentTypeForComment and then to 0. Only 9 selects
        // VideoDetail, so {"contentTypeForComment": 9} opens the video page while a missing type
        // opens ArticleDetail.
        val contentType = params.optInt("contentType", params.optInt("contentTypeForComment", 0))
        val pageName = if (contentType == 9) "VideoDetail" else "ArticleDetail"
        RouterDispatch.openModule("community", pageName, params, completion)
    }

    fun invokeHome(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeHome(params=$params)")
        RouterDispatch.openHome(params, completion)
    }

    /**
     * completion may be null here. The navigate branch substitutes a no-op because navigate needs
     * a callback, and the other branches invoke it only when present.
     */
    fun invokePublishEdit(params: JSONObject, completion: ((JSONObject?, Throwable?) -> Unit)? = null) {
        Logger.info(TAG, "[Route]invokePublishEdit(params=$params)")
        val type = params.optString("type")
        when (type) {
            "1", "2", "5" -> {
                RouterDispatch.openModule(
                    "community",
                    "CommunityPublishEntry",
                    params,
                    completion ?: { _, _ -> }
                )
            }

            "3" -> {
                CommunityArticleEntryCoordinator.openEditor(params, completion)
            }

            else -> {
                // Unrecognized types, including an empty or missing "type", complete at once with
                // an empty result and open nothing.
                completion?.invoke(JSONObject(), null)
            }
        }
    }

    fun invokePublishList(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokePublishList(params=$params)")
        val routeParams = buildPublishListRouteParams(params)
        // Rebuilds the page names from the "closes" array produced above, one string per index.
        val pagesToClose = routeParams.optJSONArray("closes")
            ?.let { MathUtils.range(0, it.length()).map { index -> it.optString(index) } }
        NavigationRouter.open(
            PageRequest(
                url = "react://community/PublishList",
                params = routeParams.optJSONObject("params"),
                pagesToClose = pagesToClose
            ),
            completion
        )
    }

    /**
     * Copies every key except "__model" and "__closes" into "params" and pairs it with "closes".
     * For example, {"id":1,"__closes":["A"," "]} yields params {"id":1} and closes made of the
     * five fixed pages followed by "A", because blank names are skipped.
     */
    internal fun buildPublishListRouteParams(params: JSONObject): JSONObject {
        val filteredParams = JSONObject()
        val keys = params.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == "__model" || key == "__closes") continue
            filteredParams.put(key, params.opt(key))
        }

        val pagesToClose = mutableListOf<String>()
        params.optJSONArray("__closes")?.let { closes ->
            for (index in 0 until closes.length()) {
                closes.optString(index).takeIf { it.isNotBlank() }?.let(pagesToClose::add)
            }
        }

        return JSONObject()
            .put("params", filteredParams)
            .put("closes", JSONArray(publishListPagesToClose(pagesToClose)))
    }

    /**
     * The five fixed publish-flow pages always come first, in this order, followed by the caller's
     * names. Duplicates are kept, and blank names are filtered again here so direct callers get
     * the same rule.
     */
    internal fun publishListPagesToClose(pagesToClose: List<String>): List<String> {
        return buildList {
            add("PublishList")
            add("ContentReleaseView")
            add("DynamicSend")
            add("PreviewImage")
            add("PreviewVideo")
            pagesToClose.forEach { pageName ->
                if (pageName.isNotBlank()) {
                    add(pageName)
                }
            }
        }
    }

    fun invokeSelectLog(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeSelectLog(params=$params)")
    }
}

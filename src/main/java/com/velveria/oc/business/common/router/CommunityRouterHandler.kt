/*
 * Handles in-app router links for community screens. Each @RouteMethod takes a context, the link
 * url, its parsed params and an optional callback. Each method first calls PatchProxy.proxy and
 * returns at once if the result isSupported. Otherwise it reads string params and acts:
 * openCommunityHome posts a tagged EventBus event, openImageViewer starts PicViewerActivity for a
 * result, and gotoPublish picks a ContentPublishHelper entry by the "type" param.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.jalsania.community.entity.responsebody.TopicBean
import com.velveria.oc.m01.business.community.ui.picEdit.PicViewerActivity
import com.velveria.oc.m01.view.gui.home.helper.TextPairHolder
import com.velveria.oc.sharing.helper.ContentPublishHelper
import com.prilania.android.route.util.RouterManagerV2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import org.simple.eventbus.EventBus
import java.nio.charset.StandardCharsets

/**
 * 内链路由：社区相关
 */
class CommunityRouterHandler : RouterHandler {

    companion object {
        const val TAG = "CommunityRouterHandler"
        /**
         * Request code used when the link has no requestCode param.
         */
        const val REQUEST_CODE_PIC_EDIT = 9090

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @RouteMethod
    fun openCommunityHome(context: Context, url: String, params: Map<String, Any>, callback: ResultCallback2<*>?) {
        // Each method passes its own id, its arguments and their classes; when the result
        // isSupported the body below is skipped entirely.
        if (PatchProxy.proxy(
                arrayOf(context, url, params, callback), this, changeQuickRedirect, false, 5000521,
                arrayOf<Class<*>>(Context::class.java, String::class.java, Map::class.java, ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Values are put into string templates, so a missing "segment" gives the title "null"
        // rather than an empty string.
        val segment = params["segment"]
        val subSegment = params["subsegment"]
        val event = TextPairHolder()
        event.title = "$segment"
        event.subtitle = "$subSegment"
        // Only subscribers registered for the "router_community" tag receive this; the method
        // itself opens no screen.
        org.simple.eventbus.EventBus.getDefault().post(event, "router_community")
    }

    @RouteMethod
    fun openImageViewer(context: Context, url: String, params: Map<String, Any>, callback: ResultCallback2<*>?) {
        if (PatchProxy.proxy(
                arrayOf(context, url, params, callback), this, changeQuickRedirect, false, 5000522,
                arrayOf<Class<*>>(Context::class.java, String::class.java, Map::class.java, ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "openImageViewer url: $url,params: $params")
        // These keys are cast to non-null String, so each must be present as a string or the cast
        // throws; only requestCode and requestId may be absent.
        val urls = params["urls"] as String
        val enableAdd = params["enableAdd"] as String
        val title = params["title"] as String
        val requestCode = params["requestCode"] as String?
        val index = params["index"] as String
        val maxCount = params["maxCount"] as String
        val enableChangeCover = params["enableChangeCover"] as String
        val cancelFinishAnimation = params["cancelFinishAnimation"] as String
        // An absent requestId becomes an empty string so the extra is always set.
        val requestId = params["requestId"] as String? ?: ""
        val intent = Intent(context, PicViewerActivity::class.java)
        intent.putExtra("urls", urls)
        intent.putExtra("enableAdd", enableAdd)
        intent.putExtra("title", title)
        intent.putExtra("index", index)
        intent.putExtra("maxCount", maxCount)
        intent.putExtra("enableChangeCover", enableChangeCover)
        intent.putExtra("cancelFinishAnimation", cancelFinishAnimation)
        intent.putExtra("requestId", requestId)
        if (context is FragmentActivity) {
            // startActivityForResult needs a FragmentActivity. A requestCode of "1234" is sent as
            // 1234, an absent one falls back to 9090, and non-numeric text throws from toInt.
            context.startActivityForResult(intent, requestCode?.toInt() ?: REQUEST_CODE_PIC_EDIT)
        } else {
            // With any other context no viewer opens; only the error is logged.
            AppLogger.error(TAG, "Context should be Activity")
        }
    }


    @RouteMethod
    fun gotoPublish(context: Context, url: String, params: Map<String, Any>, callback: ResultCallback2<*>?) {
        if (PatchProxy.proxy(
                arrayOf(context, url, params, callback), this, changeQuickRedirect, false, 5000523,
                arrayOf<Class<*>>(Context::class.java, String::class.java, Map::class.java, ResultCallback2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        val helper = ContentPublishHelper()

        // The bundle is built from all params for every type, but only the type "1" branch uses
        // it.
        val data = RouterManagerV2.toBundle(params)
        // type must be present; values other than "1" to "5" match no branch and do nothing.
        val type = params["type"] as String
        val topicId = params["topicId"] as String?
        val topicName = params["topicName"] as String?
        val isEdit = params["isEdit"] as String?
        val info = params["info"] as String?
        if ("1" == type) {
            // 跳转图文
            helper.openDynamicSend(data)
        } else if ("2" == type) {
            // 跳转草稿箱
            helper.openDraftSend()
        } else if ("3" == type) {
            // 跳转发帖
            val topics = ArrayList<TopicBean>()
            // A single topic is built only when both id and name are non-empty; otherwise the post
            // screen gets an empty topic list.
            if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicName)) {
                try {
                    val topicBean = TopicBean()
                    topicBean.setProductId(topicId)
                    topicBean.setName(topicName)
                    topics.add(topicBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Edit mode needs isEdit to be exactly "true" plus a non-empty info, which is decoded
            // as Base64 of UTF-8 JSON for a ProductDetailRes.
            if ("true" == isEdit && !TextUtils.isEmpty(info)) {
                try {
                    val decode = Base64.decode(info, Base64.DEFAULT)
                    val json = String(decode, StandardCharsets.UTF_8)
                    if (!TextUtils.isEmpty(json)) {
                        val productDetailRes =
                            JsonUtils2.fromJsonString<ProductDetailRes>(json, ProductDetailRes::class.java)
                        helper.editProductDetail(productDetailRes)
                        // Returning here skips sendWithTopics. If decoding or parsing throws, or
                        // the decoded text is empty, control falls through to the plain post
                        // screen with the topics built above.
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            helper.sendWithTopics(topics)
        } else if ("4" == type) {
            // 跳转问答
            helper.openQuestionSend()
        } else if ("5" == type) {
            // 跳转整车评测
            helper.startVehicleSelect()
        }
    }

}

/*
 * Maps community, Q&A, koubei, topic and media paths ending in .html to in-app screens. Each
 * @RouterMapping method takes the calling Context, the matched url and its query parameters as a
 * String map. It copies selected parameters into a Bundle or Intent and opens one of three things:
 * a React Native page through the "/chjlibreactnative/react" or "/chjlibreactnative/reactfold"
 * routes, a native ARouter route, or an activity. Every method first packs its arguments into an
 * array and calls PatchProxy.proxy with the shared changeQuickRedirect field and a number unique
 * to that method, returning at once when the result reports isSupported. Several paths funnel into
 * shared helpers: the six article, image and UGC detail paths end in openRNPostPage, the three
 * topic paths in openRNTopicDetailPage, and the legacy release list path in publishList. Missing
 * parameters are mostly passed on as null; openAppKouBei alone stops early on a missing key.
 */
package com.velveria.oc.m01.business.community.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.business.community.ui.picEdit.PicViewerActivity
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.util.MaintainPlanAdapter
import com.velveria.oc.m01.model.ModelManager
import com.velveria.oc.m01.rn.view.rnex.RNArticleDetailEx
import com.velveria.oc.m01.rn.view.rnex.RNKouBeiDetailEx
import com.velveria.oc.m01.rn.view.rnex.RNPublishListEx
import com.prilania.android.reactnative.LXReactActivity
import com.prilania.android.route.bean.RouterMapping
import com.prilania.android.tracker.Tracker
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import logging.Logger2

import base.BleTaskRunnable

/**
 * Extends BleTaskRunnable and holds no instance state. Each call depends only on its arguments,
 * the static changeQuickRedirect and the singletons it reaches (ARouter, Tracker, ModelManager,
 * LXActivityStackManage).
 */
class CommunityRouter : BleTaskRunnable() {
    /**
     * Reads seriesId from the url's own query string rather than from param, and opens the
     * "/base/webactivity" route with a web_url built on ApiConfig.WEB_HOST. The productId named in
     * compatParams is not read here.
     */
    @RouterMapping(path = "/app/mall/picture_detail.html", compatParams = "productId")
    fun goCarGallery(context: Context, url: String, param: Map<String, String>) {
        // The values in this array and the Class array passed below list the same three parameters
        // in the same order: Context, String, Map. Every handler below repeats this pairing.
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        // PatchProxy.proxy receives the arguments, this instance, the shared changeQuickRedirect,
        // false, this method's own number, its parameter types and Void.TYPE as return type. When
        // the result reports isSupported, the method returns without navigating. Every method in
        // this class opens with the same guard, each with a different number.
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000594,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Uri.getQueryParameter returns null when seriesId is absent. Kotlin string concatenation
        // then writes the text "null" into the URL, so a url with "?seriesId=12" ends the web_url
        // in "seriesId=12", and one without it ends in "seriesId=null".
        val seriesId = Uri.parse(url).getQueryParameter("seriesId")
        // navigation() is called without a Context, so ARouter starts the page from its own
        // application context rather than from the caller.
        ARouter.getInstance().build("/base/webactivity")
            .withString(
                "web_url",
                ApiConfig.WEB_HOST + "vis/pic/m/vr?transparent=4&seriesId=" + seriesId
            ).navigation()
    }

    /**
     * Declared private, unlike the other handlers, and not called from anywhere else in this
     * class.
     */
    @RouterMapping(
        path = "/community/labeldetail.html",
        compatParams = "productId"
    )
    private fun gotoLaybelDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000593,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The whole incoming param map is sent to Tracker before navigation, so every query
        // parameter of the link is reported, not only productId.
        Tracker.getInstance().trackEvent("p_community_7f86574a15", param, 0)
        val productId = param["productId"]
        val bundle = Bundle()
        // The key changes case here: the map is read with "productId", but the LabelDetail
        // component receives the value as "productID". A missing productId is stored as null.
        bundle.putString("productID", productId)
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "LabelDetail")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    /**
     * Legacy path that forwards its unchanged arguments to publishList, so both paths open the
     * same page and close the same older pages. publishList runs its own PatchProxy guard with its
     * own number, so a call arriving here passes two guards.
     */
    @RouterMapping(path = "/my/releaselist.html")
    fun oldPublishList(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000598,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        publishList(context, url, param)
    }

    /**
     * Copies the eight keys listed in compatParams one to one, under the same names, into the
     * bundle for the DynamicSend component. Any key absent from param is stored as a null String
     * rather than left out of the bundle.
     */
    @RouterMapping(path = "/app/community/dynamicSend.html", compatParams = "entranceType,picJson,edit,onlyVideo,topicInfo,circleInfo,locationData,isLoading")
    fun dynamicSend(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000595,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString(
            "entranceType",
            param["entranceType"]
        )
        bundle.putString("picJson", param["picJson"])
        bundle.putString("edit", param["edit"])
        bundle.putString("onlyVideo", param["onlyVideo"])
        bundle.putString("topicInfo", param["topicInfo"])
        bundle.putString("circleInfo", param["circleInfo"])
        bundle.putString("locationData", param["locationData"])
        bundle.putString("isLoading", param["isLoading"])
        // Uses the reactfold route, as the two video handlers do; most other React pages here go
        // through the plain react route.
        ARouter.getInstance()
            .build("/chjlibreactnative/reactfold")
            .withString("_React_Component_", "DynamicSend")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    /**
     * param["pid"].toString() is Kotlin's nullable toString, so a missing pid becomes the
     * four-letter string "null" and is still handed on as the content ID. openRNPostPage itself
     * would store a real null if given one. stid is listed in compatParams but not read.
     */
    @RouterMapping(path = "/community/detail/ugc_article.html", compatParams = "pid,stid")
    fun openUGCDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000573,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["pid"].toString())
    }

    /**
     * The /app twin of openUGCDetail reads contentID instead of pid. Both end in the same
     * ArticleDetail page through openRNPostPage, with the same "null" string on a missing key.
     */
    @RouterMapping(path = "/app/community/detail/ugc_article.html", compatParams = "contentID")
    fun openAppUGCDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000574,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["contentID"].toString())
    }

    /**
     * Same flow as openUGCDetail: pid goes to openRNPostPage, and stid is not read.
     */
    @RouterMapping(path = "/community/detail/article.html", compatParams = "pid,stid")
    fun openPGCDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000576,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["pid"].toString())
    }

    /**
     * Reads contentID, like the other /app article handlers, and opens the same ArticleDetail page
     * as openPGCDetail.
     */
    @RouterMapping(path = "/app/community/detail/article.html", compatParams = "contentID")
    fun openAppPGCDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000577,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["contentID"].toString())
    }

    /**
     * Image-text details open the same ArticleDetail page as articles; only the path and the
     * method number differ from openPGCDetail.
     */
    @RouterMapping(path = "/community/detail/imagetext.html", compatParams = "pid,stid")
    fun openImageDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000578,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["pid"].toString())
    }

    /**
     * The /app image-text variant reads contentID and otherwise matches openAppPGCDetail.
     */
    @RouterMapping(path = "/app/community/detail/imagetext.html", compatParams = "contentID")
    fun openAppImageDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000579,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNPostPage(context, param["contentID"].toString())
    }

    /**
     * Opens VideoDetail through the reactfold route with only pid and videoType forwarded; type,
     * commentid, rootid and stid appear in compatParams but are not copied. Screen rotation is
     * passed as a Boolean extra, while the toolbar, status bar setting and light mode flags are
     * Strings, so the receiving side has to read each with its matching type.
     */
    @RouterMapping(path = "/community/detail/video.html", compatParams = "pid,type,commentid,rootid,stid,videoType")
    fun openVideoDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000580,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val contentID = param["pid"]
        val videoType = param["videoType"]
        val bundle = Bundle()
        // pid is stored under "contentID", the same bundle key openRNPostPage uses for articles.
        bundle.putString("contentID", contentID)
        bundle.putString("videoType", videoType)
        ARouter.getInstance().build("/chjlibreactnative/reactfold").withString(
            "_React_Component_",
            "VideoDetail"
        ).withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBarSetting_", "false")
            .withString("isLightMode", "false")
            .withBoolean("_React_EnableScreenRotate_", true)
            .withString(
                "_React_Extension_",
                RNArticleDetailEx::class.java.name
            )
            .navigation(context)
    }

    /**
     * Produces exactly the same navigation as openVideoDetail. Unlike the /app article handlers,
     * it still reads pid rather than contentID.
     */
    @RouterMapping(path = "/app/community/detail/video.html", compatParams = "pid,type,commentid,rootid,stid,videoType")
    fun openAppVideoDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000581,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val videoType = param["videoType"]
        val bundle = Bundle()
        bundle.putString("contentID", pid)
        bundle.putString("videoType", videoType)
        ARouter.getInstance().build("/chjlibreactnative/reactfold").withString(
            "_React_Component_",
            "VideoDetail"
        ).withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBarSetting_", "false")
            .withString("isLightMode", "false")
            .withBoolean("_React_EnableScreenRotate_", true)
            .withString(
                "_React_Extension_",
                RNArticleDetailEx::class.java.name
            )
            .navigation(context)
    }

    /**
     * Opens a native ARouter route instead of a React page. The route is the annotated path
     * without ".html"; pid travels as "parameter1" and stid as "stid", either of which may be
     * null.
     */
    @RouterMapping(path = "/community/detail/question.html", compatParams = "pid,stid")
    fun openQuestionDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000582,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/community/detail/question")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * The /app twin builds the same "/community/detail/question" route with the same two extras as
     * openQuestionDetail.
     */
    @RouterMapping(path = "/app/community/detail/question.html", compatParams = "pid,stid")
    fun openAppQuestionDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000583,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/community/detail/question")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * Same pattern as the question handlers, for the "/qa/detail/quimagetext" native route.
     */
    @RouterMapping(path = "/qa/detail/quimagetext.html", compatParams = "pid,stid")
    fun openQaImageDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000584,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/qa/detail/quimagetext")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * The /app twin opens the same "/qa/detail/quimagetext" route as openQaImageDetail.
     */
    @RouterMapping(path = "/app/qa/detail/quimagetext.html", compatParams = "pid,stid")
    fun openAppQaImageDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000585,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/qa/detail/quimagetext")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * Same pattern again, for the "/qa/detail/quvideo" native route, with pid as "parameter1".
     */
    @RouterMapping(path = "/qa/detail/quvideo.html", compatParams = "pid,stid")
    fun openQaVideoDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000586,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/qa/detail/quvideo")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * The /app twin opens the same "/qa/detail/quvideo" route as openQaVideoDetail.
     */
    @RouterMapping(path = "/app/qa/detail/quvideo.html", compatParams = "pid,stid")
    fun openAppQaVideoDetail(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000587,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pid = param["pid"]
        val stid = param["stid"]
        ARouter.getInstance().build("/qa/detail/quvideo")
            .withString("parameter1", pid).withString("stid", stid)
            .navigation(context)
    }

    /**
     * The only handler that stops on a missing parameter. With an id, it records a tracking event,
     * then opens KouBeiView-Detail with the id and the current account id.
     */
    @RouterMapping(path = "/koubei/detail.html", compatParams = "id")
    fun openAppKouBei(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000588,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val id = param["id"] ?: return
        // The account id comes from the ModelManager singleton at call time, not from the link, so
        // the page always receives the signed-in account's value.
        val accountId = ModelManager.getInstance().getAccountInfo().getAccountId()
        val hashMap: MutableMap<String, Any> = HashMap()
        // A missing "id" returns above, so neither the tracking call nor the navigation runs.
        hashMap["product_id"] = id
        // type_id is a fixed string, so id is the only value in this tracked map that varies
        // between calls.
        hashMap["type_id"] = "13"
        Tracker.getInstance().trackEvent("p_community_a5c8z08966", hashMap, 0)
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("accountId", accountId)
        // The extension is given as RNKouBeiDetailEx's fully qualified class name in a String
        // extra, and navigation() runs without the caller's Context.
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "KouBeiView-Detail")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .withString(
                "_React_Extension_",
                RNKouBeiDetailEx::class.java.name
            )
            .navigation()
    }

    /**
     * Forwards uploadData and closePageId unchanged, null when absent, to the PreviewImage
     * component on the plain react route.
     */
    @RouterMapping(path = "/app/community/previewImage.html", compatParams = "uploadData,closePageId")
    fun previewImage(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000596,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString("uploadData", param["uploadData"])
        bundle.putString("closePageId", param["closePageId"])
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PreviewImage")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    /**
     * Differs from previewImage only in the component name and in setting _React_WindowFull_ to
     * true instead of the toolbar and status bar strings.
     */
    @RouterMapping(path = "/app/community/previewVideo.html", compatParams = "uploadData,closePageId")
    fun previewVideo(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000597,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString("uploadData", param["uploadData"])
        bundle.putString("closePageId", param["closePageId"])
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PreviewVideo")
            .withBundle("_React_Param_", bundle)
            .withBoolean("_React_WindowFull_", true)
            .navigation(context)
    }

    /**
     * Ignores url and param; the search page opens with no React param bundle at all.
     */
    @RouterMapping(path = "/app/community/search.html")
    fun communitySearch(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> = arrayOf<Any?>(
            context,
            url,
            param
        )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000604,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        ARouter.getInstance().build("/chjlibreactnative/react")
            .withString("_React_Component_", "CommunitySearchPage")
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    /**
     * Also ignores url and param, and navigates without the supplied Context, so the page starts
     * from ARouter's application context.
     */
    @RouterMapping(path = "/app/paintingMaster.html")
    fun openPaintingMaster(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> = arrayOf<Any?>(
            context,
            url,
            param
        )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000575,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PaintingMaster")
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBar_", "true")
            .navigation()
    }

    /**
     * compatParams names only productId, yet the handler also reads quickPublishContent and
     * groupId, passing null for whichever is absent.
     */
    @RouterMapping(path = "/community/m/topic.html", compatParams = "productId")
    fun openAppMTopic(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000591,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNTopicDetailPage(
            context,
            param["productId"],
            param["quickPublishContent"],
            param["groupId"]
        )
    }

    /**
     * This path, its /app twin and the /community/m/topic path all make the same
     * openRNTopicDetailPage call; only the method numbers differ.
     */
    @RouterMapping(path = "/community/detail/topic.html", compatParams = "productId,quickPublishContent,groupId")
    fun openTopic(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000589,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNTopicDetailPage(
            context,
            param["productId"],
            param["quickPublishContent"],
            param["groupId"]
        )
    }

    /**
     * Identical body to openTopic for the /app path.
     */
    @RouterMapping(path = "/app/community/detail/topic.html", compatParams = "productId,quickPublishContent,groupId")
    fun openAppTopic(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000590,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        openRNTopicDetailPage(
            context,
            param["productId"],
            param["quickPublishContent"],
            param["groupId"]
        )
    }

    /**
     * Shared helper for the three topic handlers. Its guard lists four parameter types, Context
     * and three Strings, to match its own signature, so it can be skipped apart from the handler
     * that called it.
     */
    fun openRNTopicDetailPage(
        context: Context,
        productId: String?,
        quickPublishContent: String?,
        groupId: String?
    ) {
        val args: Array<Any?> = arrayOf<Any?>(
            context,
            productId,
            quickPublishContent,
            groupId
        )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000606,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // All three values may be null. The bundle keeps the same key names the handlers read from
        // the link, so "productId" keeps its casing here.
        val bundle = Bundle()
        bundle.putString("productId", productId)
        bundle.putString("quickPublishContent", quickPublishContent)
        bundle.putString("groupId", groupId)
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "TopicDetail")
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBar_", "true")
            .withBundle("_React_Param_", bundle)
            .navigation(context)
    }

    /**
     * Opens PicViewerActivity directly with an explicit Intent instead of going through ARouter,
     * so that a result can come back to the calling Activity.
     */
    @RouterMapping(path = "/app/image/viewer.html")
    fun openImageViewer(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000603,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Logs the whole param map as JSON first, then logs several options one by one; title and
        // requestCode are only in the JSON line.
        Logger2.info("openImageViewer " + JsonUtils.toJson(param))
        val urls = param["urls"]
        val enableAdd = param["enableAdd"]
        val title = param["title"]
        val requestCode = param["requestCode"]
        val index = param["index"]
        val maxCount = param["maxCount"]
        val enableChangeCover = param["enableChangeCover"]
        Logger2.info("openImageViewer $urls")
        Logger2.info("enableAdd $enableAdd")
        Logger2.info("index $index")
        Logger2.info("maxCount $maxCount")
        Logger2.info("enableChangeCover $enableChangeCover")
        // Every extra is put as a String, including index, maxCount and the flag values. Reading
        // them in the activity as Int or Boolean extras would yield the default rather than the
        // sent value.
        val intent = Intent(context, PicViewerActivity::class.java)
        intent.putExtra("urls", urls)
        intent.putExtra("enableAdd", enableAdd)
        intent.putExtra("title", title)
        intent.putExtra("index", index)
        intent.putExtra("maxCount", maxCount)
        intent.putExtra("enableChangeCover", enableChangeCover)
        intent.putExtra("cancelFinishAnimation", param["cancelFinishAnimation"])
        // startActivityForResult exists only on Activity, so for any other Context nothing is
        // opened and only a debug line is written.
        if (context is Activity) {
            // requestCode is parsed with toInt: "42" gives 42, an absent value gives 9090, and a
            // non-numeric value such as "abc" throws NumberFormatException before the activity
            // starts.
            context.startActivityForResult(intent, if (requestCode != null) requestCode.toInt() else 9090)
        } else {
            Logger2.debug("Context should be Activity")
        }
    }

    /**
     * Opens a fresh PublishList page, then closes any PublishList page already in the app's
     * activity list together with every page after it.
     */
    @RouterMapping(path = "/app/community/publishList.html")
    fun publishList(context: Context, url: String, param: Map<String, String>) {
        var found: Boolean
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000599,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val list = ArrayList<Activity>()
        // LXActivityStackManage supplies the list. A null or empty list leaves the collection
        // empty, so only the new page opens and nothing is finished.
        val activities: List<Activity>? = LXActivityStackManage.getInstance().getActivityList()
        if (activities != null && activities.size > 0) {
            // Collect the first PublishList page and every activity after it in the stack list;
            // they are finished once the new PublishList page has been opened.
            found = false
            for (activity in activities) {
                // Kotlin's == on getReactComponent() compares by equals and is null-safe. Only an
                // LXReactActivity showing the "PublishList" component sets the flag, and the flag
                // never resets within the loop.
                if (activity is LXReactActivity && activity.getReactComponent() == "PublishList") {
                    found = true
                }
                // With a list of Main, PublishList, Detail, Edit, the flag turns true at
                // PublishList, so PublishList, Detail and Edit are collected and Main stays.
                if (found) {
                    list.add(activity)
                }
            }
        }
        // The collection was made before this navigation, so it holds only pages that already
        // existed; the PublishList page started here is never among those finished.
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PublishList")
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .withString("_React_Extension_", RNPublishListEx::class.java.name)
            .navigation()
        // Each collected activity is finished in list order after navigation has been issued. When
        // no earlier PublishList page was found, the list is empty and this block does nothing.
        if (list.size > 0) {
            val iterator = list.iterator()

            while (iterator.hasNext()) {
                (iterator.next() as Activity).finish()
            }
        }
    }

    /**
     * Opens the PicCrop React page with crop settings taken from the link; transX, transY, scale,
     * rotate and ratio are forwarded as raw strings without parsing.
     */
    @RouterMapping(path = "/app/image/crop.html")
    fun openImageCrop(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000602,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        Logger2.info("openImageCrop " + JsonUtils.toJson(param))
        // Only imagePath is passed through MaintainPlanAdapter.convertPath before it is bundled;
        // the logged value is the converted path, not the raw one.
        val imagePath = MaintainPlanAdapter.convertPath(param["imagePath"])
        Logger2.info("openImageCrop imagePath: " + imagePath)
        val transX = param["transX"]
        val transY = param["transY"]
        val scale = param["scale"]
        val rotate = param["rotate"]
        val ratio = param["ratio"]
        val bundle = Bundle()
        bundle.putString("imagePath", imagePath)
        bundle.putString("transX", transX)
        bundle.putString("transY", transY)
        bundle.putString("scale", scale)
        bundle.putString("rotate", rotate)
        bundle.putString("ratio", ratio)
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PicCrop")
            .withString("_React_ToolBar_", "false")
            .withString("_React_StatusBar_", "true")
            .withBundle("_React_Param_", bundle)
            .navigation(context)
    }

    /**
     * Opens PersonalHome for the account id in the link, full-window and with screen rotation off,
     * both as Boolean extras.
     */
    @RouterMapping(path = "/user/homepage.html", compatParams = "accountId")
    fun openHomePage(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000592,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Logs the full param map at debug level, unlike the info-level logging in the image
        // handlers.
        Logger2.debug("openHomePage " + JsonUtils.toJson(param))
        val accountId = param["accountId"]
        val bundle = Bundle()
        bundle.putString("accountId", accountId)
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "PersonalHome")
            .withBoolean("_React_WindowFull_", true)
            .withBoolean("_React_EnableScreenRotate_", false)
            .withBundle("_React_Param_", bundle)
            .navigation(context)
    }

    /**
     * Shared by the six article, image-text and UGC handlers. The value arrives in a parameter
     * named productId but is stored under "contentID", and ArticleDetail opens full-window with
     * RNArticleDetailEx named as its extension.
     */
    fun openRNPostPage(context: Context, productId: String?) {
        val args: Array<Any?> =
            arrayOf<Any?>(context, productId)
        // The guard uses a two-type Class array, Context and String, matching this helper's own
        // signature rather than the handlers' three parameters.
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000605,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString("contentID", productId)
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "ArticleDetail")
            .withBundle("_React_Param_", bundle)
            .withBoolean("_React_WindowFull_", true)
            .withString(
                "_React_Extension_",
                RNArticleDetailEx::class.java.name
            )
            .navigation(context)
    }

    /**
     * Ignores url and param, sends no bundle, and navigates without the supplied Context.
     */
    @RouterMapping(path = "/my/favorite.html")
    fun favoriteList(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> = arrayOf<Any?>(
            context,
            url,
            param
        )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000600,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        ARouter.getInstance().build("/chjlibreactnative/react")
            .withString("_React_Component_", "FavoriteList")
            .withString("_React_ToolBar_", "true").withString("_React_StatusBar_", "true")
            .navigation()
    }

    /**
     * Forwards only "type", or null when absent, to the SelectTopic component.
     */
    @RouterMapping(path = "/app/community/selectTopic.html", compatParams = "type")
    fun selectTopicView(context: Context, url: String, param: Map<String, String>) {
        val args: Array<Any?> =
            arrayOf<Any?>(
                context,
                url,
                param
            )
        if (PatchProxy.proxy(
                args,
                this,
                CommunityRouter.changeQuickRedirect,
                false,
                164000601,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    Map::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val bundle = Bundle()
        bundle.putString(
            "type",
            param["type"]
        )
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString("_React_Component_", "SelectTopic")
            .withBundle("_React_Param_", bundle)
            .withString("_React_ToolBar_", "true")
            .withString("_React_StatusBar_", "true")
            .navigation(context)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

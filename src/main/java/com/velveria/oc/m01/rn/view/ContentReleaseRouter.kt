/*
 * Builds the parameter Bundle for a React Native content-editing screen and opens it through
 * ARouter, from one of four sources: the cached upload draft, that draft plus a circle, an
 * existing product detail, or a list of preselected topics. Every entry point ends with the same
 * route and the same extras, and differs only in the bundle put under "_React_Param_". That bundle
 * always holds a "baseInfo" sub-bundle (title, isEdit, cover, productId, topics, location,
 * circle). The draft and product paths also add a "content" list with one Bundle per graphic
 * block. The two draft paths deserialize the cached task with Gson and delegate to fillBundle,
 * while openFromProduct and openWithTopics build their bundles inline.
 */
package com.velveria.oc.m01.rn.view

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.community.entity.requestbody.PublishReq
import com.jalsania.community.entity.responsebody.GraphicDetails
import com.jalsania.community.entity.responsebody.ProductDetailRes
import com.jalsania.community.entity.responsebody.TopicBean
import com.jalsania.data.bean.UpLoadBean
import com.velveria.oc.m01.rn.UploadTaskCache
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx
import com.google.gson.Gson

/**
 * Holds no instance state; every entry point lives on the companion, so callers invoke them as
 * ContentReleaseRouter.openDraft() and so on.
 */
class ContentReleaseRouter {

    companion object Launcher {

        /**
         * Process-wide flag shared by all callers of the companion; the most recent call to
         * openFromProduct or openWithTopics decides its value, and nothing in this class resets it
         * when the screen closes.
         */
        private var editing = false

        fun getEditing(): Boolean = editing

        /**
         * Plain setter not tied to any Bundle; the draft paths write "isEdit" as false without
         * calling it, so this flag and the value sent to the screen can differ.
         */
        fun setEditing(editing: Boolean) {
            this.editing = editing
        }

        /**
         * 打开草稿
         */
        fun openDraft() {
            val bundle = Bundle()
            // Passing false here is what separates this cached read from the one in
            // openWithCircle, which forwards the caller's needUpdate instead.
            val upLoadStr = UploadTaskCache.getInstance().getUploadTask(false)
            // An empty string leaves upLoadBean null and the !! on the next line throws, so this
            // entry point expects a cached upload task to exist.
            val upLoadBean = if (!TextUtils.isEmpty(upLoadStr)) Gson().fromJson(upLoadStr, UpLoadBean::class.java) else null
            val customGraphic = upLoadBean!!.customGraphic

            // Empty circle values together with a false update flag mean fillBundle writes no
            // circleId or circleName on this path.
            val circleId = ""
            val circleName = ""
            val _circleIdNeedUpdate = false
            // The draft's saved topic list becomes the preselected topics in baseInfo.
            val defaultTopics: List<TopicBean> = customGraphic.trashTopics
            fillBundle(bundle, upLoadBean!!, defaultTopics, false, circleId, _circleIdNeedUpdate, circleName)

            // The extension travels as a class-name string rather than an instance, alongside the
            // component name and the toolbar and status-bar flags.
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", "true")
                    .withString("_React_StatusBar_", "true")
                    .withString("_React_Extension_", RNUGCEditEx::class.java.name)
                    .withBundle("_React_Param_", bundle)
                    .navigation()
        }

        fun openWithCircle(circleName: String, circleId: String, needUpdate: Boolean) {
            val bundle = Bundle()

            // needUpdate selects which cached task is read and, passed on to fillBundle, also
            // decides whether circle data is written.
            val upLoadStr = UploadTaskCache.getInstance().getUploadTask(needUpdate)
            val upLoadBean = if (!TextUtils.isEmpty(upLoadStr)) Gson().fromJson(upLoadStr, UpLoadBean::class.java) else null
            val customGraphic = upLoadBean!!.customGraphic
            val defaultTopics: List<TopicBean> = customGraphic.trashTopics
            // With needUpdate true and a non-empty circleId, fillBundle already writes circleId
            // with an empty circleName, and the block below then overwrites circleName with the
            // real one.
            fillBundle(bundle, upLoadBean!!, defaultTopics, false, circleId, needUpdate, "")
            // fillBundle always puts "baseInfo", so this returns that same sub-bundle; the empty
            // fallback only covers the nullable return type.
            val baseInfo = bundle.getBundle("baseInfo") ?: Bundle()

            if (needUpdate && !TextUtils.isEmpty(circleId)) {
                // "42" is stored as the int 42; a non-numeric id such as "12a" makes toInt throw
                // NumberFormatException.
                baseInfo.putInt("circleId", circleId.toInt())
                baseInfo.putString("circleName", circleName)
            }
            //进入编辑页
            bundle.putBundle("baseInfo", baseInfo)
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", "true")
                    .withString("_React_StatusBar_", "true")
                    .withString("_React_Extension_", RNUGCEditEx::class.java.name)
                    .withBundle("_React_Param_", bundle)
                    .navigation()
        }

        /**
         * Converts a published product into the editor's bundle; _isEdit becomes both the shared
         * flag and baseInfo's "isEdit". This path reads no cache, so it does not depend on a saved
         * upload task.
         */
        fun openFromProduct(productDetail: ProductDetailRes, _isEdit: Boolean, circleName: String, circleId: String, _circleIdNeedUpdate: Boolean) {
            //从详情编辑进入，清除ID
            val circleIdTemp = if (_circleIdNeedUpdate) circleId else ""
            // With the flag false both temporaries are empty, so the circle block further down
            // writes nothing.
            val circleNameTemp = if (_circleIdNeedUpdate) circleName else ""
            val title: String = productDetail.title
            val surfaceImg: String = productDetail.surfacePlot
            val productId: String = productDetail.id
            val contentList: ArrayList<GraphicDetails> = productDetail.graphicDetails
            val topicList: List<TopicBean> = productDetail.topics
            val address: String = productDetail.address
            val location: String = productDetail.location
            val latitude: String = productDetail.wgs84Latitude
            val poiId: String = productDetail.poiId
            val longitude: String = productDetail.wgs84Longitude

            val bundle = Bundle()

            // base
            val baseInfo = Bundle()
            baseInfo.putString("title", title)
            // The shared flag is updated before navigation so getEditing matches this launch.
            setEditing(_isEdit)
            baseInfo.putBoolean("isEdit", _isEdit)
            if (!TextUtils.isEmpty(surfaceImg)) {
                if (surfaceImg.startsWith("file:") || surfaceImg.startsWith("http")) {
                    baseInfo.putString("cover", surfaceImg)
                } else {
                    baseInfo.putString("cover", "file:///$surfaceImg")
                }
            }
            baseInfo.putString("productId", productId)
            // Each TopicBean becomes {topicId, topicName}, with topicId read from its productId
            // field; an empty list omits the "topics" key entirely.
            if (!CollectionUtils.isListEmpty(topicList)) {
                val topicsListTemp = ArrayList<Bundle>()
                for (topic in topicList) {
                    val topicBundle = Bundle()
                    topicBundle.putString("topicId", topic.productId)
                    topicBundle.putString("topicName", topic.name)
                    topicsListTemp.add(topicBundle)
                }
                baseInfo.putParcelableArrayList("topics", topicsListTemp)
            }

            // The location sub-bundle is added only when the location name is non-empty; address,
            // coordinates and poiId are copied as they are, even when empty.
            if (!TextUtils.isEmpty(location)) {
                val locationBundle = Bundle()
                locationBundle.putString("address", address)
                locationBundle.putString("latitude", latitude)
                locationBundle.putString("longitude", longitude)
                locationBundle.putString("location", location)
                locationBundle.putString("poiId", poiId)
                baseInfo.putBundle("location", locationBundle)
            }

            if (_circleIdNeedUpdate && !TextUtils.isEmpty(circleIdTemp)) {
                baseInfo.putInt("circleId", circleIdTemp.toInt())
                baseInfo.putString("circleName", circleNameTemp)
            }

            bundle.putBundle("baseInfo", baseInfo)

            //contentlist
            val contentListTemp = ArrayList<Bundle>()
            // Block types map as 1 title, 2 text, 3 image, 4 video; any other type still adds an
            // empty Bundle, so the content list keeps the length and order of graphicDetails.
            for (details in contentList) {
                val itemContent = Bundle()
                if (details.type == 1) {
                    itemContent.putString("type", "title")
                    itemContent.putString("value", details.content)
                } else if (details.type == 2) {
                    itemContent.putString("type", "text")
                    itemContent.putString("value", details.content)
                } else if (details.type == 3) {
                    itemContent.putString("type", "image")
                    // pixel is stored as "width*height"
                    val width_height = details.pixel.split("\\*".toRegex())
                    val width = width_height[0]
                    val height = width_height[1]
                    itemContent.putInt("height", height.toInt())
                    itemContent.putInt("width", width.toInt())
                    if (details.url.startsWith("file:")) {
                        itemContent.putString("value", details.url)
                    } else if (details.url.startsWith("http")) {
                        itemContent.putString("value", details.url)
                    } else {
                        itemContent.putString("value", "file:///" + details.url)
                    }
                    itemContent.putString("desc", details.content)
                } else if (details.type == 4) {
                    itemContent.putString("type", "video")

                    if (details.url.startsWith("file:")) {
                        itemContent.putString("value", details.url)
                    } else if (details.url.startsWith("http")) {
                        itemContent.putString("value", details.url)
                    } else {
                        itemContent.putString("value", "file:///" + details.url)
                    }
                    // On this path the duration goes under "timeStr" and the raw pixel string is
                    // passed along as well.
                    itemContent.putString("timeStr", details.playTime)
                    itemContent.putString("desc", details.content)
                    itemContent.putString("pixel", details.pixel)

                    // The same three-way URL rule, written as nested negations: only a value
                    // starting with neither "file:" nor "http" gets the prefix.
                    if (!details.surfacePlot.startsWith("file:")) {
                        if (!details.surfacePlot.startsWith("http")) {
                            itemContent.putString("videoSurface", "file:///" + details.surfacePlot)
                        } else {
                            itemContent.putString("videoSurface", details.surfacePlot)
                        }
                    } else {
                        itemContent.putString("videoSurface", details.surfacePlot)
                    }
                }
                contentListTemp.add(itemContent)
            }
            bundle.putParcelableArrayList("content", contentListTemp)

            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", "true")
                    .withString("_React_StatusBar_", "true")
                    .withString("_React_Extension_", RNUGCEditEx::class.java.name)
                    .withBundle("_React_Param_", bundle)
                    .navigation()
        }

        /**
         * Starts a fresh post with preselected topics only, with no content list, cover or
         * location; the flag is reset to false before being read back into "isEdit".
         */
        fun openWithTopics(enterTopics: List<TopicBean>) {
            val bundle = Bundle()

            val baseInfo = Bundle()
            setEditing(false)
            baseInfo.putBoolean("isEdit", getEditing())
            if (!CollectionUtils.isListEmpty(enterTopics)) {
                val topicsListTemp = ArrayList<Bundle>()
                for (topic in enterTopics) {
                    val topicBundle = Bundle()
                    topicBundle.putString("topicId", topic.productId)
                    topicBundle.putString("topicName", topic.name)
                    topicsListTemp.add(topicBundle)
                }
                baseInfo.putParcelableArrayList("topics", topicsListTemp)
            }
            //进入编辑页
            bundle.putBundle("baseInfo", baseInfo)
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                    .withString("_React_ToolBar_", "true")
                    .withString("_React_StatusBar_", "true")
                    .withString("_React_Extension_", RNUGCEditEx::class.java.name)
                    .withBundle("_React_Param_", bundle)
                    .navigation()
        }

        /**
         * Shared builder for both draft paths; it fills the given bundle in place and returns
         * nothing. circleIdIntentUpdate is what lands in "isEdit", and circle data needs both
         * circleIdNeedUpdate and a non-empty circleIdIntent.
         */
        private fun fillBundle(bundle: Bundle, upLoadBean: UpLoadBean, newDefaultTopics: List<TopicBean>, circleIdIntentUpdate: Boolean, circleIdIntent: String?, circleIdNeedUpdate: Boolean, circleNameIntent: String?) {
            val circleId = circleIdIntent
            val _circleIdNeedUpdate = circleIdNeedUpdate

            val customGraphic: PublishReq.CustomGraphic = upLoadBean!!.customGraphic
            val title: String = if (!TextUtils.isEmpty(customGraphic.title)) customGraphic.title else ""
            val surfaceImg = customGraphic.surfacePlotLocal
            val productId = customGraphic.productId
            val address = customGraphic.address
            val location = customGraphic.location
            val latitude = customGraphic.latitude
            val longitude = customGraphic.longitude
            val poiId = customGraphic.poiId
            // base
            val baseInfo = Bundle()
            baseInfo.putString("title", title)
            baseInfo.putBoolean("isEdit", circleIdIntentUpdate)

            // Checking "file:" first does not change the result for empty input: an empty path
            // matches neither branch and adds no "cover".
            if (surfaceImg.startsWith("file:")) {
                baseInfo.putString("cover", surfaceImg)
            } else if (!TextUtils.isEmpty(surfaceImg)) {
                if (surfaceImg.startsWith("http")) {
                    baseInfo.putString("cover", surfaceImg)
                } else {
                    baseInfo.putString("cover", "file:///$surfaceImg")
                }
            }

            baseInfo.putString("productId", productId)

            if (!CollectionUtils.isListEmpty(newDefaultTopics)) {
                val topicsListTemp = ArrayList<Bundle>()
                for (topic in newDefaultTopics) {
                    val topicBundle = Bundle()
                    topicBundle.putString("topicId", topic.productId)
                    topicBundle.putString("topicName", topic.name)
                    topicsListTemp.add(topicBundle)
                }
                baseInfo.putParcelableArrayList("topics", topicsListTemp)
            }
            // Like the product path, this location bundle carries poiId.
            if (!TextUtils.isEmpty(location)) {
                val locationBundle = Bundle()
                locationBundle.putString("address", address)
                locationBundle.putString("latitude", latitude)
                locationBundle.putString("longitude", longitude)
                locationBundle.putString("location", location)
                locationBundle.putString("poiId", poiId)
                baseInfo.putBundle("location", locationBundle)
            }
            if (_circleIdNeedUpdate && !TextUtils.isEmpty(circleId)) {
                // TextUtils.isEmpty treats null as empty, so circleId is non-null by the time it
                // reaches this line; non-numeric text still throws in toInt.
                baseInfo.putInt("circleId", circleId!!.toInt())
                baseInfo.putString("circleName", circleNameIntent)
            }
            bundle.putBundle("baseInfo", baseInfo)
            //contentlist
            val contentList = ArrayList<Bundle>()
            // Walks the draft's saved detail forms with the same type mapping as openFromProduct;
            // unknown types still add an empty Bundle.
            for (details in customGraphic.customGraphicDetailForms) {
                val itemContent = Bundle()
                if (details.type == 1) {
                    itemContent.putString("type", "title")
                    itemContent.putString("value", details.content)
                } else if (details.type == 2) {
                    itemContent.putString("type", "text")
                    itemContent.putString("value", details.content)
                } else if (details.type == 3) {
                    itemContent.putString("type", "image")
                    // pixel is stored as "width*height"
                    val width_height = details.pixel.split("*").toTypedArray()
                    val width = width_height[0]
                    val height = width_height[1]
                    itemContent.putInt("height", height.toInt())
                    itemContent.putInt("width", width.toInt())
                    if (details.url.startsWith("file:")) {
                        itemContent.putString("value", details.url)
                    } else if (details.url.startsWith("http")) {
                        itemContent.putString("value", details.url)
                    } else {
                        itemContent.putString("value", "file:///" + details.url)
                    }
                    itemContent.putString("desc", details.content)
                } else if (details.type == 4) {
                    itemContent.putString("type", "video")

                    if (details.url.startsWith("file:")) {
                        itemContent.putString("value", details.url)
                    } else if (details.url.startsWith("http")) {
                        itemContent.putString("value", details.url)
                    } else {
                        itemContent.putString("value", "file:///" + details.url)
                    }
                    // Draft videos carry their duration under "time" rather than "timeStr", and no
                    // "pixel" entry is written.
                    itemContent.putString("time", details.playTime)
                    itemContent.putString("desc", details.content)

                    if (details.surfacePlot.startsWith("file:")) {
                        itemContent.putString("videoSurface", details.surfacePlot)
                    } else if (details.surfacePlot.startsWith("http")) {
                        itemContent.putString("videoSurface", details.surfacePlot)
                    } else {
                        itemContent.putString("videoSurface", "file:///" + details.surfacePlot)
                    }
                }
                contentList.add(itemContent)
            }
            // Written after "baseInfo", and replaces any "content" entry already in the passed
            // bundle.
            bundle.putParcelableArrayList("content", contentList)
        }
    }
}

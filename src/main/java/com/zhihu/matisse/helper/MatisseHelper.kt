/*
 * Starts the app's media screens. openPicViewerPage builds a viewer-page link from an image list
 * and a parameter map and hands it to AppNavigator. The imgSelect overloads configure a Matisse
 * picker and launch it for a result code, and the short form forwards to the full one with editing
 * off. asListOfUri turns picked items into their content URIs. The object keeps no state, so its
 * methods can be called in any order.
 */
package com.zhihu.matisse.helper

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import app.router.AppNavigator
import com.prilania.android.util.java.JsonUtils2
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item

object MatisseHelper {

    /**
     * @param activity    宿主Activity
     * @param images      左右图集
     * @param params      参数映射 title enableAdd enableChangeCover maxCount index requestCode
     */
    fun openPicViewerPage(activity: Activity, images: List<String>, params: Map<String, Any?>) {
        //是否开启编辑
        val enableAdd: Int = params.get("enableAdd") as? Int? ?: 0
        //标题
        var title: String? = params.get("title") as? String?
        if (title == null) {
            // A missing or non-String title becomes an empty string, so the link carries "title="
            // with nothing after it. Each cast below also falls back to its default when the value
            // has another type, for example an index given as a Long or as the String "2". A
            // missing or non-Int requestCode instead throws IllegalArgumentException before any
            // page opens.
            title = ""
        }
        //启动标示
        val requestCode: Int = params.get("requestCode") as? Int? ?: throw IllegalArgumentException("requestCode is required")
        //从几号图片开始浏览
        val index: Int = params.get("index") as? Int? ?: 0
        //最大上传图片数量
        val maxCount: Int = params.get("maxCount") as? Int? ?: 20
        //是否支持修改封面
        val enableChangeCover: Int = params.get("enableChangeCover") as? Int? ?: 0
        //图片浏览修改不进行fade动画
        val cancelFinishAnimation = params.get("cancelFinishAnimation") as? String ?: "0"
        //RequestId
        val requestId = params.get("requestId") as? String ?: ""

        // Every value is URL-encoded before it is put into the query string. The image list goes in as one JSON
        // string under "urls".
        AppNavigator.openPage(activity, "https://www.app-host.example/app/image/viewer.html?urls=${Uri.encode(JsonUtils2.toJsonString(images))}&enableAdd=$enableAdd&title=${Uri.encode(title)}&requestCode=$requestCode&index=$index&maxCount=$maxCount&enableChangeCover=$enableChangeCover&cancelFinishAnimation=${Uri.encode(cancelFinishAnimation)}&requestId=${Uri.encode(requestId)}")
    }

    /**
     * Keeps the order of the items, and an empty list gives an empty list.
     */
    fun asListOfUri(items: List<Item>): List<Uri> {
        val result = arrayListOf<Uri>()
        items.forEach { item ->
            result.add(item.contentUri)
        }
        return result
    }

    /**
     * Behaves exactly like the full overload with enableEdit set to false.
     */
    fun imgSelect(
        context: Activity,
        mimeTypes: Set<MimeType>?,
        maxSelectable: Int,
        requiredHint: String?,
        startNumber: Int,
        isRequired: Boolean,
        requestCode: Int
    ) {
        imgSelect(
            context,
            mimeTypes,
            maxSelectable,
            requiredHint,
            startNumber,
            isRequired,
            requestCode,
            enableEdit = false
        )
    }

    fun imgSelect(
        context: Activity,
        mimeTypes: Set<MimeType>?,
        maxSelectable: Int,
        requiredHint: String?,
        startNumber: Int,
        isRequired: Boolean,
        requestCode: Int,
        enableEdit: Boolean
    ) {
        // A limit below 1 is raised to 1, so a maxSelectable of 0 or -3 still lets one item be
        // picked. Larger values pass through unchanged.
        val max = if (maxSelectable < 1) 1 else maxSelectable
        // All options are chained on one builder, and forResult comes last because it starts the
        // picker with whatever was set before it. The selection comes back to the activity under
        // requestCode, which the caller matches the result against.
        Matisse.from(context)
            .choose(mimeTypes)
            .showSingleMediaType(true)
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
            .maxSelectable(max)
            .addFilter(
                GifSizeFilter(
                    100,
                    100,
                    1778384896
                )
            )
            .gridExpectedSize(
                context.resources
                    .getDimensionPixelSize(R.dimen.dp_120)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .maxOriginalSize(10)
            .setTag("PicViewer")
            .autoHideToolbarOnSingleTap(true)
            .setMaxMsg(requiredHint)
            .setStartIndex(startNumber)
            .setIsRequired(isRequired)
            .setEnableEdit(enableEdit)
            .forResult(requestCode)
    }

}

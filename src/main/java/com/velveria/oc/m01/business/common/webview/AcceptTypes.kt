/*
 * Turns WebView accept-type strings into MIME types and sorts them into image, video or other
 * flags. toMimeTypes looks up entries that start with a dot as file extensions through
 * MimeTypeMap, and keeps entries containing a slash as they are. parseAcceptTypes can take that
 * list and set flags by prefix. Both methods first let PatchProxy supply a result.
 */
package com.velveria.oc.m01.business.common.webview

import android.webkit.MimeTypeMap
import com.prilania.android.util.java.FileNameUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object AcceptTypes {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 将类似文件名后缀、mime类型的accept类型，统一转换为mime类型
     */
    @JvmStatic
    fun toMimeTypes(acceptTypes: Array<String?>?): List<String> {
         var patchProxyResult =  PatchProxy.proxy(arrayOf(acceptTypes),null,changeQuickRedirect,true,5001265,
                arrayOf(Array<String>::class.java),
                MutableList::class.java)
        if(patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<String>
        }

        if (acceptTypes == null) {
            return emptyList()
        }

        var list = mutableListOf<String>()

        acceptTypes.forEach {
            if (it == null) {
                return@forEach
            }

            // A leading dot marks an extension, so ".png" becomes "png" and is looked up. An
            // unknown extension gives null and is dropped. Entries with neither a leading dot nor
            // a slash, such as "png" or "*", are ignored.
            if (it.indexOf(".") == 0) {
                // 文件后缀类型转换为mime类型
                val fileExtension = FileNameUtils.getExtension(it)
                if (fileExtension.isNotEmpty()) {
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                    mimeType?.apply {
                        list.add(this)
                    }
                }
            } else if (it.contains("/")) {
                // 已经是mime格式
                list.add(it)
            }
        }

        return list
    }

    @JvmStatic
    fun parseAcceptTypes(acceptTypes: List<String?>?): AcceptFlags {
        val patchProxyResult = PatchProxy.proxy(arrayOf(acceptTypes), null, changeQuickRedirect, true, 5001266,
                arrayOf(List::class.java),
                AcceptFlags::class.java)
        if(patchProxyResult.isSupported) {
            return patchProxyResult.result as AcceptFlags
        }

        val flags = AcceptFlags()
        // A null or empty list yields only other = true.
        if (acceptTypes.isNullOrEmpty()) {
            flags.other = true
            return flags
        }

        // Flags build up across entries, so ["image/png", "video/mp4", "text/plain"] sets all
        // three. A null entry falls through to other. The prefix match is case-sensitive, so
        // "IMAGE/png" also counts as other.
        for (type in acceptTypes) {
            if(type?.startsWith("image") == true) {
                // 图片
                flags.image = true
            } else if(type?.startsWith("video") == true) {
                // 视频
                flags.video = true
            } else {
                flags.other = true
            }
        }
        return flags
    }

    /**
     * All flags start false, and parseAcceptTypes only ever sets them to true.
     */
    class AcceptFlags {
        var image = false
        var video = false
        var other = false

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}

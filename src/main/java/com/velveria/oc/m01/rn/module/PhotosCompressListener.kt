package com.velveria.oc.m01.rn.module

import com.jalsania.base.utils.ImageUtils
import com.jalsania.base.utils.CollectionUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

import logging3.AppLogger

import java.io.File

import top.zibin.luban.OnCompressListener

/**
 * Each success or error consumes the head of paths, and results are reported together only once paths is
 * empty.
 */
internal class PhotosCompressListener(
    private val paths: MutableList<String?>?,
    private val resultPaths: MutableList<String?>,
    private val module: LXAPPRNModule,
    private val resultArray: WritableArray,
) : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(file: File) {
        // Assumes one success or error per pending path; a null paths never triggers the report.
        paths?.removeAt(0)
        resultPaths.add(file.path)
        reportIfDone()
    }

    private fun reportIfDone() {
        // Once every pending path has been compressed, report all results at once.
        if (paths?.isEmpty() == true) {
            val size = resultPaths.size
            for (i in 0 until size) {
                val map: WritableMap = Arguments.createMap()
                val photosResult = resultPaths[i]
                map.putString("type", "image")
                map.putString("url", module.formatUrl(photosResult!!))
                val imageSize = ImageUtils.getImageSize(photosResult)
                map.putInt("width", imageSize[0])
                map.putInt("height", imageSize[1])
                // pixel is added only for a non-zero width, e.g. "1080*1920".
                if (imageSize[0] != 0) {
                    map.putString("pixel", imageSize[0].toString() + "*" + imageSize[1])
                }
                AppLogger.debug(module.TAG, "photosResult$photosResult\n map =$map")
                resultArray.pushMap(map)
            }
            module.hideLoading()
            // Cleared after one call so a later completion cannot report twice.
            if (module.mAlbumCallback != null) {
                module.mAlbumCallback?.invoke(resultArray)
                module.mAlbumCallback = null
            }
        }
    }

    /**
     * An error hides loading and consumes its path; the results are reported once none remain.
     */
    override fun onError(e: Throwable) {
        paths?.removeAt(0)
        reportIfDone()
        module.hideLoading()
    }
}

package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.FileStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging3.AppLogger

class LXUtilsRNModule {

    suspend fun readFile(file: String, promise: Promise?) {
        try {
            var result = ""
            // Bundled assets are read through the AssetManager, anything else from the file system
            if (file.startsWith("file:///android_asset/")) {
                val filePath = file.replace("file:///android_asset/", "")
                val input =
                    AppContextHolder.getContext().getAssets().open(filePath)
                val bytes = ByteArray(input.available())
                input.read(bytes)
                input.close()
                result = String(bytes)
            } else {
                result = FileStreamWriter.readString(file, "UTF-8")
            }
            withContext(Dispatchers.Main) {
                promise?.resolve(result)
            }
        } catch (e: Exception) {
            AppLogger.info(TAG, "readFile error:" + e.message)
            withContext(Dispatchers.Main) {
                promise?.reject("READ_ERROR", e.message)
            }
        }
    }
}

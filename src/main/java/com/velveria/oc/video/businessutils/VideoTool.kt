/*
 * Builds cover images for videos, reusing stored ones where it can. Each entry is a string map
 * with the keys url, filename and eventId, built from a React Native array by parseUrlArray.
 * splitByCache reads the per-vehicle map from event id to image path and sorts entries into those
 * whose stored file still exists and those still needing an image. getVideoFrameList1 extracts one
 * frame per remaining video concurrently, saves each as a PNG under the app cache directory,
 * writes the new paths back to the cache and resolves the promise with every entry as JSON. It
 * appends to the same resultList that splitByCache fills.
 */
package com.velveria.oc.video.businessutils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.StringUtils2
import com.velveria.oc.vehicle.helper.VehicleCache
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoTool {

    companion object {
        private val TAG = "VideoTool"

        fun logTag(): String {
            return TAG
        }

        /**
         * 缓存中获取，没有的需要生成的放在waitList中
         * @param urlList 参数列表
         * @param resultList 从缓存中获取到的列表
         * @param waitList 需要生成的列表
         */
        fun splitByCache(
            urlList: ArrayList<HashMap<String, String>>,
            resultList: ArrayList<HashMap<String, String>>,
            waitList: ArrayList<HashMap<String, String>> = ArrayList()
        ) {
            // The vehicle key is the text after the last underscore of the first filename, so
            // "cover_12_ABC" gives "ABC". urlList must not be empty, and a missing filename yields
            // the key "null".
            val vin =
                urlList[0]["filename"].toString().split("_").last()

            // The data map goes from event id to a stored image location in file URI form, the
            // same form that saveBitmapToCacheSuspend returns.
            val sentryVideoList = VehicleCache.getInstance().getSentryVideoList(vin)

            AppLogger.info(logTag(), "getVideoCoverList ===> 获得缓存 $vin ${JsonUtils2.toJsonString(sentryVideoList.data)}")

            for (entry in urlList) {

                // Every entry must carry url, filename and eventId here, or the non-null assertion
                // throws; parseUrlArray leaves out any key the JS side did not send.
                val url = entry["url"]!!
                val name = entry["filename"]!!
                AppLogger.info(logTag(),"getVideoFrameList ===> 获取 $url 对应的封面图片 $name")

                val eventId = entry["eventId"]!!

                // An unknown event id and a blank stored path both send the entry back for
                // extraction.
                if (sentryVideoList.data.containsKey(eventId)) {

                    val fileUrl = sentryVideoList.data[eventId]

                    if (StringUtils2.isBlank(fileUrl)) {
                        waitList.add(entry)
                        continue
                    }

                    //验证文件地址是否存在
                    val fileName = fileUrl?.replace("file://", "")?.trim()
                    val file = File(fileName)
                    if (file.exists()) {
                        // The returned map keeps the url and eventId but swaps the requested
                        // filename for the stored file URI, matching the shape of entries made by
                        // getVideoFrameList1.
                        val entry = HashMap<String, String>()
                        entry["url"] = url
                        entry["filename"] = sentryVideoList.data[eventId]!!
                        entry["eventId"] = eventId

                        AppLogger.info(logTag(), "getVideoFrameList ===> 缓存中有 $url${entry["filename"]}")

                        resultList.add(entry)
                        continue
                    } else {
                        // A stored path whose file is gone, for example after the cache directory
                        // was cleared, is treated like a miss.
                        waitList.add(entry)
                        continue
                    }
                } else {
                    waitList.add(entry)
                }
            }
        }

        /**
         * @param frameTime 多帧参数， 返回指定时间的图片
         */
        fun getVideoFrameList1(
            urlList: ArrayList<HashMap<String, String>>,
            frameTime: Int,
            promise: Promise?,
            resultList: ArrayList<HashMap<String, String>>

        ) {

            // When every entry came from the cache, urlList is empty and the vehicle key comes
            // from resultList instead, so at least one of the two lists must hold an entry.
            val vin =
                if (urlList.size == 0) resultList[0]["filename"].toString().split("_").last()
                else urlList[0]["filename"].toString().split("_").last()

            val sentryVideoList = VehicleCache.getInstance().getSentryVideoList(vin)

            // The cache is written only when at least one new image is produced.
            var needUpdateCache = if (urlList.size != 0) true else false

            // launch returns at once and the body runs later on an IO thread. This catch sees only
            // failures in starting the coroutine, and the caller learns the result only through
            // the promise.
            try {
                //使用协程并发获取
                GlobalScope.launch(Dispatchers.IO) {
                    val startMillis = System.currentTimeMillis()
                    // Holds one deferred per entry, in urlList order.
                    val tasks = java.util.ArrayList<Deferred<String>>()
                    try {
                        for (entry in urlList) {

                            // Each entry gets its own child task, so frame extraction and saving
                            // for different videos overlap. A failure inside a task is raised only
                            // when that task is awaited, not in the catch below.
                            tasks.add(async(Dispatchers.IO) {

                                val url = entry["url"]
                                val filename = entry["filename"]
                                val eventId = entry["eventId"]

                                val result = HashMap<String, String>()
                                // An entry without url or filename still yields a task, whose
                                // string renders the missing values as "null".
                                if (url != null && filename != null) {
                                    result["url"] = url

                                    val start = System.currentTimeMillis()
                                    val bitmap = getVideoFrameSuspend(url, eventId, frameTime)

                                    // On success this is a file URI in the cache directory. If
                                    // extraction gave no bitmap or saving failed, it is Uri.EMPTY.
                                    val uri = saveBitmapToCacheSuspend(bitmap, filename)
                                    result["filename"] = uri.toString()

                                    AppLogger.warn(logTag(), "getVideoFrameList ===> 使用url 单个获取并保存耗时 " +
                                            "${System.currentTimeMillis() - start} ${result["url"]} ${Thread.currentThread().name}")
                                }

                                "${result["url"]}:::${result["filename"]}:::${eventId}"

                            })
                        }
                    } catch (e: Exception) {
                        AppLogger.error(logTag(), "getVideoFrameList1 异常 ${e.stackTraceToString()}")
                        promise?.reject(e.stackTraceToString())

                        return@launch
                    }

                    val videoFrameList = java.util.ArrayList<HashMap<String, String>>()
                    for (task in tasks) {
                        AppLogger.info(logTag(), "$task")
                        // Awaiting in submission order keeps the new entries in urlList order.
                        // They are appended after any cached entries that are already in
                        // resultList.
                        val urlObj = task.await()
                        //取await后的值到集合中

                        AppLogger.info(logTag(), " $task  处理完成 获得 $urlObj")

                        val entrys = urlObj.split(":::")
                        val entry = HashMap<String, String>()
                        entry["url"] = entrys[0]
                        entry["filename"] = entrys[1]
                        entry["eventId"] = entrys[2]
                        videoFrameList.add(entry)
                        resultList.add(entry)
                    }

                    val endMillis = System.currentTimeMillis()
                    AppLogger.info(logTag(), "获取封面完成 ${videoFrameList.size}${endMillis - startMillis}")

                    if (needUpdateCache) {
                        //更新并缓存
                        for (entry in videoFrameList) {
                            val filename = entry["filename"]!!
                            val eventId = entry["eventId"]
                            // Overwrites or adds the path for each event id. An empty path stored
                            // after a failed save counts as blank in splitByCache, which sends
                            // that event back for extraction next time.
                            sentryVideoList.data[eventId] = filename
                            AppLogger.info(logTag(), "$eventId filename $filename")
                        }

                        AppLogger.info(logTag(), "${JsonUtils2.toJsonString(sentryVideoList.data)} ${sentryVideoList.data.size}")
                        VehicleCache.getInstance().saveSentryVideoList(vin, sentryVideoList)

                    }

                    AppLogger.info(logTag(), "getVideoCoverListPromise 完成 返回结果 ")

                    for (entry in resultList) {
                        AppLogger.info(
                            logTag(),
                            "getVideoCoverListPromise 返回结果 ${JsonUtils2.toJsonString(entry)}"
                        )
                    }

                    // Resolves with a JSON array holding both the cached and the newly made
                    // entries.
                    promise?.resolve(JsonUtils2.toJsonString(resultList))


                }

            } catch (e: Exception) {
                AppLogger.error(logTag(), "getVideoFrameList1 协程异常 ${e.stackTraceToString()}")
                promise?.reject(e.stackTraceToString())
            }
        }


        /**
         * 获取指定位置的帧图片
         * @param frameTime 多帧参数， 返回指定时间的图片
         */
        suspend fun getVideoFrameSuspend(url: String?, eventId: String?, frameTime: Int?): Bitmap? {
            //磁盘操作使用io
            return withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                var bitmap: Bitmap? = null
                try {
                    // Passes an empty header map to the retriever along with the url.
                    retriever.setDataSource(url, HashMap())

                    // getFrameAtTime(time: Long), 时间微秒
                    bitmap = if (frameTime == null) {
                        // Without a requested time, the frame is taken from one microsecond into
                        // the video.
                        retriever.getFrameAtTime(1, 1)
                    } else {
                        retriever.getFrameAtTime(frameTime.toLong(), 1)
                    }

                } catch (ex: IllegalArgumentException) {
                    AppLogger.error(logTag(), "${ex.stackTraceToString()}")
                } catch (ex: RuntimeException) {
                    AppLogger.error(logTag(), "RuntimeException ${ex.stackTraceToString()}")
                } finally {
                    try {
                        // Release runs on every path so the native retriever is freed even after a
                        // failed extraction.
                        retriever.release()
                    } catch (ex: RuntimeException) {
                        AppLogger.errorFormat(logTag(), "Failed to release retriever ${ex.stackTraceToString()}")
                    }
                }
                AppLogger.info(logTag(), "$frameTime${bitmap?.byteCount}")
                bitmap
            }
        }

        suspend fun saveBitmapToCacheSuspend(bitmap: Bitmap?, fileName: String?): Uri {
            //磁盘操作使用io
            return withContext(Dispatchers.IO) {
                val cacheDir = BaseApplication.getInstance().applicationContext.cacheDir

                // A null name is replaced by a random one, so each such call writes to its own
                // file.
                var fileNameTemp = fileName ?: "${UUID.randomUUID()}.png"

                val file = File(cacheDir, fileNameTemp)
                AppLogger.info(logTag(), "file ==> ${file.absolutePath} ")

                // Rejects names that resolve outside the cache directory, such as "../x.png",
                // before anything is written.
                if (!isInsideDir(cacheDir, file)) {
                    AppLogger.error(logTag(), "file not in cacheDir cancel ${file.absolutePath}")
                    return@withContext Uri.EMPTY
                }

                var fileOutputStream: FileOutputStream? = null

                try {
                    file.apply {
                        // The file is opened for writing before the bitmap is checked, so a file
                        // with that name exists even when EMPTY is returned for a null bitmap.
                        fileOutputStream = FileOutputStream(this)
                        // PNG is lossless, so Android ignores the quality value of 90 here.
                        bitmap?.compress(
                            Bitmap.CompressFormat.PNG,
                            90, fileOutputStream
                        )
                        fileOutputStream!!.flush()

                        if (bitmap == null) {
                            AppLogger.error(logTag(), "bitmap为空 cancel")
                            return@withContext Uri.EMPTY
                        }

                        AppLogger.info(logTag(), "suspend 保存封面成功")
                    }

                    //返回uri的地址
                    return@withContext Uri.fromFile(file)

                } catch (ex: IOException) {
                    AppLogger.info(logTag(), ex.stackTraceToString())
                } finally {
                    fileOutputStream?.close()
                }
                AppLogger.error(logTag(), "bitmap为空 cancel")
                Uri.EMPTY
            }
        }

        private fun isInsideDir(baseDir: File, file: File): Boolean {
            return try {
                // Canonical paths resolve ".." segments and symbolic links, so the comparison uses
                // the real location on disk.
                val basePath = baseDir.canonicalPath
                val filePath = file.canonicalPath
                // Adding the separator stops "/cache2/a" from counting as inside "/cache" and
                // rejects the directory itself. An IOException while resolving either path also
                // returns false.
                filePath.startsWith(basePath + File.separator)
            } catch (ex: IOException) {
                AppLogger.error(logTag(), ex.stackTraceToString())
                false
            }
        }

        /**
         * 拆分urlList
         */

        fun parseUrlArray(urlArray: ReadableArray): ArrayList<HashMap<String, String>> {
            val resultArrayList = arrayListOf<HashMap<String, String>>()

            // For an empty array this gives the range 0..-1, which runs no iterations and returns
            // an empty list.
            val length = urlArray.size() - 1
            for (index in 0..length) {
                val urlEntry = urlArray.getMap(index)

                val entry = HashMap<String, String>()

                // Keys that are missing or null in the JS object are left out of the map, not
                // stored as empty values.
                urlEntry.getString("url")?.let {
                    entry["url"] = it
                }

                urlEntry.getString("eventId")?.let {
                    entry["eventId"] = it
                }

                urlEntry.getString("filename")?.let {
                    entry["filename"] = it
                }

                AppLogger.info(
                    logTag(),
                    "splitUrlArray ${JsonUtils2.toJsonString(entry)}"
                )

                resultArrayList.add(entry)
            }
            return resultArrayList
        }
    }
}

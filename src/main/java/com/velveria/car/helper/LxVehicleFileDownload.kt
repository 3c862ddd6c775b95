/*
 * Caches text fetched over HTTP as private files in the app's internal storage. downloadJsonAsync
 * runs on the IO dispatcher and first checks for a stored file by name. When there is none, it
 * fetches the URL with the given OkHttp client and stores any non-empty successful body. It then
 * hands either the fresh body or the stored file's text to the callback on the main thread. md5 is
 * a separate hex-digest helper.
 */
package com.velveria.car.helper

import android.content.Context
import com.jalsania.base.base.BaseApplication
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object LxVehicleFileDownload {

    /**
     * Resolves against filesDir, the same directory that openFileOutput and openFileInput use.
     */
    private fun hasFile(fileName: String): Boolean {
        return File(BaseApplication.getInstance().filesDir, fileName).exists()
    }

    @Throws(IOException::class)
    private fun writeContent(content: String, fileName: String) {
        // MODE_PRIVATE replaces any existing file with this name.
        BaseApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE).use { fos ->
            fos.write(content.toByteArray(kotlin.text.Charsets.UTF_8))
        }
    }

    // Lower-case hex MD5 of the given string, or null for a null input.
    fun md5(url: String?): String? {
        if (url == null) {
            return null
        }
        var md5: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            val messageDigest: ByteArray = digest.digest(url.toByteArray(kotlin.text.Charsets.UTF_8))
            val sb = StringBuilder()
            for (byte in messageDigest) {
                // Masking keeps the value in 0..255, so byte -1 becomes "ff" and not "ffffffff".
                val hex = Integer.toHexString(byte.toInt() and 0xFF)
                // Pads single digits so every byte takes two characters, e.g. 0x0A gives "0a".
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            md5 = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // After this failure, md5 stays null and is returned.
            e.printStackTrace()
        }
        return md5
    }

    // Uses the stored file when present, otherwise downloads and stores it; the content is passed to the callback on the main thread.
    fun downloadJsonAsync(
        url: String?,
        fileName: String,
        client: OkHttpClient,
        callback: (String) -> Unit
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            val jsonStr: String? = if (hasFile(fileName)) {
                null
            } else {
                val builder = Request.Builder()
                    .get()
                    .url(url!!)
                val response = client.newCall(builder.build()).execute()
                // The body is read before the status check; a non-success status yields null.
                var resJson: String? = response.body?.string().takeIf { response.isSuccessful }
                if (!resJson.isNullOrEmpty()) {
                    writeContent(resJson, fileName)
                } else {
                    // Empty or error bodies are not stored, so a later call retries the download.
                    resJson = null
                }
                resJson
            }
            // If the stored file can't be read, the coroutine ends without calling the callback.
            val finalJsonStr = jsonStr ?: readFile(fileName) ?: return@launch
            withContext(Dispatchers.Main) {
                callback(finalJsonStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readFile(fileName: String): String? {
        if (!hasFile(fileName)) {
            return null
        }
        val input = try {
            BaseApplication.getInstance().openFileInput(fileName)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return try {
            input.use { stream ->
                val reader = BufferedReader(InputStreamReader(stream))
                val sb = StringBuilder()
                // readLine drops line terminators and one "\n" is appended per line, so "a\r\nb"
                // reads back as "a\nb\n".
                var line = reader.readLine()
                while (line != null) {
                    sb.append(line).append("\n")
                    line = reader.readLine()
                }
                sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

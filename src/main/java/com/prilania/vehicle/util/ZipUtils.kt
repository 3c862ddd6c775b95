/*
 * Wraps zip4j's ZipFile to extract password-protected archives, and to add files or a whole folder
 * to an archive with AES encryption, reporting success as a Boolean instead of throwing. Every
 * public method first passes its arguments to PatchProxy.proxy with its own integer id, and
 * returns the proxied value whenever the result is supported. Otherwise it checks the paths, logs
 * rejected input with the password masked as *** and turns any exception into false. unzipSync
 * wraps unzip in a cold Flow that runs the extraction on the IO dispatcher.
 */
package com.prilania.vehicle.util

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.Logger
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import kotlin.jvm.JvmStatic

object ZipUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // AES-encrypted parameters used when adding entries to an archive
    private val defaultParameters: ZipParameters
        get() {
            // The getter builds a new ZipParameters on every read, so each add operation gets its
            // own instance and none share mutable state.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 307023102,
                arrayOf<Class<*>>(), ZipParameters::class.java
            )
            if (result.isSupported) {
                return result.result as ZipParameters
            }

            return ZipParameters().apply {
                // With encryption on and AES chosen, each added entry is encrypted with the
                // password given to the ZipFile it is added through.
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.AES
            }
        }

    /**
     * Unzip [zipPath] to [outPath] with [password]
     */
    @JvmStatic
    fun unzip(zipPath: String?, password: String?, outPath: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(zipPath, password, outPath), null, changeQuickRedirect, true, 307023099,
            arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Null and empty paths are both rejected, but the password may be null, in which case
        // ZipFile is opened without one.
        if (zipPath.isNullOrEmpty() || outPath.isNullOrEmpty()) {
            Logger.error("ZipUtils unzip error:$zipPath,password:***,outPath:$outPath")
            return false
        }

        return try {
            // extractAll writes every entry under outPath, and any failure, such as a missing
            // archive or a wrong password, is caught below and reported only as false plus a
            // printed stack trace.
            ZipFile(zipPath, password?.toCharArray()).extractAll(outPath)
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun unzipSync(zipPath: String?, password: String?, outPath: String?): Flow<Boolean> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(zipPath, password, outPath), null, changeQuickRedirect, true, 307023098,
            arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java),
            Flow::class.java
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Flow<Boolean>
        }

        // Nothing runs until the flow is collected, each collection repeats the work, and exactly
        // one Boolean is emitted.
        return flow {
            if (zipPath.isNullOrEmpty() || outPath.isNullOrEmpty()) {
                Logger.error("ZipUtils unzipSync error:$zipPath,password:***,outPath:$outPath")
                emit(false)
                return@flow
            }

            // The blocking extraction is moved to Dispatchers.IO, so the collector may run on any
            // thread. unzip repeats the path checks, which have already passed at this point.
            val ret = withContext(Dispatchers.IO){
                unzip(zipPath, password, outPath)
            }

            emit(ret)
        }
    }

    /**
     * Adds [fileList] to the archive at [zipPath], encrypted with [password]
     */
    @JvmStatic
    fun unzipFiles(zipPath: String?, password: String?, fileList:List<File>?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(zipPath, password, fileList), null, changeQuickRedirect, true, 307023100,
            arrayOf<Class<*>>(String::class.java, String::class.java, List::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // An empty file list is rejected just like null, so the archive is neither created nor
        // touched.
        if (zipPath.isNullOrEmpty() || fileList.isNullOrEmpty()) {
            Logger.error("ZipUtils unzip error:$zipPath,password:***,fileList:$fileList")
            return false
        }

        return try {
            // Uses defaultParameters, so every listed file is stored AES-encrypted under the given
            // password.
            ZipFile(zipPath, password?.toCharArray()).addFiles(fileList, defaultParameters)
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Adds the folder [outPath] to the archive at [zipPath], encrypted with [password]
     */
    @JvmStatic
    fun unzipAll(zipPath: String?, password: String?, outPath:String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(zipPath, password, outPath), null, changeQuickRedirect, true, 307023101,
            arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (zipPath.isNullOrEmpty() || outPath.isNullOrEmpty()) {
            Logger.error("ZipUtils unzip error:$zipPath,password:***,zipFolder:$outPath")
            return false
        }

        return try {
            // Here outPath is the source folder read from disk and added under the archive at
            // zipPath, not an extraction target.
            ZipFile(zipPath, password?.toCharArray()).addFolder(File(outPath), defaultParameters)
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }
}

/*
 * Stateless helpers for version tags, for unzipping into a fresh directory and for reading a whole
 * JAR or APK entry as text. getVersionTag takes the version name and code from RootUtils and
 * passes them to joinVersion. unzipFile and readEntryText stand alone.
 */
package app.common

import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.ZipUtils2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.jar.JarEntry
import java.util.jar.JarFile

object ApkHelper {
    /**
     * 拼接版本信息，格式为：versionName_versionCode
     *
     * @param versionName 应用版本名称（如 1.0.0）
     * @param versionCode 应用版本号（如 10）
     * @return 拼接后的版本字符串（如 1.0.0_10）
     */
    fun joinVersion(versionName: String, versionCode: String): String {
        // Nothing is escaped, so an underscore inside versionName makes the tag impossible to
        // split back into its two parts.
        return "${versionName}_${versionCode}"
    }

    /**
     * 返回带有版本的Tag
     */
    fun getVersionTag(): String {
        return joinVersion(
            versionName = RootUtils.getVersionName(),
            versionCode = RootUtils.getVersionCode().toString()
        )
    }


    // 工具方法：先处理目标目录，再将 ZIP 文件解压到该目录
    fun unzipFile(zipPath: String?, unzipDir: String?): Boolean {
        try {
            // The target directory is deleted first so files from an earlier extraction don't mix
            // with the new contents, and anything already there is lost.
            FileUtils2.deleteFile(unzipDir)
            FileUtils2.createDir(java.io.File(unzipDir))
            ZipUtils2.unzip(zipPath, unzipDir)
            return true
        } catch (e: Exception) {
            // Any exception from the delete, create or unzip step is printed and turned into
            // false, so callers cannot tell which step failed.
            e.printStackTrace()
        }
        return false
    }

    @Throws(Exception::class)
    @JvmStatic
    fun readEntryText(jarFile: JarFile, je: JarEntry?): String {
        // 读取全部字节后再整体解码，避免多字节字符在分块边界被截断
        val out = ByteArrayOutputStream()
        var buf = ByteArray(1024 * 4)
        var len: Int = -1
        var ins: InputStream? = null
        ins = jarFile.getInputStream(je)
        val bins = BufferedInputStream(ins)
        try {
            // read returns -1 at end of stream, which ends the loop, and each chunk of up to 4096
            // bytes is appended unchanged.
            while ((bins.read(buf).also { len = it }) > 0) {
                out.write(buf, 0, len)
            }
        } finally {
            // Closing the buffered stream also closes the entry stream it wraps, but the JarFile
            // itself stays open for the caller.
            bins?.close()
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        return String(out.toByteArray())
    }
}

/*
 * Manages the on-disk side of JS bundles: a root folder holding the miniapp.json cache, and one
 * artifact folder per BundleEntry whose location comes from the resource delegate. Every per-entry
 * path is derived through getBundleDir, so each of those methods fails the same way when the
 * delegate is missing or returns a relative path. A bundle goes from a downloaded zip, through
 * extractBundle, to a folder that isBundleComplete later checks for main.jsbundle and
 * signature_info.json. Blocking deletion and extraction run on Dispatchers.IO, while the cache and
 * size helpers run on the caller's thread.
 */
package com.prilania.shell.react.bundle

import ak.AppMetaLookup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper

object BundleDisk {
    fun getBundleRootDir(): File {
        // The folder is created on demand on every call, and a failed mkdirs is not reported, so
        // callers may get a path that does not exist.
        val dir = File(ActivationHelper.getBaseDir(), "JSBundles")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getCacheFile(): File {
        return File(getBundleRootDir(), "miniapp.json")
    }

    fun getBundleDir(meta: BundleEntry): File {
        // Throws IllegalStateException when no delegate is set or the delegate returns null; the
        // check below throws the same type for a relative path.
        val artifactDir = ActivationHelper.getResourceDelegate()
            ?.getBundleArtifact(meta)
            ?: throw IllegalStateException("LXReactResourceDelegate is not configured")
        check(artifactDir.isAbsolute) {
            "LXReactResourceDelegate must return an absolute Bundle artifact location"
        }
        return artifactDir
    }

    fun getBundleFile(meta: BundleEntry): File {
        return File(getBundleDir(meta), "main.jsbundle")
    }

    fun getSignatureFile(meta: BundleEntry): File {
        return File(getBundleDir(meta), "signature_info.json")
    }

    // 读取本地 miniapp.json 缓存
    fun readCache(): JSONObject? {
        val file = getCacheFile()
        if (!file.exists()) {
            Logger.info("BundleDisk", "⚠️ [BundleDisk] 缓存不存在: ${file.absolutePath}")
            return null
        }
        // A missing file and an unreadable or malformed file both yield null, so callers cannot
        // tell them apart.
        return try {
            val text = file.readText(Charsets.UTF_8)
            JSONObject(text)
        } catch (e: Exception) {
            Logger.error("BundleDisk", "❌ [BundleDisk] 缓存读取失败: ${e.message}")
            null
        }
    }

    // 写入缓存
    fun writeCache(cache: JSONObject): Boolean {
        // Any I/O failure, including one from creating the parent folder, is logged and reported
        // as false rather than thrown.
        return try {
            val file = getCacheFile()
            file.parentFile?.mkdirs()
            val text = cache.toString()
            file.writeText(text, Charsets.UTF_8)
            true
        } catch (e: Exception) {
            Logger.error("BundleDisk", "❌ [BundleDisk] 缓存保存失败: ${e.message}")
            false
        }
    }

    // 检查 Bundle 目录下必要文件是否齐全（main.jsbundle + signature_info.json）
    fun isBundleComplete(meta: BundleEntry): Boolean {
        val bundleDir = getBundleDir(meta)
        val dirExists = bundleDir.exists() && bundleDir.isDirectory

        if (!dirExists) {
            // 目录不存在，无需删除
            return false
        }
        val jsFile = getBundleFile(meta)
        val sigFile = getSignatureFile(meta)
        val hasJs = jsFile.exists()
        val hasSig = sigFile.exists()

        if (hasJs && hasSig) {
            return true
        }
        // 目录存在但文件不完整 → 删除整个目录
        if (dirExists && (!hasJs || !hasSig)) {
            // A half-written folder, for example one holding main.jsbundle without
            // signature_info.json, is removed here, so a later download starts from an empty
            // folder.
            bundleDir.deleteRecursively()
            Logger.info("BundleDisk", "⚠️ [BundleDisk] 删除不完整的Bundle目录: ${bundleDir.absolutePath}")
        }
        return false
    }

    // 删除指定 Bundle 目录；目录不存在时视为成功
    suspend fun removeBundleForMeta(meta: BundleEntry): Boolean {
        return withContext(Dispatchers.IO) {
            val dir = getBundleDir(meta)
            if (!dir.exists()) {
                // A folder that is already absent counts as removed; otherwise the result is
                // whatever deleteRecursively reports, which is false if anything could not be
                // deleted.
                true
            } else {
                dir.deleteRecursively()
            }
        }
    }

    // 解压 Zip 到目标 Bundle 目录；返回 main.jsbundle 绝对路径
    suspend fun extractBundle(zipPath: String, meta: BundleEntry): String {
        return withContext(Dispatchers.IO) {
            val zipFile = File(zipPath)
            if (!zipFile.exists()) {
                throw Exception("Zip文件不存在: $zipPath")
            }

            val outDir = getBundleDir(meta)
            // 如果已经存在目录则清理后再解压（覆盖安装）
            if (outDir.exists()) {
                // Clearing first keeps files from an older version from surviving alongside the
                // new ones.
                outDir.deleteRecursively()
            }
            outDir.mkdirs()
            // The trailing separator makes the prefix test exact, so a sibling such as "appX2" is
            // not accepted as lying inside "appX".
            val outDirPrefix = outDir.canonicalPath + File.separator

            // 解压（跳过指向目标目录之外的条目）
            ZipInputStream(FileInputStream(zipFile)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val outFile = File(outDir, entry.name)
                    // An entry whose name resolves outside outDir, such as "../x", is skipped
                    // rather than written.
                    if (!outFile.canonicalPath.startsWith(outDirPrefix)) {
                        zis.closeEntry()
                        entry = zis.nextEntry
                        continue
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { fos ->
                            zis.copyTo(fos)
                        }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }

            // 删除原始 zip
            zipFile.delete()

            val bundleFile = getBundleFile(meta)
            // By this point the zip is already deleted, and the extracted files stay in place when
            // this exception is thrown.
            if (!bundleFile.exists()) {
                throw Exception("Bundle文件解压后不存在: ${bundleFile.absolutePath}")
            }
            Logger.info("BundleDisk", "✅ [BundleDisk] Bundle解压成功: ${meta.name} v${meta.version} → ${outDir.absolutePath}")
            bundleFile.absolutePath
        }
    }

    private fun isBundleFile(file: File): Boolean {
        return file.isFile
    }

    fun getBundleSize(meta: BundleEntry?): Long {
        // A null entry measures the whole root, including miniapp.json; an entry measures only its
        // own artifact folder.
        val target = meta?.let(::getBundleDir) ?: getBundleRootDir()
        if (!target.exists()) return 0L
        if (target.isDirectory) {
            // Only regular files are summed, so folder entries add nothing to the total.
            return target.walkTopDown()
                .filter(::isBundleFile)
                .map(File::length)
                .sum()
        }
        return target.length()
    }

    suspend fun clearBundleWithName(appName: String) {
        withContext(Dispatchers.IO) {
            val await = ActivationHelper.appInfo()
            val appVersion = await?.versionName() ?: ""
            // Without a version name the version comparison below cannot be made, so nothing is
            // deleted.
            if (appVersion.isEmpty()) {
                Logger.error("BundleDisk", "❌ [BundleDisk] 当前App版本为空，无法清理")
                return@withContext
            }

            val hasAppMeta = AppMetaLookup.find(appName) != null
            val appVersionCode = AppMetaLookup.parseVersion(appVersion, 4)
            val config = ActivationHelper.bundleManager.getConfig()
            val holderBestMeta = config.getBestMatches()[appName]
            val currentLocalBestVersion = holderBestMeta?.version
            val list = config.getBundles().values.flatten()
            val appNameBundles = list.filter { it -> it.name == appName }
            var removed = 0
            val affectedDirs = linkedSetOf<String>()
            for (meta in appNameBundles) {
                // With app metadata, every entry whose buildCode is at or below the parsed app
                // version code is removed. Without it, every entry with a version other than the
                // best match's is removed, and when there is no best match nothing is removed.
                val shouldRemove = if (hasAppMeta) {
                    meta.androidMinBuildCode <= appVersionCode
                } else {
                    currentLocalBestVersion != null && meta.version != currentLocalBestVersion
                }
                if (!shouldRemove) continue
                val dir = getBundleDir(meta)
                val dirKey = dir.absolutePath
                // Entries can resolve to the same folder, so each folder is handled at most once,
                // and folders already gone are skipped without counting.
                if (!affectedDirs.add(dirKey) || !dir.exists()) continue
                if (dir.deleteRecursively()) {
                    removed++
                    Logger.info("BundleDisk", "🗑️ [BundleDisk] 已删除旧版本: ${dir.absolutePath}")
                } else {
                    Logger.error("BundleDisk", "❌ [BundleDisk] 删除失败: ${dir.absolutePath}")
                }
            }
            // removed counts only successful deletions, so failures logged above do not add to it.
            if (removed == 0) {
                Logger.info("BundleDisk", "📝 [BundleDisk] 无需清理")
            } else {
                Logger.info("BundleDisk", "✅ [BundleDisk] 清理完成，删除${removed}个旧Bundle版本")
            }
        }
    }
}

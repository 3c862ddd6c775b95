/*
 * Builds a zip archive from a log file or directory. zipLog opens the output stream for zipPath,
 * splits logPath into its parent folder and its name, and hands both to addToZip. addToZip walks
 * the tree recursively and writes each file under its path relative to that parent. A directory
 * named "log" adds only the children whose names appear in fillters, unless unfill is true; any
 * other directory adds every child. zipLog owns the stream and finishes and closes it, while
 * addToZip only writes entries into a stream its caller keeps open.
 */
package app.diagnostics

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogZipper {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(IOException::class)
        fun zipLog(logPath: String, zipPath: String, fillters: java.util.ArrayList<String>, unfill: Boolean) {
            val onceClickRedirect = changeQuickRedirect
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(logPath, zipPath, fillters, if (unfill) 1.toByte() else 0.toByte()),
                this,
                onceClickRedirect,
                false,
                5025544,
                arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    java.util.ArrayList::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }

            // The output file is created or truncated before any entry is written; the finally
            // block closes it even when adding entries throws.
            val out = ZipOutputStream(FileOutputStream(zipPath))
            try {
            val file = File(logPath)
            // Example: logPath /data/app/files gives folderPath /data/app/ and fileString files,
            // so entry names start with files/ and leave out the parent path.
            val folderPath: String = file.parent + File.separator
            val fileString: String = file.name
            addToZip(folderPath, fileString, out, fillters, unfill)
            // finish writes the archive's central directory before close releases the file.
            out.finish()
            } finally {
                out.close()
            }
        }

        @Throws(IOException::class)
        fun addToZip(
            folderString: String,
            fileString: String,
            zipOutputSteam: ZipOutputStream,
            fillters: java.util.ArrayList<String>,
            unfill: Boolean
        ) {
            val onceClickRedirect = changeQuickRedirect
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(folderString, fileString, zipOutputSteam, fillters, if (unfill) 1.toByte() else 0.toByte()),
                this,
                onceClickRedirect,
                false,
                5025545,
                arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    ZipOutputStream::class.java,
                    java.util.ArrayList::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }

            val file = File(folderString + fileString)
            if (file.isFile) {
                // The entry name is the relative path, for example files/log/a.txt.
                val zipEntry = ZipEntry(fileString)
                val inputStream = FileInputStream(file)
                try {
                zipOutputSteam.putNextEntry(zipEntry)
                val bufferSize = 1024 * 4
                val content = ByteArray(bufferSize)
                var len: Int
                // Copies in 4 KB chunks; read returns -1 at end of file, and len holds the bytes
                // actually read, so a short final chunk is written exactly.
                var lenth: Int = inputStream.read(content).also { len = it }
                while (lenth != -1) {
                    zipOutputSteam.write(content, 0, len)
                    lenth = inputStream.read(content).also { len = it }
                }
                } finally {
                    inputStream.close()
                }
                // closeEntry ends this entry before the next putNextEntry can start another.
                zipOutputSteam.closeEntry()
            } else {
                // list returns null for a path that is not a listable directory, such as one that
                // does not exist, and then nothing is added.
                val fileList: Array<String> = file.list() ?: return
                if (fileList.size <= 0) {
                    // An empty directory still gets an entry whose name ends in the separator, so
                    // it appears in the archive.
                    val zipEntry = ZipEntry(fileString + File.separator)
                    zipOutputSteam.putNextEntry(zipEntry)
                    zipOutputSteam.closeEntry()
                }
                // inside the "log" folder only filtered entries are added, unless unfill is set
                if (file.name == "log") {
                    var i = 0
                    val length: Int = fileList.size
                    while (i < length) {
                        // Matching is by exact child name: with fillters holding a.log, only
                        // log/a.log is added and its siblings are skipped. A matched subdirectory
                        // is then added in full, unless it is itself named log.
                        if (unfill || fillters.contains(fileList[i])) {
                            addToZip(
                                folderString,
                                fileString + File.separator + fileList[i],
                                zipOutputSteam,
                                fillters,
                                unfill
                            )
                        }
                        i++
                    }
                    // Returning here keeps the unfiltered loop below from adding the same children
                    // again.
                    return
                }
                var i = 0
                val length: Int = fileList.size
                while (i < length) {
                    // Every other directory recurses into all of its children, in the order list
                    // returned them.
                    addToZip(
                        folderString, fileString + File.separator + fileList[i], zipOutputSteam,
                        fillters, unfill
                    )
                    i++
                }
            }
        }
    }
}

/*
 * Base type for image compressors built from a PatchStore source and a target File, producing a
 * File from compress().
 */
package top.zibin.luban

import java.io.File
import java.io.IOException

abstract class AbstractCompressor {
    @Throws(IOException::class)
    abstract fun compress(): File

    @Throws(IOException::class)
    constructor(
        srcImg: PatchStore,
        tagImg: File,
        focusAlpha: Boolean,
        quality: Int,
        fixAngle: Boolean
    ) {
    }
}

/*
 * Picks a compressor implementation by the mutable tag field and builds it from the given source,
 * target and options.
 */
package top.zibin.luban

import java.io.File
import java.io.IOException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object CompressorFactory {
    const val TAG_LUBAN = "luban"
    const val TAG_LUBAN_CUSTOM = "lubanCustom"

    // 压缩模式
    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

    //压缩类型
    var tag: String = TAG_LUBAN_CUSTOM


    ///创建具体压缩器
    @JvmStatic
    @Throws(IOException::class)
    fun create(
        srcImg: PatchStore,
        tagImg: File,
        focusAlpha: Boolean,
        quality: Int,
        fixAngle: Boolean
    ): AbstractCompressor {
        // Only the exact custom tag selects CustomCompressor, which is not given quality. Any
        // other tag, such as TAG_LUBAN, goes to LubanCompressor.
        if (tag == TAG_LUBAN_CUSTOM) return CustomCompressor(
            srcImg,
            tagImg,
            focusAlpha,
            fixAngle
        )
        return LubanCompressor(srcImg, tagImg, focusAlpha, quality, fixAngle)
    }

}

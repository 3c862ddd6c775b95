package hh

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 生成二维码图片
 */
object QrCodeGenerator {

    /**
     * Draws content as a width x height QR code in the two colours; null for empty content, a
     * non-positive size or content the writer rejects. Blank charset, error level ("L"/"M"/"Q"/"H")
     * or margin leave the writer's defaults.
     */
    @JvmStatic
    fun createQrCode(
        content: String?, width: Int, height: Int, charset: String?, errorCorrection: String?,
        margin: String?, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        val hints = HashMap<EncodeHintType, Any>()
        if (!charset.isNullOrEmpty()) hints[EncodeHintType.CHARACTER_SET] = charset
        if (!errorCorrection.isNullOrEmpty()) hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorCorrection)
        if (!margin.isNullOrEmpty()) hints[EncodeHintType.MARGIN] = margin
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) colorBlack else colorWhite }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

package app.crop

/**
 * One picture of the picture editor: its path, the path of its cropped copy once cropped, or
 * the "add" tile at the end of the strip.
 */
class ImageInfo @JvmOverloads constructor(var imagePath: String, var isAddIcon: Boolean = false) {
    var cropPath: String? = null

    /** The crop page's result (cropPath, transX, transY, scale, rotate, ratio), read back when it reopens. */
    var cropExt: Map<String, Any>? = null

    @get:JvmName("cropPathValueOrNull")
    val cropPathValue: String?
        get() = cropPath

    @get:JvmName("imagePathValueOrEmpty")
    val imagePathValue: String
        get() = imagePath

    @get:JvmName("addIconValue")
    val isAddIconValue: Boolean
        get() = isAddIcon

    fun getCropPathValue(): String? = cropPath

    fun getImagePathValue(): String = imagePath

    fun getCropExtValue(): Map<String, Any>? = cropExt

    fun isAddIconValue(): Boolean = isAddIcon
}

/*
 * Turns a resource name given as text into its generated integer id at run time, with one method
 * per resource type, so callers can reach resources whose names are only known as strings. Each
 * method asks the Resources of the context from AppContextHolder, scoped to that context's own
 * package name, and passes a fixed type string such as "drawable" or "layout".
 */
package com.prilania.android.util.android

/**
 * Every lookup goes through Resources.getIdentifier, which returns 0 when no resource of that name
 * and type exists, so callers must treat 0 as not found rather than as a valid id. The name is the
 * bare entry name: for example, getDrawableResId("ic_launcher") searches drawable/ic_launcher in
 * the app package. Looking up by name is slower than reading a compiled R field.
 */
object ResourceUtils {
    /* R.anim */
    fun getAnimResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "anim",
                            AppContextHolder.getContext().packageName)

    /* R.color */
    fun getColorResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "color",
                            AppContextHolder.getContext().packageName)

    /* R.dimen */
    fun getDimenResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "dimen",
                            AppContextHolder.getContext().packageName)


    /* R.drawable */
    fun getDrawableResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "drawable",
                            AppContextHolder.getContext().packageName)

    /* R.id */
    fun getIdResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "id",
                            AppContextHolder.getContext().packageName)

    /* R.layout */
    fun getLayoutResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "layout",
                            AppContextHolder.getContext().packageName)


    /* R.menu */
    fun getMenuResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "menu",
                            AppContextHolder.getContext().packageName)

    /* R.mipmap */
    fun getMipmapResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "mipmap",
                            AppContextHolder.getContext().packageName)


    /* R.string */
    fun getStringResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "string",
                            AppContextHolder.getContext().packageName)

    /* R.style */
    fun getStyleResId(name: String?): Int =
            AppContextHolder.getContext()
                    .resources
                    .getIdentifier(name,
                            "style",
                            AppContextHolder.getContext().packageName)
}

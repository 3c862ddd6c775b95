package storage

import android.content.Context

/**
 * The app's plain key-value storage ("storage" preferences), where tokens such as vssToken and
 * jobToken are kept.
 */
object StorageHolder {
    private const val NAME = "storage"

    @JvmStatic
    fun hasKey(context: Context, key: String): Boolean =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).contains(key)
}

/*
 * The bundles the app ships built in, read once from assets/builtin-bundles.json
 * ({"<bundleName>": {"version": "1.2.0", "moduleName": "..."}}; no file means none), and the
 * version-to-number rule used to compare app versions with bundle build codes.
 */
package ak

import com.prilania.android.util.android.AppContextHolder
import org.json.JSONObject
import rj.ActivationHelper

object AppMetaLookup {
    private const val ASSET = "builtin-bundles.json"

    @Volatile
    private var builtIn: JSONObject? = null

    /** The built-in meta map, or null when the app ships none or cannot read it. */
    @JvmStatic
    fun readBuiltInMeta(): JSONObject? {
        builtIn?.let { return it }
        val context = ActivationHelper.application ?: runCatching { AppContextHolder.getContext() }.getOrNull() ?: return null
        val meta = runCatching {
            JSONObject(context.assets.open(ASSET).bufferedReader().use { it.readText() })
        }.getOrNull() ?: return null
        builtIn = meta
        return meta
    }

    /** The built-in meta of a bundle, or null when it is not built in. */
    @JvmStatic
    fun find(name: String): JSONObject? = readBuiltInMeta()?.optJSONObject(name)

    /**
     * "1.2.3" with parts=4 gives 1_02_03_00: each segment counts two decimal digits, missing
     * segments count 0, non-numbers count 0.
     */
    @JvmStatic
    fun parseVersion(version: String, parts: Int): Long {
        val segments = version.split('.')
        var result = 0L
        for (i in 0 until parts) {
            val value = segments.getOrNull(i)?.trim()?.toLongOrNull()?.coerceIn(0, 99) ?: 0L
            result = result * 100 + value
        }
        return result
    }
}

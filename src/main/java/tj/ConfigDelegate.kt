/*
 * The host's configuration source for the React shell: the mini-app bundle list, plain settings,
 * and values kept in the host's storages.
 */
package tj

import com.prilania.shell.react.delegate.LXReactStorageType
import org.json.JSONArray

interface ConfigDelegate {
    /** Fetches the mini-app bundle configuration array. */
    fun requestConfig(callback: (JSONArray?, Throwable?) -> Unit)
    fun getString(key: String): String?
    fun get(type: LXReactStorageType, key: String): Any?
}

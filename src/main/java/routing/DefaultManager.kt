package routing

import android.content.Context
import app.router3.ResultCallback2

/**
 * The app's router for URLs and route paths (BaseApplication.defaultManager).
 */
interface DefaultManager {

    /**
     * Opens [url] from [ctx] with the extra [map]; [callback] hears how the route ended.
     */
    fun jumpByRoute(ctx: Context?, url: String?, map: Map<String, String>?, callback: ResultCallback2<Any>?)

    /** Opens [url] with no extras and no callback. */
    fun openRoute(url: String?)
}

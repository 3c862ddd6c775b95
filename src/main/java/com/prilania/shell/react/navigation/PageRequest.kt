/*
 * One navigation request of the React shell: the link to open (react://, mini-app or web URL) with
 * its parameters, or, for close, the id of the page to close. pagesToClose lists page ids to close
 * once the new page is open; animated "none" opens or closes without a transition.
 */
package com.prilania.shell.react.navigation

import org.json.JSONArray
import org.json.JSONObject

data class PageRequest(
    val url: String? = null,
    val params: JSONObject? = null,
    val animated: String? = null,
    val pageId: String? = null,
    val pagesToClose: JSONArray? = null,
)

/*
 * Replaces `{id_www_domain}` with the macro value from RouterManagerV2, or with nothing if it is
 * absent, then replaces `{key}` for each non-null entry of moreParams. If anything throws, the
 * text replaced so far is returned.
 */
package com.prilania.android.route.util

object MacroTranslator {
    fun translate(value: String, moreParams: Map<String, String?>? = null): String {
        var replacedValue = value
        try {
            if (value.contains("{id_www_domain}")) {
                replacedValue = value.replace(
                    "{id_www_domain}", RouterManagerV2.getMacroParams().get("id_www_domain") ?: ""
                )
            }

            moreParams?.forEach {
                val placeHolder = "{${it.key}}"
                // Entries with a null value are skipped, so their placeholder stays in the result
                // unchanged.
                if (it.value != null && replacedValue.contains(placeHolder)) {
                    replacedValue = replacedValue.replace(placeHolder, it.value!!)
                }
            }
        } catch (e: Exception) {
            // 替换出错时返回已替换的部分
        }
        return replacedValue
    }

}

/*
 * Keeps one process-wide Context in a static field for string-resource lookups and builds a
 * language request header from the device's locale list; getString returns null until setContext
 * has stored a non-null context, and setContext(null) clears it again.
 */
package com.jalsania.apigetway.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.os.LocaleListCompat
import java.util.Locale

object AppContextUtils {

    @JvmStatic
    fun getContext(): Context? {
        return ContextStore.context
    }

    @JvmStatic
    fun setContext(context: Context?) {
        ContextStore.context = context
    }


    /**
     * 本类负责对传入的context上下文对象进行封装
     */
    class ContextStore {

        companion object {
            /**
             * Static holder shared by getContext, setContext and getString; whatever Context is
             * stored stays referenced until it is replaced.
             */
            @SuppressLint("StaticFieldLeak")
            var context: Context? = null
        }
    }



    @JvmStatic
    fun getString(@StringRes resId: Int): String? {
        return if (ContextStore.context != null) {
            ContextStore.context!!.getString(resId)
        } else {
            null
        }
    }

    /**
     * 生成语言请求头，后续语言的权重 q 依次递减
     */
    @JvmStatic
    fun getLanguageHeader(): String {
        // The first tag gets no weight and each later one gets q one tenth lower, floored at 0:
        // en-US, zh-CN, fr gives "en-US,zh-CN;q=0.9,fr;q=0.8".
        var weight = 10
        return getLocales().map { it.toLanguageTag() }
            .reduce { acc, language ->
                weight =
                    weight.dec().coerceAtLeast(0)
                "$acc,$language;q=0.$weight"
            }
    }

    private fun getLocales(): List<Locale> {

        // 返回值类型为 LocaleListCompat
        val localeListCompat = LocaleListCompat.getAdjustedDefault()

        return mutableListOf<Locale>()
            .also { localeList ->
                for (i in 0 until localeListCompat.size()) {
                    localeListCompat[i]?.let { locale ->
                        localeList.add(locale)
                    }
                }
            }
    }

}

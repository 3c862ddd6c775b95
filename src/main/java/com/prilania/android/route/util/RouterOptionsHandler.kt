/*
 * Single-method functional interface taking a context, optional RouterOptions and a boolean
 * sources flag.
 */
package com.prilania.android.route.util

import android.content.Context

import com.prilania.android.route.bean.RouterOptions

fun interface RouterOptionsHandler {
    fun handle(context: Context, options: RouterOptions?, sources: Boolean)
}

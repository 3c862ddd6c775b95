/*
 * A subclass of LXReactActivity with no overrides, launched through startWithClass so the same
 * bean extra, transitions and lifecycle handling apply under its own activity class.
 */
package com.prilania.shell.react.view

import android.content.Context
import com.prilania.shell.react.wrapper.LXReactBean

class LXReactModalActivity : LXReactActivity() {

    companion object {

        /**
         * 启动 LXReactModalActivity。
         * @param context 上下文
         * @param bean 启动配置
         */
        fun start(
            context: Context,
            bean: LXReactBean
        ) {
            LXReactActivity.startWithClass(context, bean, LXReactModalActivity::class.java)
        }
    }
}

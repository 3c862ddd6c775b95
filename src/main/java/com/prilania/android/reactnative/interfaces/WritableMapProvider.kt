/*
 * Lets an implementer supply an optional WritableMap of parameters for React.
 */
package com.prilania.android.reactnative.interfaces

import com.facebook.react.bridge.WritableMap

/**
 * 提供传给 React 的参数
 */
interface WritableMapProvider {
    fun provideParams(): WritableMap?
}

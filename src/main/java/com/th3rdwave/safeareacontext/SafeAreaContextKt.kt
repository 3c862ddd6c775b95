/*
 * Thin wrappers that pass a view or context to React Native's UIManagerHelper and return the React
 * context or surface id it resolves.
 */
package com.th3rdwave.safeareacontext

import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper

public fun getReactContext2(view: View): ReactContext {
  val context = UIManagerHelper.getReactContext(view)
  return context
}

public fun getSurfaceId(context: Context): Int {
  val i = UIManagerHelper.getSurfaceId(context)
  return i
}

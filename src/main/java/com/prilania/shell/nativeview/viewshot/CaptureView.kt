/*
 * Holds per-view capture settings for a React Native view group. The view manager's prop setters
 * write these fields, and its capture path reads them to build a capture task. The extension and
 * resultStreamFormat setters consult PatchProxy first and skip the assignment when it reports the
 * call as supported.
 */
package com.prilania.shell.nativeview.viewshot

import android.annotation.SuppressLint
import android.content.Context
import com.facebook.react.views.view.ReactViewGroup
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

@SuppressLint("ViewConstructor")
class CaptureView(context: Context): ReactViewGroup(context) {
   var snapshotContentContainer: Boolean = false
   var handleGLSurfaceView: Boolean = false
   var extension: String = "png"
      set(value) {
         if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307008191, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
         }
         field = value
      }
   /**
    * Nullable target size, which stays 0 until the width or height prop arrives.
    */
   var scaleWidth: Int? = 0
   var scaleHeight: Int? = 0
   var resultStreamFormat: String = "tmpfile"
      set(value) {
         if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307008192, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
         }
         field = value
      }
   var quality: Double = 0.0
   // 0 = jpg, 1 = png, 2 = webm, -1 = raw
   var imageFormat = 1
   var fileName: String? = ""

   companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
   }
}

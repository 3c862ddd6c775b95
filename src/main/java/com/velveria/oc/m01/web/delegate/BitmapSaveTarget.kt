/*
 * Receives a bitmap once an image load finishes and writes it to storage through FileUtils, with
 * the application instance as context; the path that comes back is not used.
 */
package com.velveria.oc.m01.web.delegate

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.utils.FileUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class BitmapSaveTarget : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // When the patch proxy reports the call as supported, the method returns before anything
        // is saved.
        if (PatchProxy.proxy(
                arrayOf(resource, transition),
                this,
                changeQuickRedirect,
                false,
                5003226,
                arrayOf(Bitmap::class.java, Transition::class.java),
                Void.TYPE
            ).isSupported
        ) return
        FileUtils.saveBitmapAndGetPath(M01Application.getInstance(), resource)
    }

    companion object {
        /**
         * A static slot shared by the PatchProxy call in this class; each method passes its own
         * number alongside it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Glide load target that compresses the delivered bitmap to PNG and resolves the JS promise with
 * CryptoHolder's encoding of those bytes.
 */
package com.velveria.oc.m01.rn.module

import android.graphics.Bitmap

import com.jalsania.apigetway.security.CryptoHolder
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.react.bridge.Promise

import java.io.ByteArrayOutputStream

internal class BitmapPromiseTarget(private val promise: Promise?) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bs = stream.toByteArray()
        promise?.resolve(CryptoHolder.getInstance().encode(bs))
    }
}

/*
 * Shows one image that Glide loads from a string source at the view's current width and height,
 * and reports the outcome to JavaScript as topLoad or topError events. Attach, size change and
 * setSource all lead to loadImage, which fetches only when the view is attached, has a non-empty
 * source and has a positive size. loadedKey records the request in flight and is cleared whenever
 * the source, size or attachment changes, so callbacks from superseded requests are ignored. Each
 * method returns early when PatchProxy reports the call as supported.
 */
package com.prilania.shell.nativeview.longimage

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * KT 长图：默认 CENTER_CROP，用 Glide 按视图尺寸加载。
 *
 * 生命周期：
 * - onAttachedToWindow 触发加载。
 * - onDetachedFromWindow 调 Glide clear 并清空图片。
 * - setSource 同 source 不重复 load；source 变化时先 clear 再加载。
 * - 重新 attach 或尺寸变化时按新尺寸重新加载。
 */
class LXRNLongImageView(private val reactContext: ThemedReactContext) : AppCompatImageView(reactContext) {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Source string set from React; it is null after reset, and an empty value never starts a load.
   */
  private var source: String? = null
  /**
   * Key of the last request started, in the form source@width#height; null means the next
   * loadImage must fetch again.
   */
  private var loadedKey: String? = null
  /**
   * True between attach and detach; while it is false loadImage does nothing, so a source set
   * before attach waits for onAttachedToWindow.
   */
  private var attached: Boolean = false

  init {
    scaleType = ImageView.ScaleType.CENTER_CROP
  }

  public override fun onAttachedToWindow() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307007711, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    super.onAttachedToWindow()
    attached = true
    loadImage()
  }

  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any>(w, h, oldw, oldh), this, changeQuickRedirect, false, 307007710,
        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    super.onSizeChanged(w, h, oldw, oldh)
    // Only a real change of width or height forces a reload, and the first layout, for example
    // from 0x0 to 1080x2400, is what starts the first fetch for a view attached before it was
    // measured.
    if (w != oldw || h != oldh) {
      loadedKey = null
      loadImage()
    }
  }

  public override fun onDetachedFromWindow() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307007712, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    // Clearing the key here means a later reattach with the same source and size fetches again
    // instead of being skipped as a duplicate.
    attached = false
    loadedKey = null
    clearImage()
    super.onDetachedFromWindow()
  }

  fun reset() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307007713, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    source = null
    loadedKey = null
    clearImage()
  }

  fun setSource(newSource: String?) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(newSource), this, changeQuickRedirect, false, 307007708,
        arrayOf<Class<*>>(String::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // Equal sources, including null followed by null, return without touching the current image or
    // request.
    if (source == newSource) {
      return
    }
    source = newSource
    // The old image is cleared before the new load, so the old picture is not shown while the new
    // source loads or when a load cannot start yet.
    loadedKey = null
    clearImage()
    loadImage()
  }

  fun setResizeMode(mode: String?) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(mode), this, changeQuickRedirect, false, 307007709,
        arrayOf<Class<*>>(String::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // Null or unknown modes fall back to CENTER_CROP, the same default that init sets.
    val type = when (mode) {
      "contain" -> ImageView.ScaleType.FIT_CENTER
      "stretch" -> ImageView.ScaleType.FIT_XY
      "center" -> ImageView.ScaleType.CENTER
      else -> ImageView.ScaleType.CENTER_CROP
    }
    scaleType = type
  }

  private fun loadImage() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307007714, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    val nextSource = source
    if (!attached || TextUtils.isEmpty(nextSource) || width <= 0 || height <= 0) {
      return
    }

    // source@宽#高 作为去重 key，同一 key 不重复加载
    val nextKey = "$nextSource@${width}#${height}"
    // With source a.png at 1080x2400 the key is a.png@1080#2400, and a second loadImage with that
    // same source and size returns here.
    if (nextKey == loadedKey) {
      return
    }
    loadedKey = nextKey

    val listener = object : RequestListener<Drawable> {
      var changeQuickRedirect: ChangeQuickRedirect? = null

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
      ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
          arrayOf<Any?>(resource, model, target, dataSource, (if (isFirstResource) 1 else 0).toByte()),
          this, changeQuickRedirect, false, 307007707,
          arrayOf<Class<*>>(
            Drawable::class.java, Any::class.java,
            com.bumptech.glide.request.target.Target::class.java,
            DataSource::class.java, Boolean::class.java
          ),
          Boolean::class.java
        )
        if (result.isSupported) {
          return result.result as Boolean
        }
        // 校验 loadedKey 一致再发事件。
        if (loadedKey == nextKey) {
          sendEvent("topLoad", nextSource, null)
        }
        // Returning false lets Glide go on to put the drawable into this view itself.
        return false
      }

      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        isFirstResource: Boolean
      ): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
          arrayOf<Any?>(e, model, target, (if (isFirstResource) 1 else 0).toByte()),
          this, changeQuickRedirect, false, 307007706,
          arrayOf<Class<*>>(
            GlideException::class.java, Any::class.java,
            com.bumptech.glide.request.target.Target::class.java,
            Boolean::class.java
          ),
          Boolean::class.java
        )
        if (result.isSupported) {
          return result.result as Boolean
        }
        if (loadedKey == nextKey) {
          // A fixed message is used when Glide supplies no exception or no message.
          val errorMessage = e?.message ?: "Long image load failed"
          sendEvent("topError", nextSource, errorMessage)
        }
        return false
      }
    }

    Glide.with(this)
      .load(nextSource)
      .override(width, height)
      .dontTransform()
      .listener(listener)
      .into(this)
  }

  private fun clearImage() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307007715, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    // The request is cleared through the application context's request manager, then the drawable
    // is dropped so nothing from the old request stays visible.
    Glide.with(context.applicationContext).clear(this)
    setImageDrawable(null)
  }

  private fun sendEvent(eventName: String?, sourceKey: String?, message: String?) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(eventName, sourceKey, message), this, changeQuickRedirect, false, 307007716,
        arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // The event is addressed by this view's React tag (id) and its surface; if no dispatcher is
    // found for the tag, the event is dropped without notice.
    val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
    val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
    eventDispatcher?.dispatchEvent(
      LongImageEvent(surfaceId, id, eventName, sourceKey, message)
    )
  }
}

/*
 * Exposes LXRNLongImageView to React Native under the name LXRNLongImageView. It forwards the
 * source and resizeMode props to the view's setters and declares the topLoad and topError events
 * that the view sends. React creates views through createViewInstance, sends props through the
 * generated delegate, and calls onDropViewInstance when a view is removed. Each method returns
 * PatchProxy's result early when it reports the call as supported.
 */
package com.prilania.shell.nativeview.longimage

import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNLongImageViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNLongImageViewManagerInterface
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * KT 长图 ViewManager：SimpleViewManager + Kotlin。
 */
@ReactModule(name = LXRNLongImageViewManager.NAME)
class LXRNLongImageViewManager :
  SimpleViewManager<LXRNLongImageView>(),
  LXRNLongImageViewManagerInterface<LXRNLongImageView> {

  private val delegate: ViewManagerDelegate<LXRNLongImageView> =
    LXRNLongImageViewManagerDelegate(this)

  override fun getDelegate(): ViewManagerDelegate<LXRNLongImageView> = delegate

  override fun getName(): String = NAME

  public override fun createViewInstance(reactContext: ThemedReactContext): LXRNLongImageView {
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(reactContext), this, changeQuickRedirect, false, 307007717,
      arrayOf<Class<*>>(ThemedReactContext::class.java),
      LXRNLongImageView::class.java
    )
    if (result.isSupported) {
      return result.result as LXRNLongImageView
    }
    return LXRNLongImageView(reactContext)
  }

  public override fun onDropViewInstance(view: LXRNLongImageView) {
    if (PatchProxy.proxy(
        arrayOf<Any>(view), this, changeQuickRedirect, false, 307007721,
        arrayOf<Class<*>>(LXRNLongImageView::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // reset drops the source and clears Glide before the base class releases the view, so a
    // dropped view keeps no request or image.
    view.reset()
    super.onDropViewInstance(view)
  }

  public override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
    val result: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any>(), this, changeQuickRedirect, false, 307007718,
      arrayOf<Class<*>>(),
      MutableMap::class.java
    )
    if (result.isSupported) {
      @Suppress("UNCHECKED_CAST")
      return result.result as MutableMap<String, Any>
    }
    // Maps native event names to JS prop names: topLoad reaches the onLoad handler and topError
    // reaches onError, and these names must match the strings the view passes to sendEvent.
    return MapBuilder.of<String, Any>(
      "topLoad", MapBuilder.of("registrationName", "onLoad"),
      "topError", MapBuilder.of("registrationName", "onError")
    )
  }

  @ReactProp(name = "source")
  override fun setSource(view: LXRNLongImageView, source: String?) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(view, source), this, changeQuickRedirect, false, 307007719,
        arrayOf<Class<*>>(LXRNLongImageView::class.java, String::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // The value is passed on unchanged; the view skips repeated values, and a null source clears
    // the image without starting a load.
    view.setSource(source)
  }

  @ReactProp(name = "resizeMode")
  override fun setResizeMode(view: LXRNLongImageView, resizeMode: String?) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(view, resizeMode), this, changeQuickRedirect, false, 307007720,
        arrayOf<Class<*>>(LXRNLongImageView::class.java, String::class.java),
        Void.TYPE
      ).isSupported
    ) {
      return
    }
    // Null or unrecognized strings reach the view unchanged, and the view maps them to
    // CENTER_CROP.
    view.setResizeMode(resizeMode)
  }

  companion object {
    const val NAME = "LXRNLongImageView"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}

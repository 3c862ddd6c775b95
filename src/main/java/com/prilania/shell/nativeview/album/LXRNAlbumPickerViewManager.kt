/*
 * Registers a React Native view manager for the native album picker view and passes its five props
 * through to the view. A generated delegate dispatches incoming props to the setters here, and
 * each setter hands the raw value to the view unchanged. When React drops a view instance, the
 * view is detached before the base class cleans up.
 */
package com.prilania.shell.nativeview.album

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNAlbumPickerViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNAlbumPickerViewManagerInterface

@ReactModule(name = LXRNAlbumPickerViewManager.NAME)
class LXRNAlbumPickerViewManager : ViewGroupManager<LXRNAlbumPickerView>(),
  LXRNAlbumPickerViewManagerInterface<LXRNAlbumPickerView> {

  /**
   * The generated delegate maps each prop name to the matching setter below, which is why the
   * class implements the generated interface.
   */
  private val delegate: ViewManagerDelegate<LXRNAlbumPickerView> =
    LXRNAlbumPickerViewManagerDelegate<LXRNAlbumPickerView, LXRNAlbumPickerViewManager>(this)

  override fun getDelegate(): ViewManagerDelegate<LXRNAlbumPickerView> = delegate

  override fun getName(): String = NAME

  /**
   * True tells React Native not to lay out this view's children, so the view must position them
   * itself.
   */
  override fun needsCustomLayoutForChildren(): Boolean = true

  override fun createViewInstance(reactContext: ThemedReactContext): LXRNAlbumPickerView {
    return LXRNAlbumPickerView(reactContext)
  }

  override fun onDropViewInstance(view: LXRNAlbumPickerView) {
    // Runs before the base cleanup, while the view is still held by this manager.
    view.detach()
    super.onDropViewInstance(view)
  }

  /**
   * When JavaScript omits or clears the prop, the view receives false.
   */
  @ReactProp(name = "active", defaultBoolean = false)
  override fun setActive(view: LXRNAlbumPickerView, value: Boolean) {
    view.setActive(value)
  }

  /**
   * The config arrives as a raw string, or null when cleared, and is not parsed here.
   */
  @ReactProp(name = "config")
  override fun setConfig(view: LXRNAlbumPickerView, value: String?) {
    view.setConfig(value)
  }

  @ReactProp(name = "operationId")
  override fun setOperationId(view: LXRNAlbumPickerView, value: String?) {
    view.setOperationId(value)
  }

  @ReactProp(name = "phase")
  override fun setPhase(view: LXRNAlbumPickerView, value: String?) {
    view.setPhase(value)
  }

  @ReactProp(name = "sessionId")
  override fun setSessionId(view: LXRNAlbumPickerView, value: String?) {
    view.setSessionId(value)
  }

  companion object {
    /**
     * Must match the component name that JavaScript uses to require this native view.
     */
    const val NAME = "LXRNAlbumPickerView"
  }
}

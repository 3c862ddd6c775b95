/*
 * Connects the React Native component LXRNMediaPreviewView to the native LXRNMediaPreviewView: it
 * creates one view per component instance, passes props and commands to it, and releases it when
 * React drops the view. Props and commands both go through the generated delegate, which calls
 * back into the setter and command overrides here.
 */
package com.prilania.shell.nativeview.media

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNMediaPreviewViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNMediaPreviewViewManagerInterface

@ReactModule(name = LXRNMediaPreviewViewManager.NAME)
class LXRNMediaPreviewViewManager : SimpleViewManager<LXRNMediaPreviewView>(),
    LXRNMediaPreviewViewManagerInterface<LXRNMediaPreviewView> {
    /**
     * The delegate maps prop names and command ids onto this class's interface methods, so
     * getDelegate and receiveCommand must share this one instance.
     */
    private val delegate: ViewManagerDelegate<LXRNMediaPreviewView> =
        LXRNMediaPreviewViewManagerDelegate(this)

    override fun getDelegate(): ViewManagerDelegate<LXRNMediaPreviewView> {
        return delegate
    }

    override fun getName(): String {
        return NAME
    }

    internal companion object {
        internal const val NAME = "LXRNMediaPreviewView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LXRNMediaPreviewView {
        return LXRNMediaPreviewView(reactContext)
    }

    override fun onDropViewInstance(view: LXRNMediaPreviewView) {
        // The view releases its own resources before the superclass finishes dropping it.
        view.release()
        super.onDropViewInstance(view)
    }

    @ReactProp(name = "assetsJSON")
    override fun setAssetsJSON(view: LXRNMediaPreviewView, assetsJSON: String?) {
        view.setAssetsJSON(assetsJSON)
    }

    @ReactProp(name = "initialIndex", defaultInt = 0)
    override fun setInitialIndex(view: LXRNMediaPreviewView, initialIndex: Int) {
        view.setInitialIndex(initialIndex)
    }

    /**
     * When the index prop is unset or cleared, the view gets -1, which cannot be a real page
     * position.
     */
    @ReactProp(name = "index", defaultInt = -1)
    override fun setIndex(view: LXRNMediaPreviewView, index: Int) {
        view.setIndex(index)
    }

    /**
     * This is the command form of setIndex, not the prop; it calls selectPage and passes the
     * animated flag through.
     */
    override fun setIndex(view: LXRNMediaPreviewView, index: Int, animated: Boolean) {
        view.selectPage(index, animated)
    }

    override fun receiveCommand(root: LXRNMediaPreviewView, commandId: String, args: ReadableArray?) {
        delegate.receiveCommand(root, commandId, args)
    }

    override fun play(view: LXRNMediaPreviewView) {
        // The play command maps to resume on the view.
        view.resume()
    }

    override fun pause(view: LXRNMediaPreviewView) {
        view.pause()
    }

    override fun seekTo(view: LXRNMediaPreviewView, time: Double) {
        view.seekTo(time)
    }
}

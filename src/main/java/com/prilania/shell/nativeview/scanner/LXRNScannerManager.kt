/*
 * Provides the LXRNScanner camera view to React Native and reports app resumes to it.
 * createViewInstance builds a camera view with its frame hidden and barcode scanning on. It stores
 * that view and its context, then registers the manager for host lifecycle callbacks. onHostResume
 * then dispatches a status event for the stored view, and onDropViewInstance unregisters the
 * listener. Only the most recently created view is kept, so resume events go to that one alone.
 * Props and commands arrive through the generated delegate. Most of them do nothing; only flashOn
 * reaches the view.
 */
package com.prilania.shell.nativeview.scanner

import android.util.Log
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNScannerManagerDelegate
import com.facebook.react.viewmanagers.LXRNScannerManagerInterface
import events.Callback2

class LXRNScannerManager : ViewGroupManager<LXCameraView>(), LXRNScannerManagerInterface<LXCameraView>,
    LifecycleEventListener {
    companion object {
        const val TAG = "LXRNScannerManager"
        const val NAME = "LXRNScanner"
    }

    private val mDelegate: ViewManagerDelegate<LXCameraView> = LXRNScannerManagerDelegate(this)
    /**
     * Set in createViewInstance. Each new instance replaces the one stored before it.
     */
    private var cameraView: LXCameraView? = null
    /**
     * Assigned in createViewInstance. onHostResume reads it only once cameraView is non-null, and
     * both fields are set in the same call.
     */
    private lateinit var themedReactContext: ThemedReactContext

    override fun destroy(view: LXCameraView?) {
        // no-op
    }

    override fun getDelegate(): ViewManagerDelegate<LXCameraView> {
        return mDelegate
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        return MapBuilder.of(
            "topCodeDetected",
            MapBuilder.of("registrationName", "onCodeDetected"),
            "topStatusChanged",
            MapBuilder.of("registrationName", "onStatusChanged")
        )
    }

    override fun getName(): String = NAME

    override fun onHostDestroy() {
        // no-op
    }

    override fun onHostPause() {
        // no-op
    }

    /**
     * When the app returns to the foreground, sends a Callback2 event carrying the view's
     * STATUT_SUCCESS value. Nothing is sent if no view has been created yet.
     */
    override fun onHostResume() {
        if(cameraView != null){
            // The surface id and the view's tag together address the event and find its
            // dispatcher. A null dispatcher drops the event silently.
            val surfaceId: Int = UIManagerHelper.getSurfaceId(themedReactContext)
            val reactTag = cameraView!!.id
            UIManagerHelper.getEventDispatcherForReactTag(themedReactContext, reactTag)?.dispatchEvent(
                Callback2(surfaceId,cameraView!!.id,cameraView!!.STATUT_SUCCESS))
        }
    }

    override fun pauseScan(view: LXCameraView, pause: Boolean) {
        // no-op
    }

    override fun resume(view: LXCameraView, resume: Boolean) {
        // no-op
    }

    override fun setCaptureAudio(view: LXCameraView?, captureAudio: Boolean) {
        // no-op
    }

    override fun setRatio(view: LXCameraView?, ratio: String?) {
        // no-op
    }

    public override fun createViewInstance(themedReactContext: ThemedReactContext): LXCameraView {
        Log.i(TAG, "LXRNScannerManager createViewInstance LXRNScanner")
        val scannerView = LXCameraView(themedReactContext)
        scannerView.setShowFrame(false)
        scannerView.setScanBarcode(true)
        // Without this registration onHostResume never fires. It is undone in onDropViewInstance.
        themedReactContext.addLifecycleEventListener(this)
        this.themedReactContext = themedReactContext
        cameraView = scannerView
        return scannerView
    }

    override fun onDropViewInstance(view: LXCameraView) {
        super.onDropViewInstance(view)
        if (view === cameraView) {
            themedReactContext.removeLifecycleEventListener(this)
            cameraView = null
        }
    }

    /**
     * Passes the command name and arguments to the generated delegate, which calls the matching
     * interface method, such as pauseScan or resume.
     */
    override fun receiveCommand(root: LXCameraView, commandId: String, args: ReadableArray?) {
        mDelegate.receiveCommand(root, commandId, args)
    }

    /**
     * Maps the boolean prop onto the two string modes that setFlashMode accepts here.
     */
    @ReactProp(name = "flashOn")
    override fun setFlashOn(view: LXCameraView, flashOn: Boolean) {
        if (flashOn) {
            view.setFlashMode("on")
        } else {
            view.setFlashMode("off")
        }
    }
}

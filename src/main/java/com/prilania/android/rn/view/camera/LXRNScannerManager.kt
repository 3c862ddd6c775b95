/*
 * Exposes LXCameraView to React Native as the LXRNScanner view, set up for barcode scanning
 * without a frame, with the flashOn prop driving the flash. The manager keeps the context and view
 * from the latest createViewInstance and registers itself for host lifecycle events on that
 * context. On each host resume it sends an onStatusChanged event with the view's success status to
 * JavaScript, addressed by the view's id. When that same view is dropped, the manager unregisters
 * the listener and forgets the view. Commands go through the delegate built in init.
 */
package com.prilania.android.rn.view.camera

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.viewmanagers.LXRNScannerManagerDelegate
import com.facebook.react.viewmanagers.LXRNScannerManagerInterface
import logging3.AppLogger

class LXRNScannerManager : ViewGroupManager<LXCameraView>(), LXRNScannerManagerInterface<LXCameraView>, LifecycleEventListener {

    /**
     * Handles commands passed in through receiveCommand; it is created in init because it needs
     * this manager.
     */
    private val mDelegate: ViewManagerDelegate<LXCameraView>

    /**
     * Holds only the most recently created view; each createViewInstance overwrites it.
     */
    private var cameraView: LXCameraView? = null;
    private var themedReactContext: ThemedReactContext? = null;

    init {
        mDelegate = LXRNScannerManagerDelegate(this)
    }

    override fun getDelegate(): ViewManagerDelegate<LXCameraView> {
        return mDelegate
    }


    /**
     * The registration names let JavaScript receive onCodeDetected and onStatusChanged as direct
     * event props of the same names.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        val export = MapBuilder.builder<String, Any>()
            .put("onCodeDetected", MapBuilder.of("registrationName", "onCodeDetected"))
            .put("onStatusChanged", MapBuilder.of("registrationName", "onStatusChanged"))
            .build()
        return export;
    }


    override fun getName(): String {
        return NAME;
    }

    override fun onHostDestroy() {
        AppLogger.info(TAG, "onHostDestroy");
    }

    override fun onHostPause() {
        AppLogger.info(TAG, "onHostPause");
    }

    override fun onHostResume() {
        AppLogger.info(TAG, "onHostResume");
        // Without a live view there is no id to address, so no event is sent.
        if (cameraView == null) {
            return;
        }
        val state = Arguments.createMap();
        state.putInt("newStatus", cameraView!!.STATUT_SUCCESS);
        themedReactContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(cameraView?.id!!, "onStatusChanged", state);
    }


    public override fun createViewInstance(context: ThemedReactContext): LXCameraView {
        AppLogger.info(TAG, "LXRNScannerManager createViewInstance LXRNScanner");
        val cameraView = LXCameraView(context);
        // Scanner use: no frame is drawn and barcode scanning is on.
        cameraView.showFrame = false;
        cameraView.scanBarcode = true;
        context.addLifecycleEventListener(this);
        themedReactContext = context;
        this.cameraView = cameraView;
        return cameraView;
    }

    override fun destroy(view: LXCameraView?) {
        AppLogger.info(TAG, "destroy not yet implemented");
    }


    override fun onDropViewInstance(view: LXCameraView) {
        super.onDropViewInstance(view)
        // The reference check stops a dropped older instance from clearing or unregistering the
        // view currently held.
        if (view === cameraView) {
            themedReactContext?.removeLifecycleEventListener(this);
            cameraView = null;
        }
    }


    override fun pauseScan(view: LXCameraView, paused: Boolean) {
        AppLogger.info(TAG, "pauseScan:" + paused + " ignore");
    }

    override fun receiveCommand(root: LXCameraView, commandId: String?, args: ReadableArray?) {
        mDelegate.receiveCommand(root, commandId, args);
    }

    override fun resume(view: LXCameraView, resumed: Boolean) {
        AppLogger.info(TAG, "resume ignore");
    }


    override fun setCaptureAudio(view: LXCameraView?, captureAudio: Boolean) {
        AppLogger.info(TAG, "setCaptureAudio not yet implemented");
    }

    @ReactProp(name = "flashOn")
    override fun setFlashOn(view: LXCameraView, value: Boolean) {
        AppLogger.info(TAG, "LXRNScannerManager setFlashOn value:" + value);
        // flashMode takes strings, so the boolean prop maps to on or off.
        if (value) {
            view.flashMode = "on";
        } else {
            view.flashMode = "off";
        }
    }


    override fun setRatio(view: LXCameraView?, ratio: String?) {
        AppLogger.info(TAG, "setRatio not yet implemented");
    }


    companion object {
        const val NAME = "LXRNScanner"
        const val TAG = "LXRNScannerManager"
    }
}

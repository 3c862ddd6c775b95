package com.prilania.android.rn.view.camera

import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.prilania.android.rn.view.camera.barcode.BarcodeFrame
import com.prilania.fed.ms.fastscan.ScanView

/**
 * The RN scanner view: the app's barcode ScanView (CameraX preview with ML Kit analysis), bound
 * to the current activity's lifecycle, with the scan frame on top when showFrame is set. Each
 * code read goes to JS as onCodeDetected with codeStringValue.
 */
class LXCameraView(private val reactContext: ThemedReactContext) : FrameLayout(reactContext) {

    /** The status onStatusChanged reports once the camera is scanning. */
    val STATUT_SUCCESS = 1

    private var scanView: ScanView? = null
    private val frame = BarcodeFrame(reactContext)

    var showFrame: Boolean = false
        set(value) {
            field = value
            if (value && frame.parent == null) addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (!value) removeView(frame)
        }

    var scanBarcode: Boolean = false
        set(value) {
            field = value
            scanView?.setScanEnabled(value)
        }

    /** "on" lights the torch, anything else turns it off. */
    var flashMode: String = "off"
        set(value) {
            field = value
            scanView?.setTorch("on" == value, null)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = reactContext.currentActivity ?: return
        val view = ScanView(activity)
        view.setScanEnabled(scanBarcode)
        view.setOnScanResultListener { code ->
            val event = Arguments.createMap()
            event.putString("codeStringValue", code)
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onCodeDetected", event)
        }
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scanView = view
        view.startScan(object : ScanView.StartCallback {
            override fun onStarted() {
                flashMode = flashMode
            }

            override fun onStartFailed() {}
        })
    }

    override fun onDetachedFromWindow() {
        scanView?.let {
            it.release()
            removeView(it)
        }
        scanView = null
        super.onDetachedFromWindow()
    }
}

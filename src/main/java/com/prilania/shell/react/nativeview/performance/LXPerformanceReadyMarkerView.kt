/*
 * Records when a React subtree has first been mounted under a ReactRootView and reports that time
 * to LXReactStartupCoordinator. From construction the view listens to the Fabric UI manager. On
 * the first mount pass in which it can find an enclosing root, it stores the uptime once, stops
 * listening and adds itself as a pending marker. Reattaching to a window reports again with the
 * stored time, and detach withdraws the marker.
 */
package com.prilania.shell.react.nativeview.performance

import android.os.SystemClock
import android.view.View
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.UIManager
import com.facebook.react.bridge.UIManagerListener
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.common.UIManagerType
import com.prilania.shell.react.performance.LXReactStartupCoordinator

class LXPerformanceReadyMarkerView(context: ThemedReactContext) : View(context), UIManagerListener {

    /**
     * Null when no Fabric UI manager is returned, and cleared once mounting has been seen or the
     * marker is detached.
     */
    private var uiManager: UIManager? = UIManagerHelper.getUIManager(context, UIManagerType.FABRIC)
    private var mountTime: Long? = null

    init {
        uiManager?.addUIManagerEventListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val time = mountTime
        if (time != null) {
            findRootView()?.let {
                LXReactStartupCoordinator.instance.addPendingMarker(this, it, time)
            }
        }
    }

    fun detach() {
        uiManager?.removeUIManagerEventListener(this)
        uiManager = null
        LXReactStartupCoordinator.instance.removePendingMarker(this)
    }

    /**
     * If no root is found yet, the listener stays registered and the next mount pass tries again.
     * The first stored time is kept, so a later report reuses it rather than a newer time.
     */
    override fun didMountItems(manager: UIManager) {
        findRootView()?.let { rootView ->
            if (mountTime == null) {
                mountTime = SystemClock.uptimeMillis()
            }
            uiManager?.removeUIManagerEventListener(this)
            uiManager = null
            LXReactStartupCoordinator.instance.addPendingMarker(this, rootView, mountTime!!)
        }
    }

    override fun didDispatchMountItems(manager: UIManager) = Unit
    override fun didScheduleMountItems(manager: UIManager) = Unit
    override fun willMountItems(manager: UIManager) = Unit
    override fun willDispatchViewUpdates(manager: UIManager) = Unit

    /**
     * Walks up the parent chain and returns null when the view is not inside a ReactRootView.
     */
    private fun findRootView(): ReactRootView? {
        var current = parent
        while (current != null) {
            if (current is ReactRootView) {
                return current
            }
            current = current.parent
        }
        return null
    }
}

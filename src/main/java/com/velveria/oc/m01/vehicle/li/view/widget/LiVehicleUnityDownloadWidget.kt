/*
 * Shows the progress of a download run by the IUnityService that ARouter resolves. The widget
 * registers as that service's listener when constructed and again on each attach, and it
 * unregisters on detach. A tap, when AccountUtils allows it, asks the service to start the
 * download. The service's callbacks then switch between the progress layout and the error layout,
 * or hide the whole widget.
 */
package com.velveria.oc.m01.vehicle.li.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.AccountUtils
import com.velveria.oc.m01.common.service.IUnityService
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.databinding.VehicleUnityDownloadWidgetBinding

class LiVehicleUnityDownloadWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr), IUnityService.DownloadListener {
    /**
     * Resolved once per instance from the "/unity/service" route; the non-null cast throws if
     * navigation yields no IUnityService.
     */
    private val unityService = ARouter.getInstance().build("/unity/service").navigation() as IUnityService
    private val binding: VehicleUnityDownloadWidgetBinding
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.vehicle_unity_download_widget, this, true
        )
        // Exposes this widget to the layout's binding expressions.
        binding.setWidget(this)
        // Registers before the first attach; onAttachedToWindow registers again after removing
        // this listener.
        unityService.addDownloadListener(this)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        return viewCache.computeIfAbsent(id) { key -> findViewById(key) }
    }

    fun onViewClick(view: View) {
        if (!AccountUtils.isAllowed()) {
            return
        }
        unityService.startDownload()
    }

    override fun onDownloadStart() {
        visibility = VISIBLE
        // A fresh start clears any old progress text and leaves the error state.
        binding.tvProgress.text = ""
        binding.errorLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun onDownloadResume() {
        // Retry only when the previous attempt ended in the error state
        if (binding.errorLayout.visibility == View.VISIBLE) {
            unityService.startDownload()
        }
    }

    /**
     * The message is not used; only the layouts switch to the error state.
     */
    override fun onDownloadError(message: String?) {
        visibility = VISIBLE
        binding.errorLayout.visibility = View.VISIBLE
        binding.progressLayout.visibility = View.GONE
    }

    override fun onDownloadStopped() {
        hideDownload()
    }

    /**
     * Every update forces the widget visible and out of the error state, e.g. progress 42 shows
     * "42%" and sets the bar to 42.
     */
    override fun updateProgress(progress: Int) {
        binding.tvProgress.text = progress.toString() + "%"
        binding.progressBar.progress = progress
        binding.errorLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
        visibility = VISIBLE
    }

    /**
     * Resets the text and the bar so that a later start shows no stale progress.
     */
    override fun hideDownload() {
        binding.tvProgress.text = ""
        binding.progressBar.progress = 0
        binding.errorLayout.visibility = View.GONE
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener added in init from being registered twice on
        // the first attach.
        unityService.removeDownloadListener(this)
        unityService.addDownloadListener(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached the widget receives no callbacks until it is attached again.
        unityService.removeDownloadListener(this)
    }
}

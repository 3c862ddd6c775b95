/*
 * A FrameLayout that overlays up to ten obstacle images for the leave-parking running state. The
 * inflated binding's image views are keyed by obstacle index 1–10 in a sparse map. showObstacles
 * hides every image, then shows the one for each model's index and loads a drawable chosen by name
 * from the model's level. The map is emptied on detach and rebuilt on attach. A separate id-keyed
 * view cache serves findCachedView until clearViewCache is called.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalsania.base.utils.CollectionUtils
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingRunningObstacleBinding
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.ResourceUtils
import logging3.AppLogger
import obstacle.RunningObstacleModel

class LeaveParkingRunningObstacleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LeaveParkingRunningObstacleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keys do not follow the binding's numbering: index 2 maps to obstacleImage3 and index 10 maps
     * to obstacleImage2, while the rest are shifted by one.
     */
    private val obstacleImages = SparseArray<ImageView>()

    init {
        initObstacleImages()
    }

    private fun initObstacleImages() {
        obstacleImages.apply {
            put(1, binding.obstacleImage1)
            put(2, binding.obstacleImage3)
            put(3, binding.obstacleImage4)
            put(4, binding.obstacleImage5)
            put(5, binding.obstacleImage6)
            put(6, binding.obstacleImage7)
            put(7, binding.obstacleImage8)
            put(8, binding.obstacleImage9)
            put(9, binding.obstacleImage10)
            put(10, binding.obstacleImage2)
        }
    }

    /**
     * 按 id 查找过的 view 缓存
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The map is cleared here and refilled in onAttachedToWindow when the view is reattached.
        obstacleImages.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The map is rebuilt only when empty, so the first attach after init leaves the existing
        // entries alone.
        if (obstacleImages.size() == 0) initObstacleImages()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(resId: Int): View? {
        // A cache hit skips the view search. On a miss, only a non-null result is stored, so an id
        // not found in the layout is searched again on every call.
        return viewCache[resId] ?: findViewById<View>(resId)?.run {
            viewCache[resId] = this
            this
        }
    }

    private fun hideObstacleImages() {
        for (i in 0 until obstacleImages.size()) {
            obstacleImages.valueAt(i)?.visibility = View.GONE
        }
    }

    /**
     * 显示障碍物
     */
    fun showObstacles(obstacleModels: List<RunningObstacleModel>): Boolean {
        // Hiding everything first stops images from an earlier call staying visible. With an empty
        // list, all images stay hidden and the method returns false.
        hideObstacleImages()
        if (CollectionUtils.isListEmpty(obstacleModels)) {
            return false
        }

        var hasShowObstacle = false
        for (obstacle in obstacleModels) {
            // 1 until 11 covers 1 through 10, the same keys as obstacleImages.
            if (obstacle.index !in 1 until 11) continue

            val imageView = obstacleImages[obstacle.index] ?: continue
            imageView.visibility = View.VISIBLE

            // level 0 为错误级别，其余为警告级别
            val dynKey = if (obstacle.level == 0) {
                "parking_running_error_obstacle${obstacle.index}"
            } else {
                "parking_running_warning_obstacle${obstacle.index}"
            }

            val dynResId = ResourceUtils.getDrawableResId(dynKey)
            // When the name has no drawable, the view stays visible with its previous image, and
            // hasShowObstacle is not set by this obstacle.
            if (checkResourceId(dynResId, dynKey)) {
                imageView.setImageResource(dynResId)
                hasShowObstacle = true
            }
        }

        // True only when at least one drawable id was resolved and applied.
        return hasShowObstacle
    }

    private fun checkResourceId(resId: Int, resKey: String): Boolean {
        // An id of 0 is taken as "no such resource"; it is logged with the key so the missing name
        // can be traced.
        if (resId == 0) {
            AppLogger.verbose(TAG, "invalid resourceId: $resKey", ErrorLogWriter.getInstance())
            return false
        }
        return true
    }

    companion object {
        const val TAG = "LeaveParkingRunningObstacleView"
    }
}

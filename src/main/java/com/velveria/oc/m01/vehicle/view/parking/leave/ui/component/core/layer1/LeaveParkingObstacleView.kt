/*
 * Compound view that holds a fixed set of obstacle icons from its layout and shows those whose ids
 * appear in a list of obstacle models. iconViews maps each model id to one icon view.
 * showObstacles hides every icon and then shows the matches; the map is emptied on detach and
 * rebuilt on attach.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.jalsania.base.utils.CollectionUtils
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingObstacleBinding
import obstacle.ObstacleModel

class LeaveParkingObstacleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LeaveParkingObstacleBinding =
        LeaveParkingObstacleBinding.inflate(LayoutInflater.from(context), this, true)

    val viewCache = mutableMapOf<Int, View>()

    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }
    
    // 用于管理ImageView的集合
    private val iconViews = SparseArray<ImageView>()
    
    init {
        // 初始化ImageView集合
        initIconViews()
    }

    /**
     * The keys are model ids and need not equal the number in the binding field's name: id 12
     * shows obstacleIcon11, 10 shows obstacleIcon2 and 2 shows obstacleIcon10.
     */
    private fun initIconViews() {
        iconViews.apply {
            put(1, binding.obstacleIcon1)
            put(5, binding.obstacleIcon5)
            put(6, binding.obstacleIcon6)
            put(7, binding.obstacleIcon7)
            put(8, binding.obstacleIcon8)
            put(3, binding.obstacleIcon3)
            put(4, binding.obstacleIcon4)
            put(12, binding.obstacleIcon11)
            put(11, binding.obstacleIcon12)
            put(10, binding.obstacleIcon2)
            put(9, binding.obstacleIcon9)
            put(2, binding.obstacleIcon10)
        }
    }

    private fun hideAllIcons() {
        val size = iconViews.size()
        for (i in 0 until size) {
            iconViews.valueAt(i)?.isVisible = false
        }
    }

    /**
     * Returns true only if at least one model id has an icon; ids with no entry are skipped, and a
     * repeated id shows the same icon again. For ids 3 and 99 only obstacleIcon3 appears and the
     * result is true.
     */
    fun showObstacles(obstacleModels: List<ObstacleModel>): Boolean {
        // Icons from an earlier call are hidden first, also when the input is empty.
        hideAllIcons()

        if (CollectionUtils.isListEmpty(obstacleModels)) return false

        var hasVisibleIcon = false
        obstacleModels.forEach { model ->
            iconViews.get(model.id)?.apply {
                isVisible = true
                hasVisibleIcon = true
            }
        }

        return hasVisibleIcon
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refills the map that onDetachedFromWindow emptied. While the map is empty, showObstacles
        // hides nothing and returns false for any list.
        if (iconViews.size() == 0) initIconViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理资源
        iconViews.clear()
    }
}

/*
 * Builds property animations on a View and starts each one right away. The fades and the paired
 * scaleX/scaleY scaling are covered. fadeIn, fadeInQuick and fadeOut pass a fixed duration and
 * start/end alpha to animateAlpha. scaleIn and scaleOut pass fixed 0.9/1.0 endpoints to
 * animateScale, which runs one animator per axis together in an AnimatorSet. Every method attaches
 * the listener, starts the animation and then returns the running animator, so callers can cancel
 * it or keep it. NoOpAnimatorListener lets callers override only the callbacks they need.
 */
package com.velveria.oc.m01.ble.gui.component

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Description : 动画帮助类
 */
class AnimatorHelper {

    /**
     * Durations are in milliseconds. AnimationExitDuration is also animateAlpha's default
     * duration.
     */
    companion object {
        const val AnimationExitDuration = 200L // 退出的持续时间
        const val AnimationDuration = 400L // 持续时间
        const val AnimationDurationQuick = 300L
        const val AnimationDurationNorm = 350L

        /**
         * 淡入动画效果
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         */
        fun fadeIn(
            view: View,
            animatorListener: AnimatorListener? = null
        ): ObjectAnimator {
            // Alpha is forced to 0 at start and then rises to 1 over 400 ms, whatever the view's
            // current alpha was.
            return animateAlpha(
                view,
                animatorListener,
                AnimationDuration,
                0f,
                1f
            )
        }

        /**
         * 快速淡入动画效果
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         */
        fun fadeInQuick(
            view: View,
            animatorListener: AnimatorListener? = null
        ): ObjectAnimator {
            // Same 0→1 fade as fadeIn, but over 300 ms instead of 400 ms.
            return animateAlpha(
                view,
                animatorListener,
                AnimationDurationQuick,
                0f,
                1f
            )
        }

        /**
         * 淡出动画效果
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         */
        fun fadeOut(
            view: View,
            animatorListener: AnimatorListener? = null
        ): ObjectAnimator {
            // Fades from 1 to 0 over 200 ms. It only changes alpha, so the view's visibility is
            // left as it was.
            return animateAlpha(
                view,
                animatorListener,
                AnimationExitDuration,
                1f,
                0f
            )
        }

        /**
         * 动画透明值
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         * @param animDuring 动画的持续时间
         * @param values 可变形的alpha变换值
         */
        private fun animateAlpha(view: View, animatorListener: AnimatorListener? = null, animDuring: Long = AnimationExitDuration, vararg values: Float): ObjectAnimator {
            // The values become keyframes on the "alpha" property. With two values the first is
            // the start value, e.g. 0f,1f jumps to 0 and then rises to 1.
            val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", *values)
            // 持续时长
            objectAnimator.duration = animDuring
            // 持续次数
            objectAnimator.repeatCount = 0
            // 动画模式, RESTART重新开始，REVERSE是回头
            objectAnimator.repeatMode = ValueAnimator.RESTART
            // 动画运动轨迹
            objectAnimator.interpolator = PathInterpolatorCompat.create(0.61f, 1.00f, 0.88f, 1.00f)
            // 监听
            if (animatorListener != null) {
                // The listener is added before start(), so it also receives onAnimationStart.
                objectAnimator.addListener(animatorListener)
            }
            // 开始
            objectAnimator.start()
            return objectAnimator
        }

        /**
         * 缩放动画
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         * @param values 缩放变换值
         * @param requireInterpolator 动画运动轨迹
         */
        fun animateScale(view: View, animatorListener: AnimatorListener? = null, values: FloatArray, requireInterpolator: Interpolator = PathInterpolatorCompat.create(0.61f, 1.00f, 0.88f, 1.00f)): AnimatorSet {
            // The same values array drives both axes, so the view scales uniformly.
            val objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", *values)
            // 持续时长
            objectAnimatorX.duration = AnimationDurationNorm
            // 持续次数
            objectAnimatorX.repeatCount = 0
            // 动画模式, RESTART重新开始，REVERSE是回头
            objectAnimatorX.repeatMode = ValueAnimator.RESTART
            // 动画运动轨迹
            objectAnimatorX.interpolator = requireInterpolator
            // 监听
            if (animatorListener != null) {
                // The listener goes on each per-axis animator, not on the set. Each callback
                // therefore fires twice per run, once for X and once for Y.
                objectAnimatorX.addListener(animatorListener)
            }
            val objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", *values)
            // 持续时长
            objectAnimatorY.duration = AnimationDurationNorm
            // 持续次数
            objectAnimatorY.repeatCount = 0
            // 动画模式, RESTART重新开始，REVERSE是回头
            objectAnimatorY.repeatMode = ValueAnimator.RESTART
            // 动画运动轨迹
            objectAnimatorY.interpolator = requireInterpolator
            // 监听
            if (animatorListener != null) {
                objectAnimatorY.addListener(animatorListener)
            }
            // 创建动画set
            val animatorSet = AnimatorSet()
            // Both axes start together. Equal durations and the same interpolator keep X and Y in
            // step.
            animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
            // 动画开始
            animatorSet.start()
            // The returned set is already running.
            return animatorSet
        }

        /**
         * 缩放进入, 0.9->1
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         * @param requireInterpolator 动画运动轨迹, [PathInterpolatorCompat.create]
         */
        @JvmOverloads
        fun scaleIn(view: View, animatorListener: AnimatorListener? = null, requireInterpolator: Interpolator = PathInterpolatorCompat.create(0.61f, 1.00f, 0.88f, 1.00f)): AnimatorSet {
            // The view snaps to 90% size, then grows to full size over 350 ms.
            return animateScale(view, animatorListener, floatArrayOf(0.9f, 1.0f), requireInterpolator)
        }

        /**
         * 缩放退出, 1->0.9
         * @param view 对应作画的视图
         * @param animatorListener 动画监听器
         * @param requireInterpolator 动画运动轨迹, [PathInterpolatorCompat.create]
         */
        @JvmOverloads
        fun scaleOut(view: View, animatorListener: AnimatorListener? = null, requireInterpolator: Interpolator = PathInterpolatorCompat.create(0.61f, 1.00f, 0.88f, 1.00f)): AnimatorSet {
            // The view shrinks from full size to 90% and stays there. Nothing here restores the
            // scale to 1.
            return animateScale(view, animatorListener, floatArrayOf(1.0f, 0.9f), requireInterpolator)
        }
    }

    /**
     * All four callbacks are empty and the class is open. Subclass it and override only what is
     * needed, e.g. onAnimationEnd, then pass it to these methods.
     */
    open class NoOpAnimatorListener : AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }
        override fun onAnimationEnd(animation: Animator) {
        }
        override fun onAnimationCancel(animation: Animator) {
        }
        override fun onAnimationStart(animation: Animator) {
        }
    }
}

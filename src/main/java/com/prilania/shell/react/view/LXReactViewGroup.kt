/*
 * Mounts one React page (LXReactBean) as a plain child view: the group gets its own view id, is
 * added to the given container, and hosts a ReactFragment added there through the given
 * FragmentManager. setActive shows or hides that fragment (which drives its visibility callbacks),
 * unmountView removes it when the manager allows, and destroy removes it and the group.
 */
package com.prilania.shell.react.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.prilania.android.reactnative.ReactFragment
import com.prilania.shell.react.wrapper.LXReactBean

class LXReactViewGroup private constructor(
    context: Context,
    private val fm: FragmentManager,
    val bean: LXReactBean,
) : FrameLayout(context) {

    enum class UnmountResult { SUCCESS, STATE_SAVED, HOST_DESTROYED }

    private var fragment: ReactFragment? = null

    fun setActive(active: Boolean) {
        val current = fragment ?: return
        if (fm.isDestroyed || fm.isStateSaved || current.isHidden != active) return
        fm.beginTransaction().apply { if (active) show(current) else hide(current) }.commitNow()
    }

    fun unmountView(): UnmountResult {
        if (fm.isDestroyed) return UnmountResult.HOST_DESTROYED
        if (fm.isStateSaved) return UnmountResult.STATE_SAVED
        fragment?.let { fm.beginTransaction().remove(it).commitNow() }
        fragment = null
        return UnmountResult.SUCCESS
    }

    fun destroy() {
        if (!fm.isDestroyed) fragment?.let { fm.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        fragment = null
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /** Launch arguments in the keys ReactFragment.onCreate reads. */
        private fun arguments(bean: LXReactBean) = Bundle().apply {
            putBundle("_React_Param_", bean.toBundle())
            putString("_React_JSBundleFile_", bean.bundleUrl)
            putString("bundle", bean.bundleName)
            putString("_React_Component_", bean.componentName)
        }

        @JvmStatic
        fun create(
            fm: FragmentManager,
            rootContainer: ViewGroup,
            bean: LXReactBean,
            layoutParams: ViewGroup.LayoutParams,
        ): LXReactViewGroup {
            val group = LXReactViewGroup(rootContainer.context, fm, bean).apply { id = View.generateViewId() }
            rootContainer.addView(group, layoutParams)
            bean.view = group
            val fragment = ReactFragment.newInstance2(arguments(bean))
            fm.beginTransaction().add(group.id, fragment, bean.pageId).commitNowAllowingStateLoss()
            group.fragment = fragment
            return group
        }
    }
}

/*
 * A React Native view manager for the header component. createViewInstance builds a HeaderView. JS
 * commands arrive through the generated delegate and are passed to beginRefreshing and
 * endRefreshing. Those two flip the view's spinner through setRefreshing.
 */
package com.prilania.android.rn.view.refresh

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNHeaderRefreshViewManagerDelegate
import com.facebook.react.viewmanagers.LXRNHeaderRefreshViewManagerInterface

/**
 * The "LXRNHeaderRefreshView" component: the pull-to-refresh header of the React lists, whose spinner
 * JS starts and stops with the beginRefreshing / endRefreshing commands.
 */
class M01RefreshHeaderViewPackage : ViewGroupManager<M01RefreshHeaderViewPackage.HeaderView>(),
    LXRNHeaderRefreshViewManagerInterface<M01RefreshHeaderViewPackage.HeaderView> {

    companion object {
        /**
         * JS looks up the view by this exact name, so it must match the component's name on the JS
         * side.
         */
        const val NAME = "LXRNHeaderRefreshView"
    }

    /**
     * The generated delegate maps the props and commands JS sends onto this manager's interface
     * methods.
     */
    private val delegate = LXRNHeaderRefreshViewManagerDelegate(this)

    override fun getName(): String = NAME

    override fun getDelegate(): ViewManagerDelegate<HeaderView> = delegate

    override fun createViewInstance(context: ThemedReactContext): HeaderView = HeaderView(context)

    override fun beginRefreshing(view: HeaderView) = view.setRefreshing(true)

    override fun endRefreshing(view: HeaderView) = view.setRefreshing(false)

    class HeaderView(context: Context) : FrameLayout(context) {
        private val spinner = ProgressBar(context)
        // Only setRefreshing changes this flag, so it always matches the spinner's visibility.
        var isRefreshing = false
            private set

        init {
            // The spinner starts hidden and appears only once refreshing begins.
            spinner.visibility = GONE
            addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        // Calling this twice with the same value leaves the view unchanged.
        fun setRefreshing(refreshing: Boolean) {
            isRefreshing = refreshing
            spinner.visibility = if (refreshing) VISIBLE else GONE
        }
    }
}

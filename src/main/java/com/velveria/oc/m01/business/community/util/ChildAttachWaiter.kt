/*
 * Runs a callback once a view with id shareBrowseContainerView exists somewhere inside a
 * RecyclerView. The check is posted to the view's message queue first. If the view is still
 * missing, a child-attach listener repeats the check on each attach and removes itself after the
 * first success.
 */
package com.velveria.oc.m01.business.community.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velveria.oc.m01.R

class ChildAttachWaiter {

    fun whenAttached(view: RecyclerView?, action: (() -> Unit)?) {
        if (view == null) return
        view.post {
            // The whole RecyclerView is searched, not just the child that was attached. So the
            // callback fires as soon as the target view is found anywhere under it.
            if (hasShareBrowseView(view)) {
                action?.invoke()
            } else {
                waitForAttach(view, this, action)
            }
        }
    }

    private fun hasShareBrowseView(view: RecyclerView): Boolean {
        return view.findViewById<View>(R.id.shareBrowseContainerView) != null
    }

    // 等到分享浏览视图出现后执行一次回调并移除监听
    private fun waitForAttach(recyclerView: RecyclerView, waiter: ChildAttachWaiter, action: (() -> Unit)?) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewDetachedFromWindow(view: View) {
            }

            override fun onChildViewAttachedToWindow(view: View) {
                // The listener removes itself before invoking, so later attaches cannot run the
                // action again. If the view never appears, the listener stays registered.
                if (waiter.hasShareBrowseView(recyclerView)) {
                    recyclerView.removeOnChildAttachStateChangeListener(this)
                    action?.invoke()
                }
            }
        })
    }
}

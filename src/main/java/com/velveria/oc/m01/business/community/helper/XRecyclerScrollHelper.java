/*
 * Relays scroll and pull-to-refresh header activity from one XRecyclerView to a single
 * ScrollStateListener. The outer class owns the view, the current listener and one reusable
 * HeaderScrollListener; that inner listener forwards onScrolled events and, when the view's
 * default refresh header is a MyArrowRefreshHeader, installs a callback that reports the header's
 * visible height through onStateChanged. Setting a listener registers the inner listener and binds
 * the header, while setting null unregisters it and clears the header callback. Forwarding reads
 * the listener field at event time, so swapping it takes effect on the next event.
 */
package com.velveria.oc.m01.business.community.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.business.community.widgets.MyArrowRefreshHeader;
import com.velveria.oc.m01.business.community.widgets.ScrollStateListener;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class XRecyclerScrollHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at each event and checked for null, so events arriving after it is cleared are ignored.
     */
    private ScrollStateListener scrollListener;
    private XRecyclerView recyclerView;
    /**
     * Created once in the constructor and reused, so add and remove calls on the view refer to the
     * same instance.
     */
    private HeaderScrollListener headerListener;

    /**
     * Inner, non-static class, so its callbacks reach the helper's recyclerView and scrollListener
     * fields.
     */
    public class HeaderScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only the enclosing helper creates instances.
         */
        private HeaderScrollListener() {
        }

        private void bindVisibleHeightCallback(MyArrowRefreshHeader myArrowRefreshHeader) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{myArrowRefreshHeader}, this, changeQuickRedirect, false, 5003690, new Class[]{MyArrowRefreshHeader.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            // Installs a new anonymous callback on each call; detachHeader passes null to the same
            // setter to remove it.
            myArrowRefreshHeader.setOnVisibleHeightCallback(new MyArrowRefreshHeader.VisibleHeightCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onHeightChanged(int height) {
                    PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 5003685, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (patchProxyResult2.isSupported) {
                        return;
                    }
                    // The header height is delivered through onStateChanged; nothing is sent while
                    // no listener is set.
                    if (XRecyclerScrollHelper.this.scrollListener != null) {
                        XRecyclerScrollHelper.this.scrollListener.onStateChanged(height);
                    }
                }
            });
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5003688, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            // Re-bind the header callback once the user starts dragging
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Only the dragging state triggers this; idle and settling states do nothing.
                attachHeader();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            Object[] objArr = {recyclerView, new Integer(dx), new Integer(dy)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class[] clsArr = new Class[3];
            clsArr[0] = RecyclerView.class;
            // The chained assignment fills slots 1 and 2 with int, matching the (RecyclerView,
            // int, int) signature given to PatchProxy.
            clsArr[2] = clsArr[1] = Integer.TYPE;
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5003689, clsArr, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            if (XRecyclerScrollHelper.this.scrollListener != null) {
                XRecyclerScrollHelper.this.scrollListener.onScrolled(recyclerView, dx, dy);
            }
        }

        public void attachHeader() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003686, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            // The header is looked up on each call rather than cached; a header of any other
            // ArrowRefreshHeader type gets no callback, so its height is not reported.
            ArrowRefreshHeader defaultRefreshHeaderView = XRecyclerScrollHelper.this.recyclerView.getDefaultRefreshHeaderView();
            if (defaultRefreshHeaderView instanceof MyArrowRefreshHeader) {
                bindVisibleHeightCallback((MyArrowRefreshHeader) defaultRefreshHeaderView);
            }
        }

        public void detachHeader() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003687, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
            ArrowRefreshHeader defaultRefreshHeaderView = XRecyclerScrollHelper.this.recyclerView.getDefaultRefreshHeaderView();
            // Clearing the callback stops the header from calling into this helper after detach.
            if (defaultRefreshHeaderView instanceof MyArrowRefreshHeader) {
                ((MyArrowRefreshHeader) defaultRefreshHeaderView).setOnVisibleHeightCallback(null);
            }
        }
    }

    /**
     * Registers nothing yet; scroll and header events flow only after a non-null listener is set.
     */
    public XRecyclerScrollHelper(XRecyclerView xRecyclerView) {
        this.recyclerView = xRecyclerView;
        this.headerListener = new HeaderScrollListener();
    }

    private void attachHeaderListener() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003692, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The header is bound before the scroll listener is added, so height changes are reported
        // even before the first drag.
        this.headerListener.attachHeader();
        this.recyclerView.addOnScrollListener(this.headerListener);
    }

    private void detachHeaderListener() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003693, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        this.headerListener.detachHeader();
        // Removing a listener that was never added leaves RecyclerView's list unchanged, which
        // lets setOnXRecyclerViewScrollListener detach unconditionally.
        this.recyclerView.removeOnScrollListener(this.headerListener);
    }

    public void setOnXRecyclerViewScrollListener(ScrollStateListener scrollStateListener) {
        if (PatchProxy.proxy(new Object[]{scrollStateListener}, this, changeQuickRedirect, false, 5003691, new Class[]{ScrollStateListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.scrollListener = scrollStateListener;
        if (scrollStateListener != null) {
            // Detaching first keeps headerListener registered at most once when a listener is
            // replaced, since addOnScrollListener would otherwise add it again.
            detachHeaderListener();
            attachHeaderListener();
        } else {
            // Clearing the listener also unregisters scroll events and removes the header
            // callback.
            detachHeaderListener();
        }
    }
}

/*
 * Fills the activity's tab layout, view pager, container and toolbar fields from the inflated
 * layout. unbind sets them back to null, so the activity no longer holds those views.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.AmToolBar;

/**
 * Binds the views and click handlers of OrderListActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or bound to another view type, and names the
        // field in the message, so a mismatched layout fails as soon as binding runs.
        target.mTlAttentionFans = Utils.findRequiredViewAsType(source, R.id.tl_attention_fans, "field 'mTlAttentionFans'", TabLayout.class);
        target.mVpAttentionFans = Utils.findRequiredViewAsType(source, R.id.vp_attention_fans, "field 'mVpAttentionFans'", ViewPager.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'toolbarView'", AmToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        // A binding can be undone only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTlAttentionFans = null;
        target.mVpAttentionFans = null;
        target.mContainer = null;
        target.toolbarView = null;
    }
}

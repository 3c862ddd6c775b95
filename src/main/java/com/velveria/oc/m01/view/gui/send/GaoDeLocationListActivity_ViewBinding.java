/*
 * Binds GaoDeLocationListActivity's view fields to views found under a root view and routes clicks
 * on the search-bar row to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. The required-view lookups throw when an id
 * is missing. unbind clears every field it set and removes the click listener.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class GaoDeLocationListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GaoDeLocationListActivity target;
    private View flLocationView;

    @Keep2
    public GaoDeLocationListActivity_ViewBinding(GaoDeLocationListActivity gaoDeLocationListActivity) {
        this(gaoDeLocationListActivity, gaoDeLocationListActivity.getWindow().getDecorView());
    }

    @Keep2
    public GaoDeLocationListActivity_ViewBinding(final GaoDeLocationListActivity gaoDeLocationListActivity, View view) {
        this.target = gaoDeLocationListActivity;
        gaoDeLocationListActivity.mTbLocations = Utils.findRequiredViewAsType(view, R.id.tb_locations, "field 'mTbLocations'", AmToolBar.class);
        gaoDeLocationListActivity.mTvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        gaoDeLocationListActivity.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        // The row is looked up once as a plain View and kept in flLocationView so unbind can
        // detach its listener; the same view is then cast for the field.
        int i = R.id.fl_location;
        View view2 = Utils.findRequiredView(view, i, "field 'mFlLocation' and method 'onViewClicked'");
        gaoDeLocationListActivity.mFlLocation = Utils.castView(view2, i, "field 'mFlLocation'", RelativeLayout.class);
        this.flLocationView = view2;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view3) {
                if (PatchProxy.proxy(new Object[]{view3}, this, changeQuickRedirect, false, 5009954, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                gaoDeLocationListActivity.onViewClicked();
            }
        });
        gaoDeLocationListActivity.mRvLocation = Utils.findRequiredViewAsType(view, R.id.rv_location, "field 'mRvLocation'", XRecyclerView.class);
        gaoDeLocationListActivity.mBackGroundView = Utils.findRequiredView(view, R.id.v_backgrond, "field 'mBackGroundView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After unbind the target is null, so a second call reaches the IllegalStateException
        // below.
        GaoDeLocationListActivity gaoDeLocationListActivity = this.target;
        if (gaoDeLocationListActivity != null) {
            this.target = null;
            gaoDeLocationListActivity.mTbLocations = null;
            gaoDeLocationListActivity.mTvSearch = null;
            gaoDeLocationListActivity.mLoadingView = null;
            gaoDeLocationListActivity.mFlLocation = null;
            gaoDeLocationListActivity.mRvLocation = null;
            gaoDeLocationListActivity.mBackGroundView = null;
            this.flLocationView.setOnClickListener(null);
            this.flLocationView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

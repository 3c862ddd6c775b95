/*
 * Resolves six required views of SelectCityPop under the given source, each cast to its field's
 * type, and stores them. No listeners are bound here, so any input handling must be wired
 * elsewhere. unbind nulls all six fields and the target, and throws if called again.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.android.view.AmToolBar;
import com.velveria.oc.m01.R;
import com.zaaach.citypicker.view.SideIndexBar;

/**
 * Binds the city popup's views (from its inflated root) onto its fields.
 */
public class SelectCityPop_ViewBinding implements Unbinder {
    private SelectCityPop target;

    @UiThread
    public SelectCityPop_ViewBinding(SelectCityPop target, View source) {
        this.target = target;
        // This AmToolBar is the class from the com.prilania view package. The layout's toolbar
        // must be of that class or the lookup throws.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", AmToolBar.class);
        target.mETCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mETCity'", EditText.class);
        target.mRVCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRVCity'", RecyclerView.class);
        // SideIndexBar and tvOverlay are only looked up here; this binding does not connect them
        // to each other.
        target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mSideIndexBar'", SideIndexBar.class);
        target.mTvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'mTvSearchEmpty'", TextView.class);
        target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityPop target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolBar = null;
        target.mETCity = null;
        target.mRVCity = null;
        target.mSideIndexBar = null;
        target.mTvSearchEmpty = null;
        target.tvOverlay = null;
    }
}

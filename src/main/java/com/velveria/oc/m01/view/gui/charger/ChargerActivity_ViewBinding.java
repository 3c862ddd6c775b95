/*
 * Binds the charger page's title bar, loading view and two frame layouts to the fields of
 * ChargerActivity by id. The constructor assigns each required view found under the root, and
 * unbind sets those four fields back to null exactly once.
 */
package com.velveria.oc.m01.view.gui.charger;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.charger.widget.ChargerTitleBar;
import com.velveria.oc.m01.view.widget.LoadingView;

public class ChargerActivity_ViewBinding implements Unbinder {

    private ChargerActivity target;

    @UiThread
    public ChargerActivity_ViewBinding(ChargerActivity target) {
        // The window's decor view is the root, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargerActivity_ViewBinding(ChargerActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or of another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ChargerTitleBar.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.am_framelayout, "field 'mContainer'", FrameLayout.class);
        target.mFLRemind = Utils.findRequiredViewAsType(source, R.id.fl_remind, "field 'mFLRemind'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargerActivity target = this.target;
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.loadingView = null;
        target.mContainer = null;
        target.mFLRemind = null;
    }
}

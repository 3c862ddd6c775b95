/*
 * Looks up each required view of SelectServiceLocationActivity by id, casts it to the declared
 * type and stores it in the activity's field. It then wires the city row's tap to the activity's
 * onClick through a debouncing listener. unbind reverses this: it clears every field and the tap
 * listener so the views no longer reference the activity, and it may run only once.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

/**
 * Binds the screen's views onto its fields and the city row's tap onto onClick.
 */
public class SelectServiceLocationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also makes it the flag that rejects a second unbind.
     */
    private SelectServiceLocationActivity target;
    /**
     * Kept only so unbind can detach the click listener from the city row; it has no matching
     * field on the activity.
     */
    private View viewMyCity;

    @UiThread
    public SelectServiceLocationActivity_ViewBinding(SelectServiceLocationActivity target) {
        // Binds against the activity's whole window decor view, so every id below must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectServiceLocationActivity_ViewBinding(final SelectServiceLocationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is of another class. The
        // quoted text names the field in that error message.
        target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLLRoot'", LinearLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_service_location, "field 'mToolBar'", AmToolBar.class);
        target.mIVArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIVArrow'", ImageView.class);
        target.mTVCity = Utils.findRequiredViewAsType(source, R.id.tv_my_city, "field 'mTVCity'", TextView.class);
        target.mETKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mETKeyword'", EditText.class);
        target.mRVLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'mRVLocation'", XRecyclerView.class);
        target.mLLInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLLInput'", LinearLayout.class);
        target.mTVNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTVNoResult'", TextView.class);
        // The string names the target method in the error thrown when the view is missing.
        viewMyCity = Utils.findRequiredView(source, R.id.ll_my_city, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until the current one has been posted
        // through, so a quick double tap reaches onClick once.
        viewMyCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectServiceLocationActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding reads as unbound from this point on.
        this.target = null;
        target.mLLRoot = null;
        target.mLoadingView = null;
        target.mToolBar = null;
        target.mIVArrow = null;
        target.mTVCity = null;
        target.mETKeyword = null;
        target.mRVLocation = null;
        target.mLLInput = null;
        target.mTVNoResult = null;
        // Removing the listener drops the row view's reference to the anonymous class, which holds
        // the activity.
        viewMyCity.setOnClickListener(null);
        viewMyCity = null;
    }
}

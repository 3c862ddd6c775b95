/*
 * Fills OptionalModifyActivity's view fields using R ids and routes taps on the option preview
 * text to the activity's onViewClicked through a debounced listener. The preview view is kept in
 * viewtv_option_preview until unbind, which clears every field and detaches the listener. A second
 * unbind throws.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.OptionalScollview;

/**
 * Binds the views and click handlers of OptionalModifyActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class OptionalModifyActivity_ViewBinding implements Unbinder {
    private OptionalModifyActivity target;
    private View viewtv_option_preview;

    @UiThread
    public OptionalModifyActivity_ViewBinding(final OptionalModifyActivity target, View source) {
        this.target = target;
        target.mLlOptional = Utils.findRequiredViewAsType(source, R.id.ll_optional, "field 'mLlOptional'", LinearLayout.class);
        target.mTvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'mTvSeeDetail'", TextView.class);
        target.mTbOptional = Utils.findRequiredViewAsType(source, R.id.tb_optional, "field 'mTbOptional'", AmToolBar.class);
        // The view with id line lands in mLine1 as a plain View, and bottom_view below does the
        // same, so these two can have any class in the layout.
        target.mLine1 = Utils.findRequiredView(source, R.id.line, "field 'mLine1'");
        // The tip is cast to AutoCompleteTextView and its container to FrameLayout, so the layout
        // has to use exactly these classes or subclasses of them.
        target.mTvTipe = Utils.findRequiredViewAsType(source, R.id.tv_tipe, "field 'mTvTipe'", AutoCompleteTextView.class);
        target.mLlTipe = Utils.findRequiredViewAsType(source, R.id.ll_tipe, "field 'mLlTipe'", FrameLayout.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
        target.mTvOptionPreview = Utils.findRequiredViewAsType(source, R.id.tv_option_preview, "field 'mTvOptionPreview'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        // LoadingView and OptionalScollview are this project's widgets, and the cast fails if the
        // layout inflates a different class under these ids.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", OptionalScollview.class);
        // This second lookup of tv_option_preview, also bound as mTvOptionPreview above, gets the
        // view the click handler is attached to.
        viewtv_option_preview = Utils.findRequiredView(source, R.id.tv_option_preview, "method 'onViewClicked'");
        // Taps that come before the debounce flag is reset are ignored, so onViewClicked runs once
        // for a double tap.
        viewtv_option_preview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlOptional = null;
        target.mTvSeeDetail = null;
        target.mTbOptional = null;
        target.mLine1 = null;
        target.mTvTipe = null;
        target.mLlTipe = null;
        target.mBottomView = null;
        target.mTvOptionPreview = null;
        target.mLoadingView = null;
        target.mScrollView = null;
        // Removing the listener drops its captured reference to the activity.
        viewtv_option_preview.setOnClickListener(null);
        viewtv_option_preview = null;
    }
}

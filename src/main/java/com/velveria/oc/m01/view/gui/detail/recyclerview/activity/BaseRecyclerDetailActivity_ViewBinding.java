/*
 * Binds the eight view fields of a BaseRecyclerDetailActivity to views looked up by id in a source
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the source. Unbind may run only once per binding; a second call throws. Subclass bindings
 * call this constructor first and reach this unbind last, through super.unbind().
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TouristWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class BaseRecyclerDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private BaseRecyclerDetailActivity target;

    @Keep2
    public BaseRecyclerDetailActivity_ViewBinding(BaseRecyclerDetailActivity target) {
        // The decor view spans the whole window, so this must run after the layout is in the
        // window or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public BaseRecyclerDetailActivity_ViewBinding(BaseRecyclerDetailActivity target, View source) {
        this.target = target;
        // ButterKnife's lookup fails, using the quoted field name in its message, if the id is
        // absent from the layout or the view is not of the given class. The layout must therefore
        // contain all eight ids.
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
        target.mFragmentReview = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragmentReview'", FrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mRootView'", RelativeLayout.class);
        target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlRootView'", LinearLayout.class);
        target.mTouristWidget = Utils.findRequiredViewAsType(source, R.id.touristWidget, "field 'mTouristWidget'", TouristWidget.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mDetailBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_comment, "field 'mDetailBottomBarLayout'", DetailBottomBarLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the body is skipped and no field is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRecyclerDetailActivity target = this.target;
        if (target != null) {
            // Cleared before the fields, so a second unbind finds null and reaches the exception
            // below.
            this.target = null;
            target.mEdContent = null;
            target.mFragmentReview = null;
            target.mLoadingView = null;
            target.mRootView = null;
            target.mLlRootView = null;
            target.mTouristWidget = null;
            target.mRecyclerView = null;
            target.mDetailBottomBarLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

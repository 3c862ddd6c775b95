/*
 * Binds SetPhoneActivity's annotated fields and click handlers to views in the ButterKnife style.
 * The constructor finds each required view by id, casts it to the field's type and stores it in
 * the activity. The Next button and the root layout get debouncing click listeners that call
 * onViewClicked3 and onViewClicked. unbind reverses this once: it nulls the activity's fields,
 * detaches both listeners and drops its own references.
 */
package com.business.usercomponent.ui.login.settingphone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.usercomponent.R;
import com.velveria.oc.m01.view.widget.CanPasteEditText;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SetPhoneActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private SetPhoneActivity target;
    /**
     * Kept only so that unbind can remove the click listeners these views hold.
     */
    private View btnNextView;
    private View layoutRootView;

    @UiThread
    public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
        // Binds against the window's decor view, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015425, new Class[0], Void.TYPE).isSupported) {
            SetPhoneActivity activity = this.target;
            if (activity == null) {
                // A second unbind fails here instead of touching the views twice.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                activity.etPhoneNum = null;
                activity.mViewLine = null;
                activity.tvPhoneInfo = null;
                activity.btnNext = null;
                activity.amToolBar = null;
                activity.mLayoutRoot = null;
                // The listeners capture the activity through the constructor parameter, not
                // through target, so they must be removed from the views to release it.
                this.btnNextView.setOnClickListener(null);
                this.btnNextView = null;
                this.layoutRootView.setOnClickListener(null);
                this.layoutRootView = null;
            }
        }
    }

    @UiThread
    public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
        this.target = target;
        // Utils.findRequiredView throws when the id is missing from source, naming the field or
        // method in the description string; castView does the same for a wrong type.
        target.etPhoneNum = (CanPasteEditText) Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", CanPasteEditText.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.tvPhoneInfo = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);
        View btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked3'");
        target.btnNext = (TextView)Utils.castView(btnNext, R.id.btn_next, "field 'btnNext'", TextView.class);
        this.btnNextView = btnNext;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession
        // before doClick runs.
        btnNext.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5015423, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Calls the activity's handler directly; the activity's own PatchProxy check
                    // still runs inside it.
                    target.onViewClicked3(v);
                }
            }
        });
        target.amToolBar = (AmToolBar)Utils.findRequiredViewAsType(source, R.id.title, "field 'amToolBar'", AmToolBar.class);
        View layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot' and method 'onViewClicked'");
        target.mLayoutRoot = (RelativeLayout)Utils.castView(layoutRoot,  R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
        this.layoutRootView = layoutRoot;
        layoutRoot.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5015424, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
    }
}

/*
 * Fills the six @BindView fields of BaseDetailQuestionView with ButterKnife and clears them again.
 * The one-argument constructor uses the view as its own root, and the two-argument constructor
 * looks up each view by id and checks its type. unbind sets every field and the target to null,
 * and a second call throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BaseDetailQuestionView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view being bound; it is set to null by unbind so that a repeat call can be detected.
     */
    private BaseDetailQuestionView target;

    @UiThread
    public BaseDetailQuestionView_ViewBinding(BaseDetailQuestionView baseDetailQuestionView) {
        // The view is its own root, so the ids are searched among its own children.
        this(baseDetailQuestionView, baseDetailQuestionView);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fields are cleared only while the target is still set.
        BaseDetailQuestionView baseDetailQuestionView = this.target;
        if (baseDetailQuestionView != null) {
            // The target is cleared first, so a second unbind reaches the exception.
            this.target = null;
            baseDetailQuestionView.tvTitle = null;
            baseDetailQuestionView.tvFoldName = null;
            baseDetailQuestionView.ivFoldName = null;
            baseDetailQuestionView.mTvDes = null;
            baseDetailQuestionView.mTvFoldDes = null;
            baseDetailQuestionView.layoutUnfold = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public BaseDetailQuestionView_ViewBinding(BaseDetailQuestionView baseDetailQuestionView, View view) {
        this.target = baseDetailQuestionView;
        baseDetailQuestionView.tvTitle = (XRTextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", XRTextView.class);
        baseDetailQuestionView.tvFoldName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_fold_name, "field 'tvFoldName'", TextView.class);
        baseDetailQuestionView.ivFoldName = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_fold_name, "field 'ivFoldName'", ImageView.class);
        baseDetailQuestionView.mTvDes = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'mTvDes'", TextView.class);
        baseDetailQuestionView.mTvFoldDes = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_fold_des, "field 'mTvFoldDes'", TextView.class);
        baseDetailQuestionView.layoutUnfold = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layout_unfold, "field 'layoutUnfold'", LinearLayout.class);
    }
}

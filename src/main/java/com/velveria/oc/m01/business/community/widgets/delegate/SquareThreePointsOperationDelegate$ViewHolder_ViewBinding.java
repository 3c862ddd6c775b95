/*
 * Binds the three-column square holder's title, content grid and spacer fields to views found by
 * id in the row's inflated layout, and clears them again on unbind. The constructor must run with
 * that layout before any field is read, and unbind works once per binding.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class SquareThreePointsOperationDelegate$ViewHolder_ViewBinding implements Unbinder {

    private SquareThreePointsOperationDelegate.ViewHolder target;

    @Keep2
    public SquareThreePointsOperationDelegate$ViewHolder_ViewBinding(SquareThreePointsOperationDelegate.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an error naming the field when its id is missing; the first two also
        // check the view's type, while mSpace accepts any View.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleSquareText, "field 'mTitle'", OperationCommonTitle.class);
        target.mContentList = Utils.findRequiredViewAsType(source, R.id.squareContentList, "field 'mContentList'", RecyclerView.class);
        target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareThreePointsOperationDelegate.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a double clear is reported
        // rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mContentList = null;
        target.mSpace = null;
    }
}

/*
 * Connects RecommendCommentCountWidget's four public view fields to views looked up by id, and
 * clears them on unbind. The one-argument constructor uses the widget itself as the root for the
 * lookups. Each required lookup fails with a message naming the field when its view is missing or
 * has another type.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class RecommendCommentCountWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommendCommentCountWidget target;

    @Keep2
    public RecommendCommentCountWidget_ViewBinding(RecommendCommentCountWidget target) {
        this(target, target);
    }

    @Keep2
    public RecommendCommentCountWidget_ViewBinding(RecommendCommentCountWidget target, View source) {
        this.target = target;
        // The nickname view has to be an EllipsizeTextView to match the field's declared type. The
        // other three are checked as TextView or LinearLayout.
        target.tvCommentNickName= Utils.findRequiredViewAsType(source, R.id.tv_comment_nick_name,
                "field 'tvCommentNickName'", EllipsizeTextView.class);
        target.llMeComment = Utils.findRequiredViewAsType(source, R.id.ll_me_comment,
                "field 'llMeComment'", LinearLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count,
                "field 'tvCommentCount'", TextView.class);
        target.llTotalComment= Utils.findRequiredViewAsType(source, R.id.ll_total_comment,
                "field 'llTotalComment'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011615,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        RecommendCommentCountWidget target = this.target;
        // A second unbind throws, because the first one set target to null. The binding is
        // detached before all four widget fields are nulled, so this binding instance cannot be
        // unbound twice.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;
        target.tvCommentNickName = null;
        target.llMeComment = null;
        target.tvCommentCount = null;
        target.llTotalComment = null;


    }
}

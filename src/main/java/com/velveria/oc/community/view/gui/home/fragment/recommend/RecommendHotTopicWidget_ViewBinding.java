/*
 * Connects RecommendHotTopicWidget's seven annotated fields to child views found by id in a source
 * view, and clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws if a view is missing or has another type, so the inflated layout must contain all
 * seven ids with matching classes.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class RecommendHotTopicWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommendHotTopicWidget target;

    @Keep2
    public RecommendHotTopicWidget_ViewBinding(RecommendHotTopicWidget target) {
        // With one argument the widget serves as its own source view, which fits the widget
        // inflating its layout into itself.
        this(target, target);
    }

    @Keep2
    public RecommendHotTopicWidget_ViewBinding(RecommendHotTopicWidget target, View source) {
        this.target = target;
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mRlHotPerson = Utils.findRequiredViewAsType(source, R.id.rl_hot_person, "field 'mRlHotPerson'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mBtnHot = Utils.findRequiredViewAsType(source, R.id.btn_hot, "field 'mBtnHot'", ImageView.class);
        target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // target is cleared before the seven fields are nulled, so a second unbind finds it null
        // and throws IllegalStateException; the widget's view fields are null afterwards and must
        // not be used.
        RecommendHotTopicWidget recommendHotTopicWidget = this.target;
        if (recommendHotTopicWidget != null) {
            this.target = null;
            recommendHotTopicWidget.mLlRoot = null;
            recommendHotTopicWidget.mRlHotPerson = null;
            recommendHotTopicWidget.mTvName = null;
            recommendHotTopicWidget.mBtnHot = null;
            recommendHotTopicWidget.mIvOne = null;
            recommendHotTopicWidget.mIvTwo = null;
            recommendHotTopicWidget.mIvThree = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Connects RecommendCommentWidget's view fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up each id under source and assigns the matching field;
 * ButterKnife's required lookups throw if an id is missing or has the wrong type. unbind nulls the
 * stored target and every bound field, so a second call throws IllegalStateException.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class RecommendCommentWidget_ViewBinding implements Unbinder {
	/**
	 * Passed to PatchProxy.proxy in unbind; a true isSupported() skips the clearing.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private RecommendCommentWidget target;

    @UiThread
    public RecommendCommentWidget_ViewBinding(RecommendCommentWidget target) {
        // The widget itself is a View, so it serves as the root for all lookups.
        this(target, target);
    }

    @UiThread
    public RecommendCommentWidget_ViewBinding(RecommendCommentWidget target, View source) {
        this.target = target;

        // The quoted field names appear in the exception message when a lookup fails.
        target.mHotCommentView = Utils.findRequiredView(source, R.id.cl_hot_comment, "field 'mHotCommentView'");
        target.mCommentView = Utils.findRequiredView(source, R.id.cl_comment, "field 'mCommentView'");
        target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name3, "field 'mTvCommentName'", TextView.class);
        target.mTvCommentName33 = Utils.findRequiredViewAsType(source, R.id.tv_comment_name33, "field 'mTvCommentName33'", TextView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content3, "field 'mTvCommentContent'", ExpandableTextView.class);
        target.mTvCommentName1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_name1, "field 'mTvCommentName1'", TextView.class);
        target.mTvCommentName11 = Utils.findRequiredViewAsType(source, R.id.tv_comment_name11, "field 'mTvCommentName11'", TextView.class);
        target.mTvCommentContent1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_content1, "field 'mTvCommentContent1'", ExpandableTextView.class);
        target.mTvCommentName2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_name2, "field 'mTvCommentName2'", TextView.class);
        target.mTvCommentName22 = Utils.findRequiredViewAsType(source, R.id.tv_comment_name22, "field 'mTvCommentName22'", TextView.class);
        target.mTvCommentContent2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_content2, "field 'mTvCommentContent2'", ExpandableTextView.class);
        target.mUniversalView = Utils.findRequiredViewAsType(source, R.id.iv_recommend_user_img, "field 'mUniversalView'", UniversalView.class);
        target.mSendCommendView = Utils.findRequiredView(source, R.id.cl_sended_commend, "field 'mSendCommendView'");
        target.mEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mEmoji'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011635, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        RecommendCommentWidget target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the widget's references to its child views; any widget method
        // called afterwards that touches them will throw NullPointerException.
        target.mHotCommentView = null;
        target.mCommentView = null;
        target.mTvCommentName = null;
        target.mTvCommentName33 = null;
        target.mTvCommentContent = null;
        target.mTvCommentName1 = null;
        target.mTvCommentName11 = null;
        target.mTvCommentContent1 = null;
        target.mTvCommentName2 = null;
        target.mTvCommentName22 = null;
        target.mTvCommentContent2 = null;
        target.mUniversalView = null;
        target.mSendCommendView = null;
        target.mEmoji = null;
    }
}

/*
 * Binds the widget's five views to its fields after the base class has bound its own views, and
 * clears them again on unbind. The constructor looks each view up by id in the source view and
 * casts it. Utils.findRequiredViewAsType fails when an id is missing or has the wrong type.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailQuestionHeaderMorePicFoldWidget_ViewBinding extends BaseDetailQuestionView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private DetailQuestionHeaderMorePicFoldWidget target;

    @UiThread
    public DetailQuestionHeaderMorePicFoldWidget_ViewBinding(DetailQuestionHeaderMorePicFoldWidget target) {
        // When the widget itself holds the inflated layout, it is also the source the views are
        // looked up in.
        this(target, target);
    }

    @UiThread
    public DetailQuestionHeaderMorePicFoldWidget_ViewBinding(DetailQuestionHeaderMorePicFoldWidget target, View source) {
        super(target, source);

        this.target = target;

        target.layout_fold_root = Utils.findRequiredViewAsType(source, R.id.layout_fold_root, "field 'layout_fold_root'", LinearLayout.class);
        target.mTvFoldName = Utils.findRequiredViewAsType(source, R.id.tv_fold_name, "field 'mTvFoldName'", TextView.class);
        target.mIvFold = Utils.findRequiredViewAsType(source, R.id.iv_fold_name, "field 'mIvFold'", ImageView.class);
        target.pRecommendDetailMorePicWidget = Utils.findRequiredViewAsType(source, R.id.recommend_more_pic, "field 'pRecommendDetailMorePicWidget'",
            RecommendDetailMorePicWidget.class);
        target.pRecommendDetailMorePicWidget2 = Utils.findRequiredViewAsType(source, R.id.recommend_more_pic2, "field 'pRecommendDetailMorePicWidget2'",
                RecommendDetailMorePicWidget.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind finds target already null and throws instead of clearing twice.
        DetailQuestionHeaderMorePicFoldWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.layout_fold_root = null;
            target.mTvFoldName = null;
            target.mIvFold = null;
            target.pRecommendDetailMorePicWidget = null;
            target.pRecommendDetailMorePicWidget2 = null;

            // Fields are cleared before super.unbind, so the base class releases its own bindings
            // last.
            super.unbind();
        }
    }
}

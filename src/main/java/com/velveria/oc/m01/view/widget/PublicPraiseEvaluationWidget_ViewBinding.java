/*
 * Connects PublicPraiseEvaluationWidget to its views. The constructor looks up each view by id
 * under a source view and stores it in the matching widget field, and unbind clears those fields
 * again. ButterKnife.bind in the widget's initView creates this object with the widget as both
 * target and source. A required view that is absent or of the wrong type makes the lookup fail, so
 * the widget's layout must contain all eight ids.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class PublicPraiseEvaluationWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PublicPraiseEvaluationWidget target;

    @UiThread
    public PublicPraiseEvaluationWidget_ViewBinding(PublicPraiseEvaluationWidget target) {
        // The widget is its own search root, because its layout was inflated into it.
        this(target, target);
    }

    @UiThread
    public PublicPraiseEvaluationWidget_ViewBinding(PublicPraiseEvaluationWidget target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view cannot be found.
        target.mRcPic1 = Utils.findRequiredViewAsType(source, R.id.rc_pic1, "field 'mRcPic1'", RCRelativeLayout.class);
        target.mRcPic2 = Utils.findRequiredViewAsType(source, R.id.rc_pic2, "field 'mRcPic2'", RCRelativeLayout.class);
        target.mRcPic3 = Utils.findRequiredViewAsType(source, R.id.rc_pic3, "field 'mRcPic3'", RCRelativeLayout.class);
        target.mLLEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'mLLEvaluation'", LinearLayout.class);
        target.mLLImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLLImage'", LinearLayout.class);
        target.mIVPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIVPic1'", ImageView.class);
        target.mIVPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mIVPic2'", ImageView.class);
        target.mIVPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mIVPic3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PublicPraiseEvaluationWidget target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the widget's view fields are null, so its methods that touch them must not
        // run.
        target.mRcPic1 = null;
        target.mRcPic2 = null;
        target.mRcPic3 = null;
        target.mLLEvaluation = null;
        target.mLLImage = null;
        target.mIVPic1 = null;
        target.mIVPic2 = null;
        target.mIVPic3 = null;
    }
}

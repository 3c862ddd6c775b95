/*
 * Connects TitleSlideWidget's @BindView fields to the views in its layout and clears them on
 * unbind. Each lookup throws if the id is missing or has the wrong type, so the constructor leaves
 * every field non-null. unbind nulls the target reference and all fields, and a second call throws
 * IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class TitleSlideWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleSlideWidget target;

    /**
     * Searches the widget itself for the views.
     */
    @Keep2
    public TitleSlideWidget_ViewBinding(TitleSlideWidget target) {
        this(target, target);
    }

    @Keep2
    public TitleSlideWidget_ViewBinding(TitleSlideWidget target, View source) {
        this.target = target;

        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'mIvMore'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlBackBlack = Utils.findRequiredViewAsType(source, R.id.rl_back_black, "field 'mRlBackBlack'", RelativeLayout.class);
        target.mRlSlide = Utils.findRequiredViewAsType(source, R.id.rl_stop_slide, "field 'mRlSlide'", RelativeLayout.class);
        target.mFlLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'mFlLeft'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 5008326, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        TitleSlideWidget target = this.target;
        // Guards against clearing twice. The widget's methods that use these fields, such as
        // setTitle, do not check for null afterwards.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvMore = null;
        target.mTvTitle = null;
        target.mRlBackBlack = null;
        target.mRlSlide = null;
        target.mFlLeft = null;
    }
}

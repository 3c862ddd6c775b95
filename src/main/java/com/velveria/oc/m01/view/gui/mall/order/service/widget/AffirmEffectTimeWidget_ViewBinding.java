/*
 * Finds six views of the effect-time row, namely texts, an arrow image and their containers, and
 * stores them in the widget's fields; unbind nulls all six. Every lookup is required, so the
 * inflated layout must hold each id with a matching view class, or the constructor throws partway
 * through.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of AffirmEffectTimeWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmEffectTimeWidget_ViewBinding implements Unbinder {
    private AffirmEffectTimeWidget target;

    /**
     * Construct on the main thread, where the view tree may be read.
     */
    @UiThread
    public AffirmEffectTimeWidget_ViewBinding(final AffirmEffectTimeWidget target, View source) {
        this.target = target;
        target.mTvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'mTvEffectTime'", TextView.class);
        // The arrow must be an ImageView or a subclass of it, because findRequiredViewAsType casts
        // and throws on any other class.
        target.mIvEffectArrow = Utils.findRequiredViewAsType(source, R.id.iv_effect_arrow, "field 'mIvEffectArrow'", ImageView.class);
        target.mLlEffectTime = Utils.findRequiredViewAsType(source, R.id.ll_effect_time, "field 'mLlEffectTime'", LinearLayout.class);
        target.mTvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'mTvTimeOrder'", TextView.class);
        target.mTvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'mTvLeftName'", TextView.class);
        target.mReEffect = Utils.findRequiredViewAsType(source, R.id.re_effect, "field 'mReEffect'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmEffectTimeWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw "Bindings already cleared." rather
        // than null the fields twice.
        this.target = null;
        target.mTvEffectTime = null;
        target.mIvEffectArrow = null;
        target.mLlEffectTime = null;
        target.mTvTimeOrder = null;
        target.mTvLeftName = null;
        target.mReEffect = null;
    }
}

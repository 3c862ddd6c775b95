/*
 * Finds seven views of the car list row under the source root, writes them into the widget's
 * fields, and clears all seven on unbind. The constructor stores the target first, so unbind can
 * tell a live binding from a spent one. Calling unbind a second time throws instead of clearing
 * again.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AffirmCarListInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmCarListInfoWidget_ViewBinding implements Unbinder {
    private AffirmCarListInfoWidget target;

    @UiThread
    public AffirmCarListInfoWidget_ViewBinding(final AffirmCarListInfoWidget target, View source) {
        this.target = target;
        // The image is looked up as the library's UniversalView type, so a view of any other class
        // at this id fails the class check and throws.
        target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", UniversalView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
        target.mIvAffirmArrow = Utils.findRequiredViewAsType(source, R.id.iv_affirm_arrow, "field 'mIvAffirmArrow'", ImageView.class);
        // Both the have-car and no-car layouts are required lookups, so the layout must contain
        // both ids.
        target.mRlHaveCar = Utils.findRequiredViewAsType(source, R.id.rl_have_car, "field 'mRlHaveCar'", RelativeLayout.class);
        target.mRlUnHaveCar = Utils.findRequiredViewAsType(source, R.id.rl_un_have_car, "field 'mRlUnHaveCar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmCarListInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's own reference is cleared before the fields, which marks the binding as
        // spent for any later unbind call.
        this.target = null;
        target.mIvCarImg = null;
        target.mTvName = null;
        target.mTvNum = null;
        target.mLlRoot = null;
        target.mIvAffirmArrow = null;
        target.mRlHaveCar = null;
        target.mRlUnHaveCar = null;
    }
}

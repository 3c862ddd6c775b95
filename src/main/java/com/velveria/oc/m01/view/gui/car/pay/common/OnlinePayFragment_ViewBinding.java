/*
 * Binds the single channel list field under the given root and fails at construction if that id is
 * missing or is not a LinearLayout. unbind sets the field back to null and can run only once.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Finds OnlinePayFragment's channel list by id; unbind clears it.
 */
public class OnlinePayFragment_ViewBinding implements Unbinder {
    private OnlinePayFragment target;

    @UiThread
    public OnlinePayFragment_ViewBinding(OnlinePayFragment target, View source) {
        this.target = target;
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llPayType = null;
    }
}

/*
 * A LoadingButton whose setInBlackList switches between two looks: true shows the remove label in
 * primary text colour on the already-attention shape, and false shows the make_black label in
 * white on the add-attention shape.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * Module:   BlackListButton
 * <p>
 * 加入黑名单的Btn
 */
public class BlackListButton extends LoadingButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlackListButton(Context context) {
        super(context);
    }

    public BlackListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInBlackList(boolean isInblackList) {
        // The boolean is passed to the proxy boxed as a Byte of 1 or 0; when the result reports
        // isSupported the method returns at once and none of the restyling runs.
        if (PatchProxy.proxy(new Object[]{new Byte(isInblackList ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5010588, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // stopLoading() runs on every call that the proxy check does not stop, before either branch.
        stopLoading();
        if (isInblackList) {
            setBackground(getResources().getDrawable(R.drawable.shape_already_attention));
            setTextColor(getResources().getColor(R.color.comm_text_primary));
            setText(getResources().getString(R.string.remove));
        } else {
            setBackground(getResources().getDrawable(R.drawable.shape_add_attention));
            setTextColor(getResources().getColor(R.color.white));
            setText(getResources().getString(R.string.make_black));
        }
    }
}

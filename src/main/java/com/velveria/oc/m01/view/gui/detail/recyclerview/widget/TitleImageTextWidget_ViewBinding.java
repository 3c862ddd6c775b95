/*
 * Connects TitleImageTextWidget's @BindView fields to the views in its inflated layout and later
 * clears them. The constructors look up each id in source, check its type and assign the field.
 * unbind drops the widget reference and nulls every field, and it can succeed only once per
 * instance.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class TitleImageTextWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleImageTextWidget target;

    /**
     * Searches the widget itself for the views.
     */
    @Keep2
    public TitleImageTextWidget_ViewBinding(TitleImageTextWidget target) {
        this(target, target);
    }

    @Keep2
    public TitleImageTextWidget_ViewBinding(TitleImageTextWidget target, View source) {
        this.target = target;

        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mFlBack = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'mFlBack'", FrameLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'mIvBack'", ImageView.class);
        target.mIvDetailAvatar = Utils.findRequiredViewAsType(source, R.id.iv_detail_avatar, "field 'mIvDetailAvatar'", UniversalView.class);
        target.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvNickName'", TextView.class);
        target.mIvOneFlag = Utils.findRequiredViewAsType(source, R.id.iv_one_flag, "field 'mIvOneFlag'", ImageView.class);
        target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 5008320, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        TitleImageTextWidget target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Afterwards the widget's view fields are null. Its setCollectVisible and setMoreVisible
        // check for that, but its other methods do not.
        target.mLayoutTitle = null;
        target.mFlBack = null;
        target.mIvBack = null;
        target.mIvDetailAvatar = null;
        target.mRlUser = null;
        target.mTvNickName = null;
        target.mIvOneFlag = null;
        target.mIvFlag = null;
        target.mIvMore = null;
        target.mIvCollect = null;
    }
}

/*
 * Binds the inviter check page: eleven fields are looked up in source and stored on the activity,
 * and taps on the verify button go to the activity's onClick. Every lookup is required, so a
 * missing or mistyped view stops binding with an IllegalStateException naming the field.
 */
package com.velveria.oc.m01.view.gui.mall.order.invite;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;

/**
 * Binds the views and click handlers of VerifyInviterInfoActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class VerifyInviterInfoActivity_ViewBinding implements Unbinder {
    private VerifyInviterInfoActivity target;
    /**
     * The button is kept here rather than on the target, so unbind can take its listener off
     * again.
     */
    private View viewtv_do_verify_inviter;

    @UiThread
    public VerifyInviterInfoActivity_ViewBinding(final VerifyInviterInfoActivity target, View source) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(source, R2.id.i_c_toolbar, "field 'mToolBar'", AmToolBar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R2.id.is_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R2.id.is_gender, "field 'ivGender'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R2.id.is_nickname, "field 'tvNickName'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R2.id.is_realName, "field 'tvRealName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R2.id.is_mobile, "field 'tvMobile'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R2.id.tv_inviter_tip, "field 'tvTip'", TextView.class);
        target.mLLName = Utils.findRequiredViewAsType(source, R2.id.ll_name, "field 'mLLName'", LinearLayout.class);
        target.mLLLabel = Utils.findRequiredViewAsType(source, R2.id.ll_label, "field 'mLLLabel'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R2.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.mLabelWidget = Utils.findRequiredViewAsType(source, R2.id.label_widget, "field 'mLabelWidget'", LabelWidget.class);
        // The description names onClick, the method this view feeds, and appears in the error
        // raised when the id is missing.
        viewtv_do_verify_inviter = Utils.findRequiredView(source, R2.id.tv_do_verify_inviter, "method 'onClick'");
        // The debouncing listener ignores further taps until a re-enable it posts to the main
        // thread runs, so a quick double tap reaches onClick only once.
        viewtv_do_verify_inviter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyInviterInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a second unbind throws instead of running again.
        this.target = null;
        target.mToolBar = null;
        target.ivAvatar = null;
        target.ivGender = null;
        target.tvNickName = null;
        target.tvRealName = null;
        target.tvMobile = null;
        target.tvTip = null;
        target.mLLName = null;
        target.mLLLabel = null;
        target.loadingView = null;
        target.mLabelWidget = null;
        // The listener holds the activity, so removing it keeps the button from reaching the
        // activity after unbind.
        viewtv_do_verify_inviter.setOnClickListener(null);
        viewtv_do_verify_inviter = null;
    }
}

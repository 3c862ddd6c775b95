/*
 * Connects PushMsgSettingActivity's fields to views in its inflated layout, routes taps on one row
 * to the activity, and reverses both in unbind. The constructor looks up each required id in
 * source and writes the view into the matching activity field, so the activity can use those
 * fields only once this binding exists. unbind nulls every field, detaches the row's listener and
 * may run only once.
 */
package com.velveria.oc.m01.view.gui.push;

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
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

/**
 * Binds the views and click handlers of PushMsgSettingActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class PushMsgSettingActivity_ViewBinding implements Unbinder {
    private PushMsgSettingActivity target;
    /**
     * The clickable receive-content row, kept here only so unbind can detach its listener; it is
     * not written into any activity field.
     */
    private View viewrv_push_msg_setting_receive_content;

    @UiThread
    public PushMsgSettingActivity_ViewBinding(final PushMsgSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // class, so a layout missing any of these ids fails here rather than later with a null
        // field; the quoted text only names the field in that error.
        target.tbSetting = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'tbSetting'", AmToolBar.class);
        target.mTvRightArrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow, "field 'mTvRightArrow'", TextView.class);
        target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mLlOpened = Utils.findRequiredViewAsType(source, R.id.ll_opened, "field 'mLlOpened'", LinearLayout.class);
        target.mLlUnopened = Utils.findRequiredViewAsType(source, R.id.ll_unopened, "field 'mLlUnopened'", LinearLayout.class);
        // The seven InteractiveMsgSwitchView switches are looked up the same way; the class
        // resolves from this package, as it is not imported.
        target.mScNotificationMessage = Utils.findRequiredViewAsType(source, R.id.sc_notification_message, "field 'mScNotificationMessage'", InteractiveMsgSwitchView.class);
        target.mScAttentionMessage = Utils.findRequiredViewAsType(source, R.id.sc_attention_message, "field 'mScAttentionMessage'", InteractiveMsgSwitchView.class);
        target.mScPrivateMessage = Utils.findRequiredViewAsType(source, R.id.sc_private_message, "field 'mScPrivateMessage'", InteractiveMsgSwitchView.class);
        target.mScVehicleInformation = Utils.findRequiredViewAsType(source, R.id.sc_vehicle_information, "field 'mScVehicleInformation'", InteractiveMsgSwitchView.class);
        target.mScComment = Utils.findRequiredViewAsType(source, R.id.sc_comment, "field 'mScComment'", InteractiveMsgSwitchView.class);
        target.mScApplaud = Utils.findRequiredViewAsType(source, R.id.sc_applaud, "field 'mScApplaud'", InteractiveMsgSwitchView.class);
        target.mScStationNewMessage = Utils.findRequiredViewAsType(source, R.id.sc_station_new_msg, "field 'mScStationNewMessage'", InteractiveMsgSwitchView.class);
        // A plain View lookup without a type, since only a listener is attached to it.
        viewrv_push_msg_setting_receive_content = Utils.findRequiredView(source, R.id.rv_push_msg_setting_receive_content, "method 'onViewClicked'");
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a fast double tap does not call onViewClicked twice.
        viewrv_push_msg_setting_receive_content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so the activity's handler can tell which view
                // fired.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushMsgSettingActivity target = this.target;
        // A second unbind throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes any later unbind hit the check above.
        this.target = null;
        target.tbSetting = null;
        target.mTvRightArrow = null;
        target.mIvRightArrow = null;
        target.mLoadingView = null;
        target.mLlOpened = null;
        target.mLlUnopened = null;
        target.mScNotificationMessage = null;
        target.mScAttentionMessage = null;
        target.mScPrivateMessage = null;
        target.mScVehicleInformation = null;
        target.mScComment = null;
        target.mScApplaud = null;
        target.mScStationNewMessage = null;
        // Detaching the listener drops the anonymous class's reference to target, so the released
        // activity is no longer reachable through the row.
        viewrv_push_msg_setting_receive_content.setOnClickListener(null);
        viewrv_push_msg_setting_receive_content = null;
    }
}

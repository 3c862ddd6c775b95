/*
 * Holds typed references to the views of the activity_push_msg_setting layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes the new view to bind. bind checks fourteen
 * child ids in a fixed order and constructs the instance only when every one is found; otherwise
 * it throws with the name of the first missing id. The one-argument inflate delegates to the
 * three-argument form with no parent. Each of the three factories first consults PatchProxy and
 * returns its result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.push.InteractiveMsgSwitchView;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PushMsgSettingActivityBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; it is public and non-final,
     * so it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final IconFontImageView ivRightArrow;
    @NonNull
    public final LoadingView ldMsgSetting;
    @NonNull
    public final LinearLayout llOpened;
    @NonNull
    public final LinearLayout llUnopened;
    /**
     * Typed as RelativeLayout to match the cast in bind; if the layout used a different view class
     * for this id, that cast would throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout rvPushMsgSettingReceiveContent;
    /**
     * Seven InteractiveMsgSwitchView fields follow, one per switch id in the layout, and bind
     * requires every one of them.
     */
    @NonNull
    public final InteractiveMsgSwitchView scApplaud;
    @NonNull
    public final InteractiveMsgSwitchView scAttentionMessage;
    @NonNull
    public final InteractiveMsgSwitchView scComment;
    @NonNull
    public final InteractiveMsgSwitchView scNotificationMessage;
    @NonNull
    public final InteractiveMsgSwitchView scPrivateMessage;
    @NonNull
    public final InteractiveMsgSwitchView scStationNewMessage;
    @NonNull
    public final InteractiveMsgSwitchView scVehicleInformation;
    @NonNull
    public final AmToolBar tbSetting;
    @NonNull
    public final TextView tvRightArrow;

    /**
     * Called only from bind, with arguments in field order; swapping two of the same-typed switch
     * arguments would still compile but wire the wrong switch to a field.
     */
    private PushMsgSettingActivityBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivRightArrow, @NonNull LoadingView ldMsgSetting, @NonNull LinearLayout llOpened, @NonNull LinearLayout llUnopened, @NonNull RelativeLayout rvPushMsgSettingReceiveContent, @NonNull InteractiveMsgSwitchView scApplaud, @NonNull InteractiveMsgSwitchView scAttentionMessage, @NonNull InteractiveMsgSwitchView scComment, @NonNull InteractiveMsgSwitchView scNotificationMessage, @NonNull InteractiveMsgSwitchView scPrivateMessage, @NonNull InteractiveMsgSwitchView scStationNewMessage, @NonNull InteractiveMsgSwitchView scVehicleInformation, @NonNull AmToolBar tbSetting, @NonNull TextView tvRightArrow) {
        this.rootView = rootView;
        this.ivRightArrow = ivRightArrow;
        this.ldMsgSetting = ldMsgSetting;
        this.llOpened = llOpened;
        this.llUnopened = llUnopened;
        this.rvPushMsgSettingReceiveContent = rvPushMsgSettingReceiveContent;
        this.scApplaud = scApplaud;
        this.scAttentionMessage = scAttentionMessage;
        this.scComment = scComment;
        this.scNotificationMessage = scNotificationMessage;
        this.scPrivateMessage = scPrivateMessage;
        this.scStationNewMessage = scStationNewMessage;
        this.scVehicleInformation = scVehicleInformation;
        this.tbSetting = tbSetting;
        this.tvRightArrow = tvRightArrow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PushMsgSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // When isSupported is false, the call falls through to the three-argument overload with a
        // null parent and no attachment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5004402, new Class[]{LayoutInflater.class}, PushMsgSettingActivityBinding.class);
        if (result.isSupported) {
            return (PushMsgSettingActivityBinding) result.result;
        }
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PushMsgSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument array, while
        // the class array still declares Boolean.TYPE for that slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5004403, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PushMsgSettingActivityBinding.class);
        if (result.isSupported) {
            return (PushMsgSettingActivityBinding) result.result;
        }
        // attachToRoot is always false here, so a non-null viewGroup only supplies layout params
        // and the attach happens explicitly afterwards.
        View inflate = layoutInflater.inflate(R.layout.activity_push_msg_setting, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true the view is added as the last child of viewGroup before
            // bind runs, so viewGroup must be non-null in that case.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PushMsgSettingActivityBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5004404, new Class[]{View.class}, PushMsgSettingActivityBinding.class);
        if (result.isSupported) {
            return (PushMsgSettingActivityBinding) result.result;
        }
        // Each step sets id before searching, so at the throw below id identifies the failed
        // lookup; the chain stops at the first null and later ids are never checked.
        int id = R.id.iv_right_arrow;
        IconFontImageView ivRightArrow = (IconFontImageView) ViewBindings.findChildViewById(view, id);
        if (ivRightArrow != null) {
            id = R.id.ld_msg_setting;
            LoadingView ldMsgSetting = (LoadingView) ViewBindings.findChildViewById(view, id);
            if (ldMsgSetting != null) {
                id = R.id.ll_opened;
                LinearLayout llOpened = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llOpened != null) {
                    id = R.id.ll_unopened;
                    LinearLayout llUnopened = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llUnopened != null) {
                        id = R.id.rv_push_msg_setting_receive_content;
                        RelativeLayout rvPushMsgSettingReceiveContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (rvPushMsgSettingReceiveContent != null) {
                            id = R.id.sc_applaud;
                            InteractiveMsgSwitchView scApplaud = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                            if (scApplaud != null) {
                                id = R.id.sc_attention_message;
                                InteractiveMsgSwitchView scAttentionMessage = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                if (scAttentionMessage != null) {
                                    id = R.id.sc_comment;
                                    InteractiveMsgSwitchView scComment = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                    if (scComment != null) {
                                        id = R.id.sc_notification_message;
                                        InteractiveMsgSwitchView scNotificationMessage = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                        if (scNotificationMessage != null) {
                                            id = R.id.sc_private_message;
                                            InteractiveMsgSwitchView scPrivateMessage = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                            if (scPrivateMessage != null) {
                                                id = R.id.sc_station_new_message;
                                                InteractiveMsgSwitchView scStationNewMessage = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                                if (scStationNewMessage != null) {
                                                    id = R.id.sc_vehicle_information;
                                                    InteractiveMsgSwitchView scVehicleInformation = (InteractiveMsgSwitchView) ViewBindings.findChildViewById(view, id);
                                                    if (scVehicleInformation != null) {
                                                        id = R.id.tb_setting;
                                                        // tb_setting and tv_right_arrow are checked after
                                                        // all seven switches, so a missing toolbar is
                                                        // reported only after every switch has been found.
                                                        AmToolBar tbSetting = (AmToolBar) ViewBindings.findChildViewById(view, id);
                                                        if (tbSetting != null) {
                                                            id = R.id.tv_right_arrow;
                                                            TextView tvRightArrow = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvRightArrow != null) {
                                                                // The root is cast to RelativeLayout only here, so a
                                                                // root of another class throws ClassCastException
                                                                // even after all fourteen children are found.
                                                                return new PushMsgSettingActivityBinding((RelativeLayout) view, ivRightArrow, ldMsgSetting, llOpened, llUnopened, rvPushMsgSettingReceiveContent, scApplaud, scAttentionMessage, scComment, scNotificationMessage, scPrivateMessage, scStationNewMessage, scVehicleInformation, tbSetting, tvRightArrow);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first eight lookups succeed and sc_notification_message is missing, id
        // equals R.id.sc_notification_message and the message ends with that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

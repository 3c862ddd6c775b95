/*
 * Wraps the order inviter info layout in a typed object that holds direct, non-null references to
 * its avatar, name, phone, tip, remind, modify and delete views. Callers enter through the
 * one-argument inflate, the three-argument inflate, or bind on an existing view. Both inflate
 * methods end in bind, which looks up every child by ID and builds the instance through the
 * private constructor. Each public static method first offers its arguments to PatchProxy.proxy,
 * and a supported result is returned in place of the normal path.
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

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class InviterInfoWidgetBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UniversalView inviterAvatar;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final TextView tvInviteDelete;

    @NonNull
    public final TextView tvInviteModify;

    @NonNull
    public final EllipsizeTextView tvInviterNickName;

    @NonNull
    public final TextView tvInviterRealName;

    @NonNull
    public final TextView tvInviterRemind;

    @NonNull
    public final TextView tvInviterTip;

    @NonNull
    public final TextView tvPhoneNum;

    /**
     * Private, so instances only come from bind, which passes views it has already null-checked.
     * The ivInviterAvatar argument is stored as inviterAvatar.
     */
    private InviterInfoWidgetBinding(@NonNull LinearLayout rootView,
            @NonNull UniversalView ivInviterAvatar, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlDelete,
            @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvInviteDelete,
            @NonNull TextView tvInviteModify, @NonNull EllipsizeTextView tvInviterNickName,
            @NonNull TextView tvInviterRealName, @NonNull TextView tvInviterRemind,
            @NonNull TextView tvInviterTip, @NonNull TextView tvPhoneNum) {
        this.rootView = rootView;
        this.inviterAvatar = ivInviterAvatar;
        this.llRoot = llRoot;
        this.llUserInfo = llUserInfo;
        this.rlDelete = rlDelete;
        this.rlUserInfo = rlUserInfo;
        this.tvInviteDelete = tvInviteDelete;
        this.tvInviteModify = tvInviteModify;
        this.tvInviterNickName = tvInviterNickName;
        this.tvInviterRealName = tvInviterRealName;
        this.tvInviterRemind = tvInviterRemind;
        this.tvInviterTip = tvInviterTip;
        this.tvPhoneNum = tvPhoneNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviterInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result reports isSupported, its result is cast and returned and the
        // inflate below is skipped; otherwise the normal path runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005695, new Class[]{LayoutInflater.class}, InviterInfoWidgetBinding.class);
        if (result.isSupported) {
            return (InviterInfoWidgetBinding) result.result;
        }
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviterInfoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005696, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, InviterInfoWidgetBinding.class);
        if (result.isSupported) {
            return (InviterInfoWidgetBinding) result.result;
        }
        // Inflating with attach set to false makes the call return the layout root itself, which
        // bind needs. Passing parent still lets the inflater build layout params for the root.
        // Adding the view by hand when attachToParent is true needs a non-null parent; with a null
        // parent, addView throws.
        View root = inflater.inflate(R.layout.layout_order_inviter_info_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviterInfoWidgetBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005697, new Class[]{View.class}, InviterInfoWidgetBinding.class);
        if (result.isSupported) {
            return (InviterInfoWidgetBinding) result.result;
        }
        // i always holds the ID of the lookup in progress. Each lookup is nested inside the
        // previous null check, so the first missing view ends the chain with i still naming it.
        // For example, if rl_delete is absent, i equals R.id.rl_delete when the exception is
        // built.
        int i = R.id.iv_inviter_avatar;
        // findChildViewById searches only the views below rootView, and its generic return type
        // casts to the variable's type. A view of the wrong class therefore fails with
        // ClassCastException here rather than reaching the constructor.
        UniversalView inviterAvatar = ViewBindings.findChildViewById(rootView, i);
        if (inviterAvatar != null) {
            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before any later child is searched.
            LinearLayout llRoot = (LinearLayout) rootView;
            i = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, i);
            if (llUserInfo != null) {
                i = R.id.rl_delete;
                RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, i);
                if (rlDelete != null) {
                    i = R.id.rl_user_info;
                    RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, i);
                    if (rlUserInfo != null) {
                        i = R.id.tv_invite_delete;
                        TextView tvInviteDelete = ViewBindings.findChildViewById(rootView, i);
                        if (tvInviteDelete != null) {
                            i = R.id.tv_invite_modify;
                            TextView tvInviteModify = ViewBindings.findChildViewById(rootView, i);
                            if (tvInviteModify != null) {
                                i = R.id.tv_inviter_nick_name;
                                EllipsizeTextView tvInviterNickName = ViewBindings.findChildViewById(rootView, i);
                                if (tvInviterNickName != null) {
                                    i = R.id.tv_inviter_real_name;
                                    TextView tvInviterRealName = ViewBindings.findChildViewById(rootView, i);
                                    if (tvInviterRealName != null) {
                                        i = R.id.tv_inviter_remind;
                                        TextView tvInviterRemind = ViewBindings.findChildViewById(rootView, i);
                                        if (tvInviterRemind != null) {
                                            i = R.id.tv_inviter_tip;
                                            TextView tvInviterTip = ViewBindings.findChildViewById(rootView, i);
                                            if (tvInviterTip != null) {
                                                i = R.id.tv_phone_num;
                                                TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, i);
                                                if (tvPhoneNum != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    return new InviterInfoWidgetBinding((LinearLayout) rootView, inviterAvatar,
                                                            llRoot, llUserInfo, rlDelete, rlUserInfo,
                                                            tvInviteDelete, tvInviteModify, tvInviterNickName,
                                                            tvInviterRealName, tvInviterRemind, tvInviterTip,
                                                            tvPhoneNum);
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
        // Reached only when a lookup returned null; the message adds the full resource name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

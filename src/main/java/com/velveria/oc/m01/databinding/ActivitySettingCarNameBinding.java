/*
 * Binds the car name setting layout, with a LinearLayout root, to a clear icon, a container
 * layout, a toolbar and the text input. inflate builds the view tree with the layout inflater and
 * passes it to bind, which finds each of the four children by ID and stores them with the root.
 * Before any of this, each static method asks PatchProxy.proxy whether to return a ready result
 * instead. bind fails with a NullPointerException naming the first ID it cannot find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySettingCarNameBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    /**
     * Found under R.id.iv_nick_clear; the field names differ from the IDs, so the lookups in bind
     * give the mapping.
     */
    @NonNull
    public final ImageView nickClearIcon;

    @NonNull
    public final RelativeLayout nicknameLayout;

    @NonNull
    public final AmToolBar toolBar;

    /**
     * An EditText even though its ID is tv_nick_names, so it accepts input rather than only
     * showing text.
     */
    @NonNull
    public final EditText nicknameInput;

    /**
     * Takes the children in lookup order and maps each to its renamed field, e.g. tbUsercenter
     * becomes toolBar.
     */
    private ActivitySettingCarNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNickClear,
            @NonNull RelativeLayout rvNickname, @NonNull AmToolBar tbUsercenter, @NonNull EditText tvNickNames) {
        this.root = rootView;
        this.nickClearIcon = ivNickClear;
        this.nicknameLayout = rvNickname;
        this.toolBar = tbUsercenter;
        this.nicknameInput = tvNickNames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingCarNameBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004462, new Class[]{LayoutInflater.class}, ActivitySettingCarNameBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySettingCarNameBinding)proxyResult.result;
        } else {
            // Equivalent to inflating with no parent and no attaching.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivitySettingCarNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004463, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySettingCarNameBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySettingCarNameBinding)proxyResult.result;
        } else {
            // Inflates unattached so the returned view is the layout root that bind needs;
            // attaching, if asked, is done separately below.
            View root = inflater.inflate(R.layout.activity_setting_car_name, parent, false);
            if (attachToParent) {
                // Needs a non-null parent whenever attachToParent is true.
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @NonNull
    public static ActivitySettingCarNameBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004464, new Class[]{View.class}, ActivitySettingCarNameBinding.class);
        // Tracks the ID of the current lookup so a failure reports the exact missing view.
        int id;
        if (proxyResult.isSupported) {
            return (ActivitySettingCarNameBinding)proxyResult.result;
        } else {
            // Four lookups run in sequence and any null skips the rest; e.g. if rv_nickname is
            // absent, tb_usercenter and tv_nick_names are not searched.
            id = R.id.iv_nick_clear;
            ImageView ivNickClear = ViewBindings.findChildViewById(rootView, id);
            if (ivNickClear != null) {
                id = R.id.rv_nickname;
                RelativeLayout rvNickname = ViewBindings.findChildViewById(rootView, id);
                if (rvNickname != null) {
                    id = R.id.tb_usercenter;
                    AmToolBar tbUsercenter = ViewBindings.findChildViewById(rootView, id);
                    if (tbUsercenter != null) {
                        id = R.id.tv_nick_names;
                        EditText tvNickNames = ViewBindings.findChildViewById(rootView, id);
                        if (tvNickNames != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            ActivitySettingCarNameBinding binding = new ActivitySettingCarNameBinding((LinearLayout)rootView, ivNickClear, rvNickname, tbUsercenter, tvNickNames);
                            return binding;
                        }
                    }
                }
            }

            // id here is the first ID whose lookup returned null, so the message names exactly
            // that view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}

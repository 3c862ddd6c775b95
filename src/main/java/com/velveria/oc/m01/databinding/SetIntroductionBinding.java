/*
 * Binds a LinearLayout screen with a RelativeLayout container, a toolbar and an EditText to typed
 * fields. Callers use inflate, with or without a parent, or call bind on a root that is already
 * inflated. Both inflate overloads end in bind, which checks that every required child exists. A
 * missing child stops binding with a NullPointerException naming the first one not found, and no
 * partly filled binding is created. Each static method first lets PatchProxy, given the shared
 * changeQuickRedirect field, answer the call in its place.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SetIntroductionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.rv_nickname. If a view with that ID is not a RelativeLayout, the
     * assignment in bind throws ClassCastException, because the generic lookup's result is cast
     * there.
     */
    @NonNull
    public final RelativeLayout nicknameLayout;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final EditText nicknameText;

    private SetIntroductionBinding(@NonNull LinearLayout rootView,
                                   @NonNull RelativeLayout nicknameLayout,
                                   @NonNull AmToolBar toolBar,
                                   @NonNull EditText nicknameText) {
        this.rootView = rootView;
        this.nicknameLayout = nicknameLayout;
        this.toolBar = toolBar;
        this.nicknameText = nicknameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004453,
                new Class[]{LayoutInflater.class},
                SetIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (SetIntroductionBinding) proxyResult.result;
        }

        // No parent is given, so the inflated root's own layout parameters from the XML are not
        // applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetIntroductionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004454,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                SetIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (SetIntroductionBinding) proxyResult.result;
        }

        // The parent is used only to build layout parameters here; it is joined below, only if
        // attachToParent is true, so the inflated view, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_set_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SetIntroductionBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004455,
                new Class[]{View.class},
                SetIntroductionBinding.class);
        if (proxyResult.isSupported) {
            return (SetIntroductionBinding) proxyResult.result;
        }

        int id;
        // Lookups run in the order rv_nickname, tb_usercenter, tv_nick_names. The first null
        // result leaves id at that value and breaks out, so a missing tb_usercenter is reported
        // even if tv_nick_names is also missing.
        missingId:
        {
            id = R.id.rv_nickname;
            RelativeLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nicknameLayout != null) {
                id = R.id.tb_usercenter;
                AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
                if (toolBar != null) {
                    id = R.id.tv_nick_names;
                    EditText nicknameText = ViewBindings.findChildViewById(rootView, id);
                    if (nicknameText != null) {
                        // Expects the root to be a LinearLayout; any other root type throws
                        // ClassCastException here.
                        return new SetIntroductionBinding((LinearLayout) rootView, nicknameLayout,
                                toolBar, nicknameText);
                    }
                }
            }
            break missingId;
        }
        // The message carries the resource name of the ID that failed, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

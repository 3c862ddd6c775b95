/*
 * Binds the user name screen, a ConstraintLayout root holding an EditText, a toolbar and two
 * TextViews, to typed fields. Both inflate overloads end in bind: the one-argument form passes a
 * null parent, and the three-argument form inflates the layout and attaches it only when asked.
 * bind checks four children in a fixed order and throws a NullPointerException naming the first
 * one missing, so a returned binding always has every field set. Each static method first offers
 * its call to PatchProxy with the shared changeQuickRedirect field, and returns the proxy's result
 * whenever it is reported as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UserSetNameBinding implements ViewBinding {
    /**
     * Read by all three static methods and passed unchanged to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText avatarInput;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final TextView avatarLabel;

    @NonNull
    public final TextView saveButton;

    /**
     * Private, so bind is the only path to an instance, and it runs only once all four children
     * are found.
     */
    private UserSetNameBinding(@NonNull ConstraintLayout rootView,
                               @NonNull EditText avatarInput,
                               @NonNull AmToolBar toolBar,
                               @NonNull TextView avatarLabel,
                               @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.avatarInput = avatarInput;
        this.toolBar = toolBar;
        this.avatarLabel = avatarLabel;
        this.saveButton = saveButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSetNameBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004531,
                new Class[]{LayoutInflater.class},
                UserSetNameBinding.class);
        if (proxyResult.isSupported) {
            return (UserSetNameBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserSetNameBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The attachToParent flag travels in the argument array as a Byte of 1 or 0 while the type
        // array names Boolean.TYPE. The result is used only when isSupported is true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004532,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                UserSetNameBinding.class);
        if (proxyResult.isSupported) {
            return (UserSetNameBinding) proxyResult.result;
        }

        // Passing false as attachToRoot makes inflate return the layout's own root; the parent, if
        // any, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_user_setname, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static UserSetNameBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004533,
                new Class[]{View.class},
                UserSetNameBinding.class);
        if (proxyResult.isSupported) {
            return (UserSetNameBinding) proxyResult.result;
        }

        int id;
        // id tracks the current lookup, so a failure reports that ID. For example, if
        // et_set_avator, tb_user_set_name and tv_avator are found but tv_save is not, the
        // exception names R.id.tv_save.
        missingId:
        {
            id = R.id.et_set_avator;
            EditText avatarInput = ViewBindings.findChildViewById(rootView, id);
            if (avatarInput != null) {
                id = R.id.tb_user_set_name;
                AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
                if (toolBar != null) {
                    id = R.id.tv_avator;
                    TextView avatarLabel = ViewBindings.findChildViewById(rootView, id);
                    if (avatarLabel != null) {
                        id = R.id.tv_save;
                        TextView saveButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all four lookups have succeeded.
                            return new UserSetNameBinding((ConstraintLayout) rootView, avatarInput,
                                    toolBar, avatarLabel, saveButton);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only by breaking out of the block, since the success path returns inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

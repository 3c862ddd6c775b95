/*
 * Binds the view tree of pop_packed_button_more, a RelativeLayout root, to the RecyclerView it
 * contains. The inflate methods create that tree and pass it to bind, which requires
 * rcl_packed_btn to exist below the root and throws otherwise. Before doing any work, each static
 * method asks PatchProxy.proxy and returns its result when the proxy reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PackedButtonMoreBinding implements ViewBinding {
    /**
     * This is passed as the redirect argument in all three proxy calls below; this class never
     * writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is set only through bind after a successful lookup, so it is non-null for every
     * instance.
     */
    @NonNull
    public final RecyclerView rclPackedBtn;

    private PackedButtonMoreBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rclPackedBtn) {
        this.rootView = rootView;
        this.rclPackedBtn = rclPackedBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackedButtonMoreBinding bind(@NonNull View rootView) {
        // A supported proxy result is returned as-is, skipping the lookup and the type checks
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005888, new Class[]{View.class}, PackedButtonMoreBinding.class);
        if (proxy.isSupported) {
            return (PackedButtonMoreBinding) proxy.result;
        }
        int id;
        id = R.id.rcl_packed_btn;
      // The search covers the root's children and their subtrees only. If no view carries
      // rcl_packed_btn, the exception message names that id.
      RecyclerView rclPackedBtn = ViewBindings.findChildViewById(rootView, id);
      if (rclPackedBtn == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The root must be a RelativeLayout; another root type fails here with ClassCastException.
      return new PackedButtonMoreBinding((RelativeLayout) rootView, rclPackedBtn);
    }

    @NonNull
    public static PackedButtonMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005886, new Class[]{LayoutInflater.class}, PackedButtonMoreBinding.class);
        if (proxy.isSupported) {
            return (PackedButtonMoreBinding) proxy.result;
        }
        // This passes a null parent and false, so no container supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackedButtonMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005887, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PackedButtonMoreBinding.class);
        if (proxy.isSupported) {
            return (PackedButtonMoreBinding) proxy.result;
        }
        // attachToRoot is false so that the returned view is the layout root and not the parent.
        // The later addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_packed_button_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the LinearLayout root of R.layout.item_more_pic to three typed children: a UniversalView
 * image, an RCRelativeLayout container and a count TextView. inflate goes through
 * inflateWithParent to bind, which finds the children by id in order and throws naming the first
 * one that is absent. Each static entry returns PatchProxy's result instead when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMorePicBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final UniversalView ivMorePic;
    @NonNull
    public final RCRelativeLayout rlOnePicRoot;
    /**
     * The LinearLayout given to bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCount;

    private ItemMorePicBinding(@NonNull LinearLayout rootView, @NonNull UniversalView ivMorePic, @NonNull RCRelativeLayout rlOnePicRoot, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivMorePic = ivMorePic;
        this.rlOnePicRoot = rlOnePicRoot;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMorePicBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005217, new Class[]{LayoutInflater.class}, ItemMorePicBinding.class);
        if (proxy.isSupported) {
            return (ItemMorePicBinding) proxy.result;
        }
        // A null parent with attach false leaves the new root unattached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemMorePicBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005218, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMorePicBinding.class);
        if (proxy.isSupported) {
            return (ItemMorePicBinding) proxy.result;
        }
        View root = inflater.inflate(R.layout.item_more_pic, parent, false);
        // When attachToParent is true, parent must be non-null or this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMorePicBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005219, new Class[]{View.class}, ItemMorePicBinding.class);
        if (proxy.isSupported) {
            return (ItemMorePicBinding) proxy.result;
        }
        // id follows each lookup; for example, if iv_more_pic is found but rl_one_pic_root is not,
        // id stays R.id.rl_one_pic_root, tv_count is never searched, and the message below names
        // rl_one_pic_root.
        int id = R.id.iv_more_pic;
        UniversalView ivMorePic = (UniversalView) ViewBindings.findChildViewById(view, id);
        if (ivMorePic != null) {
            id = R.id.rl_one_pic_root;
            RCRelativeLayout rlOnePicRoot = (RCRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlOnePicRoot != null) {
                id = R.id.tv_count;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCount != null) {
                    // Reached only when all three views exist; view must be a LinearLayout or the
                    // cast throws ClassCastException.
                    return new ItemMorePicBinding((LinearLayout) view, ivMorePic, rlOnePicRoot, tvCount);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

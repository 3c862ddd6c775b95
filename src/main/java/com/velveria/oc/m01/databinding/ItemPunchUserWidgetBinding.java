/*
 * Holds the views of a punch user widget layout under a RelativeLayout root: an arrow icon, an
 * overlapping image view, a number row, an inner RelativeLayout and a count text. bind resolves
 * them by id in a fixed order and builds the binding only when all five exist; otherwise it throws
 * and names the first one missing. The inflate methods inflate the layout and then call bind. Each
 * public static method lets PatchProxy return a result before its own code runs.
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

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.location.widget.ImageOverlapView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPunchUserWidgetBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontImageView ivUserArrow;
    /**
     * bind casts the view with id ll_user to ImageOverlapView. The layout must declare that type
     * for this id, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageOverlapView llUser;
    @NonNull
    public final LinearLayout llUserNumber;
    /**
     * Found by id under the root and stored apart from root, which is the view handed to bind.
     */
    @NonNull
    public final RelativeLayout rlPunchUser;
    @NonNull
    public final TextView tvPunchNumber;
    @NonNull
    private final RelativeLayout root;

    private ItemPunchUserWidgetBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivUserArrow, @NonNull ImageOverlapView llUser, @NonNull LinearLayout llUserNumber, @NonNull RelativeLayout rlPunchUser, @NonNull TextView tvPunchNumber) {
        this.root = rootView;
        this.ivUserArrow = ivUserArrow;
        this.llUser = llUser;
        this.llUserNumber = llUserNumber;
        this.rlPunchUser = rlPunchUser;
        this.tvPunchNumber = tvPunchNumber;
    }

    @NonNull
    public static ItemPunchUserWidgetBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005291, new Class[]{View.class}, ItemPunchUserWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchUserWidgetBinding) result.result;
        }
        // The lookup order is arrow, overlap view, number row, inner layout and count text. id
        // follows each step, so a missing count text, for example, leaves id at
        // R.id.tv_punch_number.
        int id = R.id.iv_user_arrow;
        IconFontImageView ivUserArrow = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivUserArrow != null) {
            id = R.id.ll_user;
            ImageOverlapView llUser = (ImageOverlapView) ViewBindings.findChildViewById(rootView, id);
            if (llUser != null) {
                id = R.id.ll_user_number;
                LinearLayout llUserNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llUserNumber != null) {
                    id = R.id.rl_punch_user;
                    RelativeLayout rlPunchUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlPunchUser != null) {
                        id = R.id.tv_punch_number;
                        TextView tvPunchNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPunchNumber != null) {
                            // The root is cast only after all five lookups succeed, and a root of
                            // another type throws ClassCastException here.
                            return new ItemPunchUserWidgetBinding((RelativeLayout) rootView, ivUserArrow, llUser, llUserNumber, rlPunchUser, tvPunchNumber);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the views after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPunchUserWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005289, new Class[]{LayoutInflater.class}, ItemPunchUserWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchUserWidgetBinding) result.result;
        }
        // Passes no parent and no attach.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemPunchUserWidgetBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005290, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPunchUserWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchUserWidgetBinding) result.result;
        }
        // With attachToRoot false, parent only provides layout params. The addView below attaches
        // the view when asked, and a non-null parent is then required.
        View root = inflater.inflate(R.layout.item_punch_user_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

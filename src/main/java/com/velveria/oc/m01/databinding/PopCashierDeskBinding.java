package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import f.l0_2;
import f.n0_2;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import q0.c_2;
import q0.d_2;

/**
 * View binding for {@code item_pop_cashier_desk}.
 */
public final class PopCashierDeskBinding implements c_2 {
    /**
     * Every PatchProxy.proxy call here receives this field. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final RelativeLayout root;

    @l0_2
    public final ImageView channelImage;

    @l0_2
    public final ImageView chooseImage;

    @l0_2
    public final TextView titleText;

    /**
     * The parameters keep the layout id names, but the fields differ. img_cashier_channel becomes
     * channelImage, img_cashier_choose becomes chooseImage, and tv_cashier_title becomes
     * titleText.
     */
    private PopCashierDeskBinding(@l0_2 RelativeLayout rootView,
            @l0_2 ImageView imgCashierChannel, @l0_2 ImageView imgCashierChoose,
            @l0_2 TextView tvCashierTitle) {
        this.root = rootView;
        this.channelImage = imgCashierChannel;
        this.chooseImage = imgCashierChoose;
        this.titleText = tvCashierTitle;
    }

    @Override
    @l0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @l0_2
    public static PopCashierDeskBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005277, new Class[]{LayoutInflater.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static PopCashierDeskBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005278, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        // The parent only supplies layout params here. Attaching happens below, so the returned
        // binding is rooted at the item, not the parent.
        View root = inflater.inflate(R.layout.item_pop_cashier_desk, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static PopCashierDeskBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005279, new Class[]{View.class}, PopCashierDeskBinding.class);
        if (proxyResult.isSupported) {
            return (PopCashierDeskBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        // The lookup order is channel, choose, title. The first null one is the id named in the
        // exception.
        missingId: {
            id = R.id.img_cashier_channel;
            ImageView imgCashierChannel = d_2.a(rootView, id);
            if (imgCashierChannel == null) {
                break missingId;
            }

            id = R.id.img_cashier_choose;
            ImageView imgCashierChoose = d_2.a(rootView, id);
            if (imgCashierChoose == null) {
                break missingId;
            }

            id = R.id.tv_cashier_title;
            TextView tvCashierTitle = d_2.a(rootView, id);
            if (tvCashierTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, only after all
            // three children are found.
            return new PopCashierDeskBinding((RelativeLayout) rootView, imgCashierChannel,
                    imgCashierChoose, tvCashierTitle);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Binds the pay order layout, whose root is a RelativeLayout, to eight typed child views: two
 * layouts, a loading view, a toolbar and four text views. inflate creates the view tree and passes
 * it to bind; bind can also be called on a tree inflated elsewhere. bind looks the children up one
 * by one and builds the instance only when all eight are found, otherwise it throws a
 * NullPointerException with the resource name of the first missing ID. Every static method first
 * offers its arguments to PatchProxy.proxy and returns the proxy result instead when isSupported
 * is set.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityPayOrderBinding implements ViewBinding {
    /**
     * Passed to PatchProxy.proxy by every static method here; its value is shared across all calls
     * of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout payTypeLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AmToolBar titleBar;

    @NonNull
    public final TextView bottomPayText;

    @NonNull
    public final TextView payTitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView remindText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the arguments follow the order of the lookups in bind.
     */
    private ActivityPayOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPayType,
            @NonNull LinearLayout llTitle, @NonNull LoadingView loadingView, @NonNull AmToolBar titleBar,
            @NonNull TextView tvBottomPay, @NonNull TextView tvPayTitle, @NonNull TextView tvPrice,
            @NonNull TextView tvRemind) {
        this.root = rootView;
        this.payTypeLayout = llPayType;
        this.titleLayout = llTitle;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.bottomPayText = tvBottomPay;
        this.payTitleText = tvPayTitle;
        this.priceText = tvPrice;
        this.remindText = tvRemind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004380, new Class[]{LayoutInflater.class}, ActivityPayOrderBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPayOrderBinding)proxyResult.result;
        } else {
            // Same as calling the three-argument overload with no parent, so the returned root has
            // no parent and no layout params from one.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004381, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPayOrderBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPayOrderBinding)proxyResult.result;
        } else {
            // The root is inflated unattached and added by hand below, so the returned view is
            // always the layout root and never the parent.
            View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
            // A true flag with a null parent fails at addView, so callers must pass a parent
            // whenever they ask to attach.
            if (attachToParent) {
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004382, new Class[]{View.class}, ActivityPayOrderBinding.class);
        // Updated before each lookup, so after a failure it still holds the ID that returned null.
        int id;
        if (proxyResult.isSupported) {
            return (ActivityPayOrderBinding)proxyResult.result;
        } else {
            // Lookups run in a fixed order and stop at the first null; e.g. if ll_title is
            // missing, the remaining six IDs are not searched and the message names ll_title.
            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType != null) {
                id = R.id.ll_title;
                LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
                if (llTitle != null) {
                    id = R.id.loadingView;
                    LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.title_bar;
                        AmToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = R.id.tv_bottom_pay;
                            TextView tvBottomPay = ViewBindings.findChildViewById(rootView, id);
                            if (tvBottomPay != null) {
                                id = R.id.tv_pay_title;
                                TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvPayTitle != null) {
                                    id = R.id.tv_price;
                                    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrice != null) {
                                        id = R.id.tv_remind;
                                        TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRemind != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws ClassCastException even though all eight
                                            // children were found.
                                            ActivityPayOrderBinding binding = new ActivityPayOrderBinding((RelativeLayout)rootView, llPayType, llTitle, loadingView, titleBar, tvBottomPay, tvPayTitle, tvPrice, tvRemind);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only the first missing ID is reported, so a layout missing several views needs
            // repeated runs to reveal them all.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}

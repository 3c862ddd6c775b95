/*
 * Declares the typed binding for the home card list item layout. It exposes the router icon, icon
 * image, IM icon, phone icon and title views, plus one bindable CardItemConfig variable. The
 * public inflate and bind overloads first offer their arguments to PatchProxy.proxy and return its
 * result when isSupported is true. Otherwise they forward with
 * DataBindingUtil.getDefaultComponent() to inflateInternal or ViewDataBinding.bind on
 * R.layout.vehicle_item_home_card_list_item. The concrete subclass implements setCardItemConfig,
 * which stores the config that getCardItemConfig returns and drives the view updates.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.bean.CardItemConfig;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeCardListItemBinding extends ViewDataBinding {
    @Bindable
    protected CardItemConfig cardItemConfig;

    /**
     * Typed as IconFontImageView rather than a plain ImageView, so the layout must use that view
     * class in this slot.
     */
    @NonNull
    public final IconFontImageView routerIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView titleView;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parameter order fixes how the subclass must pass its mapped views; swapping two ImageView
     * arguments would still compile but would bind the wrong views.
     */
    public HomeCardListItemBinding(Object bindingComponent, View root, int localFieldCount, IconFontImageView routerIcon, ImageView iconImage, ImageView imIcon, ImageView phoneIcon, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.routerIcon = routerIcon;
        this.iconImage = iconImage;
        this.imIcon = imIcon;
        this.phoneIcon = phoneIcon;
        this.titleView = titleView;
    }

    @NonNull
    public static HomeCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports isSupported, its result is returned unchanged and nothing below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013314, new Class[]{LayoutInflater.class}, HomeCardListItemBinding.class);
        if (result.isSupported) {
            return (HomeCardListItemBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot goes into the argument array as a Byte holding 1 or 0.
        Object[] args = {inflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5013313, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, HomeCardListItemBinding.class);
        if (result.isSupported) {
            return (HomeCardListItemBinding) result.result;
        }
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root when one is given; with attachToRoot true the view is added to root,
        // as in LayoutInflater.inflate.
        return (HomeCardListItemBinding)
                inflateInternal(inflater, R.layout.vehicle_item_home_card_list_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the view unattached.
        return (HomeCardListItemBinding)
                inflateInternal(inflater, R.layout.vehicle_item_home_card_list_item, null, false, bindingComponent);
    }

    public static HomeCardListItemBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013315, new Class[]{View.class}, HomeCardListItemBinding.class);
        if (result.isSupported) {
            return (HomeCardListItemBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCardListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root view of this layout; the cast relies on bind creating the binding class
        // for that layout id.
        return (HomeCardListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vehicle_item_home_card_list_item);
    }


    @Nullable
    public CardItemConfig getCardItemConfig() {
        // Returns null before any config has been set, or after null was set.
        return this.cardItemConfig;
    }

    /**
     * The subclass implements this by registering, storing and rebinding the config.
     */
    public abstract void setCardItemConfig(@Nullable CardItemConfig cardItemConfig);
}

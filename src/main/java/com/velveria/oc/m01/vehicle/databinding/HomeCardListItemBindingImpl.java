/*
 * Concrete binding that fills the home card list item from a CardItemConfig, using a bit mask of
 * dirty flags to refresh only what changed. setCardItemConfig registers the config as observed
 * field 0, stores it, sets bit 1 and requests a rebind. Later property changes on the config reach
 * onFieldChange, which passes them to markFieldDirty to set one bit per property. executeBindings
 * takes and clears the mask under the lock, reads only the config values whose bits are set, and
 * pushes them to the views through ViewBindings, ImageUrlBindings and TextViewBindingAdapter.
 * invalidateAll sets bit 128, which every mask includes, to force a full refresh.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velveria.oc.m01.vehicle.PropertyIds;
import com.velveria.oc.m01.vehicle.bean.CardItemConfig;
import com.velveria.oc.m01.vehicle.util.StringEmptyUtil;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.databinding.ImageUrlBindings;
import app.databinding.ViewBindings;

public class HomeCardListItemBindingImpl extends HomeCardListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout mRoot;
    /**
     * Held privately because the parent class exposes no subtitle view.
     */
    @NonNull
    private final TextView mSubTitleView;

    /**
     * All bits are set at start; the constructor's invalidateAll then normally replaces the value
     * with 128.
     */
    private long mDirtyFlags = -1L;

    public HomeCardListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the LinearLayout root, and 1 to 6 are the child views cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Each changed property of the config marks its own dirty bit.
    private boolean markFieldDirty(CardItemConfig cardItemConfig, int propertyId) {
        // Bit assignment: PROPERTY_ALL 1, PROPERTY_IM_ROUTER 2, PROPERTY_TITLE 4,
        // PROPERTY_SUB_TITLE 8, PROPERTY_ITEM 16, PROPERTY_ROLE 32 and PROPERTY_TARGET_VERSION 64;
        // bit 128 comes only from invalidateAll. Returning true tells the framework to request a
        // rebind.
        if (propertyId == PropertyIds.PROPERTY_ALL) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (propertyId == PropertyIds.PROPERTY_IM_ROUTER) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (propertyId == PropertyIds.PROPERTY_TITLE) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (propertyId == PropertyIds.PROPERTY_SUB_TITLE) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        if (propertyId == PropertyIds.PROPERTY_ITEM) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        if (propertyId == PropertyIds.PROPERTY_ROLE) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        // Any other property id returns false, so a change to a property not listed here triggers
        // no rebind.
        if (propertyId != PropertyIds.PROPERTY_TARGET_VERSION) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
            return true;
        }
    }

    @Override
    public void setCardItemConfig(@Nullable CardItemConfig cardItemConfig) {
        if (PatchProxy.proxy(new Object[]{cardItemConfig}, this, HomeCardListItemBindingImpl.changeQuickRedirect, false, 5013318, new Class[]{CardItemConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the listener from any previous config to this one, so changes on the old config
        // stop reaching this binding; passing null just removes the listener.
        updateRegistration(0, cardItemConfig);
        this.cardItemConfig = cardItemConfig;
        synchronized (this) {
            // Bit 1 is part of every mask in executeBindings, so a new config refreshes all the
            // views.
            this.mDirtyFlags |= 1;
        }
        // Notifies with PROPERTY_PHONE_ROUTER, the same id that setVariable accepts for the
        // config.
        notifyPropertyChanged(PropertyIds.PROPERTY_PHONE_ROUTER);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, HomeCardListItemBindingImpl.changeQuickRedirect, false, 5013316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets 128 alone; because every mask below includes it, all views are rebound from the
            // current config.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] args = new Object[]{new Integer(localFieldId), object, new Integer(fieldId)};
        PatchProxyResult result = PatchProxy.proxy(args, this, HomeCardListItemBindingImpl.changeQuickRedirect, false, 5013319, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Field 0 is the only registered observable, namely the config.
        if (localFieldId != 0) {
            return false;
        }
        return markFieldDirty((CardItemConfig) object, fieldId);
    }

    @Override
    public void executeBindings() {
        boolean phoneIconVisible;
        String title;
        boolean routerIconVisible;
        String iconUrl;
        boolean imIconVisible;
        // These defaults stand when the subtitle bit is clear; they are then never written,
        // because the subtitle view is updated only under mask 137.
        boolean subTitleVisible = false;
        String subTitle = null;
        if (PatchProxy.proxy(new Object[0], this, HomeCardListItemBindingImpl.changeQuickRedirect, false, 5013320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        CardItemConfig cardItemConfig = this.cardItemConfig;
        // Only values whose dirty bits are set are read and bound.
        if ((255 & dirtyFlags) != 0) {
            // Mask 161 is 128 + 32 + 1: invalidate, PROPERTY_ROLE or a new config. Visibility
            // comes from StringEmptyUtil.isNotEmptyOrNull on the phone router, with null passed
            // when there is no config.
            phoneIconVisible = (161 & dirtyFlags) != 0 ? StringEmptyUtil.isNotEmptyOrNull(cardItemConfig != null ? cardItemConfig.getPhoneRouter() : null) : false;
            // Mask 193 is 128 + 64 + 1, so a PROPERTY_TARGET_VERSION change refreshes the router
            // icon's visibility.
            routerIconVisible = (193 & dirtyFlags) != 0 ? StringEmptyUtil.isNotEmptyOrNull(cardItemConfig != null ? cardItemConfig.getRouter() : null) : false;
            // Mask 133 is 128 + 4 + 1 (PROPERTY_TITLE); a null config yields a null title.
            title = (133 & dirtyFlags) != 0 && cardItemConfig != null ? cardItemConfig.getTitle() : null;
            // Mask 131 is 128 + 2 + 1, so a PROPERTY_IM_ROUTER change reloads the icon URL.
            iconUrl = (131 & dirtyFlags) != 0 && cardItemConfig != null ? cardItemConfig.getIcon() : null;
            // Mask 145 is 128 + 16 + 1 (PROPERTY_ITEM) and drives the IM icon's visibility.
            imIconVisible = (145 & dirtyFlags) != 0 ? StringEmptyUtil.isNotEmptyOrNull(cardItemConfig != null ? cardItemConfig.getImRouter() : null) : false;
            // Mask 137 is 128 + 8 + 1 (PROPERTY_SUB_TITLE); one read of the subtitle feeds both
            // its text and its visibility.
            if ((137 & dirtyFlags) != 0) {
                if (cardItemConfig != null) {
                    subTitle = cardItemConfig.getSubTitle();
                }
                subTitleVisible = StringEmptyUtil.isNotEmptyOrNull(subTitle);
            }
        } else {
            // Reached only when the mask is empty; nothing is then written, since every write
            // below is guarded by a mask inside 255.
            phoneIconVisible = false;
            title = null;
            routerIconVisible = false;
            imIconVisible = false;
            iconUrl = null;
        }
        // Each write uses the same mask as its value. For example, a PROPERTY_TITLE change gives
        // mask 4, only 133 matches, and only titleView's text is set.
        if ((193 & dirtyFlags) != 0) {
            ViewBindings.setVisibilityByFlag(this.routerIcon, routerIconVisible);
        }
        if ((dirtyFlags & 131) != 0) {
            ImageUrlBindings.setImageUrl(this.iconImage, iconUrl);
        }
        if ((dirtyFlags & 145) != 0) {
            ViewBindings.setVisibilityByFlag(this.imIcon, imIconVisible);
        }
        if ((137 & dirtyFlags) != 0) {
            ViewBindings.setVisibilityByFlag(this.mSubTitleView, subTitleVisible);
            TextViewBindingAdapter.setText(this.mSubTitleView, subTitle);
        }
        if ((161 & dirtyFlags) != 0) {
            ViewBindings.setVisibilityByFlag(this.phoneIcon, phoneIconVisible);
        }
        if ((dirtyFlags & 133) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        Object[] args = {new Integer(variableId), value};
        PatchProxyResult result = PatchProxy.proxy(args, this, HomeCardListItemBindingImpl.changeQuickRedirect, false, 5013317, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only PROPERTY_PHONE_ROUTER is taken as the config; any other id returns false and leaves
        // the binding untouched.
        if (PropertyIds.PROPERTY_PHONE_ROUTER != variableId) {
            variableSet = false;
        } else {
            setCardItemConfig((CardItemConfig) value);
        }
        return variableSet;
    }
    private HomeCardListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Arguments follow the parent constructor's order: router icon from slot 6, icon image 1,
        // IM icon 4, phone icon 5 and title 2, with slot 3 kept as the private subtitle view. The
        // value 1 reserves one observable field for the config.
        super(dataBindingComponent, view, 1, (IconFontImageView) views[6], (ImageView) views[1], (ImageView) views[4], (ImageView) views[5], (TextView) views[2]);
        // Clears the binding tags the layout put on each mapped view, now that the views are
        // resolved.
        this.routerIcon.setTag(null);
        this.iconImage.setTag(null);
        this.imIcon.setTag(null);
        this.mRoot = (LinearLayout) views[0];
        this.mRoot.setTag(null);
        this.mSubTitleView = (TextView) views[3];
        this.mSubTitleView.setTag(null);
        this.phoneIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Sets bit 128, so the first pass binds every view from the config, which is still null at
        // this point.
        invalidateAll();
    }
}

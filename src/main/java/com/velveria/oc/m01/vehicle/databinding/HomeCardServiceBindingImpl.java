/*
 * Concrete binding that pushes a ServiceConfig's icon, title and red-dot flag into three views and
 * records what changed in a bit mask. setServiceConfig registers the object in observable slot 0
 * and sets bit 1. Later notifications arrive through onFieldChange, which forwards slot 0 to
 * onServiceConfigChanged to set bit 1, 2, 4 or 8 by property id. invalidateAll sets bit 16.
 * executeBindings takes and clears the mask under a lock, reads only the getters it needs, then
 * updates each view whose mask overlaps: the icon on 19, the title on 21 and redDot on 25.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ImageUrlBindings;
import app.databinding.ViewBindings;

import com.velveria.oc.m01.vehicle.PropertyIds;
import com.velveria.oc.m01.vehicle.bean.ServiceConfig;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class HomeCardServiceBindingImpl extends HomeCardServiceBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id, so every slot is filled from the views' tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags;
    /**
     * The root and title are kept privately here because the base class exposes only icon and
     * redDot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView title;

    public HomeCardServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private HomeCardServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and serviceConfig uses slot 0.
        // bindings[1] is the icon, bindings[3] is redDot, bindings[2] is the title and bindings[0]
        // is the root.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (ImageView) bindings[3]);
        // -1L makes every mask match until invalidateAll() replaces it with 16.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.redDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps a notification's property id to its own bit, so that executeBindings() refreshes just
     * the affected views. For example, PROPERTY_ID_17 sets bit 4. Since 21 & 4 is non-zero while
     * 19 & 4 and 25 & 4 are zero, only the title is rewritten. Any other id returns false and
     * leaves the flags untouched.
     */
    private boolean onServiceConfigChanged(ServiceConfig serviceConfig, int propertyId) {
        if (propertyId == PropertyIds.PROPERTY_ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (propertyId == PropertyIds.PROPERTY_IM_ROUTER) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (propertyId == PropertyIds.PROPERTY_ID_17) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (propertyId != PropertyIds.PROPERTY_ID_14) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override // com.velveria.oc.m01.vehicle.databinding.HomeCardServiceBinding
    public void setServiceConfig(@Nullable ServiceConfig serviceConfig) {
        if (!PatchProxy.proxy(new Object[]{serviceConfig},
                this,
                changeQuickRedirect,
                false, 5013326, new Class[]{ServiceConfig.class}, void.class).isSupported) {
            // Registration comes before the assignment, so slot 0 tracks the new object instead of
            // the previous one, and passing null removes the registration.
            updateRegistration(0, serviceConfig);
            this.serviceConfig = serviceConfig;
            synchronized (this) {
                // Bit 1 is in all three view masks (19, 21 and 25), so a new config refreshes the
                // icon, title and redDot together.
                this.mDirtyFlags |= 1;
            }
            // Listeners on this binding are told that the PROPERTY_PHONE_ROUTER variable changed,
            // which is the same id that setVariable accepts.
            notifyPropertyChanged(PropertyIds.PROPERTY_PHONE_ROUTER);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013324, new Class[0], void.class).isSupported) {
            synchronized (this) {
                // 16 is the rebind-all bit and is contained in every mask used in executeBindings().
                this.mDirtyFlags = 16;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int varId) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{new Integer(localFieldId), observable, new Integer(varId)},
                this,
                changeQuickRedirect,
                false, 5013327, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (ret.isSupported) {
            return ((Boolean) ret.result).booleanValue();
        } else if (localFieldId != 0) {
            // Only slot 0 is registered, so any other field id is ignored.
            return false;
        } else {
            return onServiceConfigChanged((ServiceConfig) observable, varId);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean showReddotValue;
        String str;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013328, new Class[0], void.class).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                // Copying and clearing the flags under one lock means a change flagged while the
                // views are being updated lands in the next pass instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ServiceConfig serviceConfig = this.serviceConfig;
            String str2 = null;
            // 31 covers all five bits. If none is set, no getter is called and every view check
            // below also fails, so nothing is touched.
            if ((31 & dirtyFlags) != 0) {
                if ((25 & dirtyFlags) != 0) {
                    Boolean showReddot;
                    if (serviceConfig != null) {
                        showReddot = serviceConfig.getShowReddot();
                    } else {
                        showReddot = null;
                    }
                    // safeUnbox turns a null Boolean into false, including the case where
                    // serviceConfig is null.
                    showReddotValue = ViewDataBinding.safeUnbox(showReddot);
                } else {
                    showReddotValue = false;
                }
                if ((21 & dirtyFlags) != 0) {
                    if (serviceConfig != null) {
                        str = serviceConfig.getTitle();
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
                // str2 stays null when the config is null or when bits 1, 2 and 16 are all clear.
                if ((19 & dirtyFlags) != 0 && serviceConfig != null) {
                    str2 = serviceConfig.getIcon();
                }
            } else {
                showReddotValue = false;
                str = null;
            }
            // A null config still reaches each adapter whose mask matches, passing null or false
            // rather than skipping the view.
            if ((19 & dirtyFlags) != 0) {
                ImageUrlBindings.setImageUrl(this.icon, str2);
            }
            if ((21 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.title, str);
            }
            if ((dirtyFlags & 25) != 0) {
                ViewBindings.setVisibilityByFlag(this.redDot, showReddotValue);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int propertyId, @Nullable Object object) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{new Integer(propertyId), object},
                this,
                changeQuickRedirect,
                false, 5013325, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (ret.isSupported) {
            return ((Boolean) ret.result).booleanValue();
        } else {
            // Only PROPERTY_PHONE_ROUTER is accepted. The object is cast to ServiceConfig, so a
            // value of any other type throws ClassCastException.
            if (PropertyIds.PROPERTY_PHONE_ROUTER != propertyId) {
                return false;
            } else {
                setServiceConfig((ServiceConfig) object);
                return true;
            }
        }
    }
}

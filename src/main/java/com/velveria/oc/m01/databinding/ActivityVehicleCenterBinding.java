/*
 * Binds the vehicle center layout, a LinearLayout root holding a toolbar, a TabLayout and a
 * ViewPager, to typed fields. inflate creates the tree and always passes it to bind; bind finds
 * the three children by ID in order and builds the instance only when all are present. Each static
 * method first calls PatchProxy.proxy with the shared changeQuickRedirect and returns its result
 * when isSupported is set. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityVehicleCenterBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private and reached only from bind, so no field is ever null; the toolbar argument is found
     * under R.id.mAmToolBar.
     */
    private ActivityVehicleCenterBinding(@NonNull LinearLayout rootView, @NonNull AmToolBar mAmToolBar,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.toolBar = mAmToolBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVehicleCenterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004540, new Class[]{LayoutInflater.class}, ActivityVehicleCenterBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVehicleCenterBinding)proxyResult.result;
        } else {
            // Shortcut for inflating with a null parent and attachToParent false.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityVehicleCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004541, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityVehicleCenterBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityVehicleCenterBinding)proxyResult.result;
        } else {
            // Inflated unattached so the returned view is the layout root itself; parent, when
            // given, only supplies layout params here.
            View root = inflater.inflate(R.layout.activity_vehicle_center, parent, false);
            if (attachToParent) {
                // Calling this with attachToParent true and a null parent fails at addView.
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @NonNull
    public static ActivityVehicleCenterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004542, new Class[]{View.class}, ActivityVehicleCenterBinding.class);
        // Set before each lookup, so after a failure it holds the ID that came back null.
        int id;
        if (proxyResult.isSupported) {
            return (ActivityVehicleCenterBinding)proxyResult.result;
        } else {
            // Lookups stop at the first null; e.g. a layout without tab_layout fails there and
            // view_pager is never searched.
            id = R.id.mAmToolBar;
            AmToolBar mAmToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mAmToolBar != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.view_pager;
                    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        ActivityVehicleCenterBinding binding = new ActivityVehicleCenterBinding((LinearLayout)rootView, mAmToolBar, tabLayout, viewPager);
                        return binding;
                    }
                }
            }

            // Only the first missing ID appears in the message, even if later ones are missing
            // too.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}

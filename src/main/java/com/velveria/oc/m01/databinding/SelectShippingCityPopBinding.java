/*
 * Binds layout_select_shipping_city_pop, a FrameLayout root holding a content LinearLayout with a
 * close icon, title, TabLayout and NoScrollViewPager, into typed fields. The static entry points
 * inflate the layout and pass the root to bind, which resolves five required descendants by id in
 * a fixed order. Each entry point first returns the PatchProxy.proxy result when isSupported is
 * set, and bind throws NullPointerException naming the first id it cannot find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.address.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SelectShippingCityPopBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found by the content_view id; it is a descendant and not the same object as root.
     */
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final IconFontImageView closeIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * The FrameLayout root returned by getRoot; content and the other views are looked up beneath
     * it.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Argument order must match the call in bind; the one TextView and the distinct widget types
     * make a mismatch fail to compile except among views of the same type.
     */
    private SelectShippingCityPopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull IconFontImageView ivClose, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager) {
        this.root = rootView;
        this.content = contentView;
        this.closeIcon = ivClose;
        this.tabLayout = tabLayout;
        this.titleText = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SelectShippingCityPopBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005778, new Class[]{LayoutInflater.class}, SelectShippingCityPopBinding.class);
        if (proxyResult.isSupported) {
            return (SelectShippingCityPopBinding) proxyResult.result;
        }
        // Delegates with no parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SelectShippingCityPopBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005779, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SelectShippingCityPopBinding.class);
        if (proxyResult.isSupported) {
            return (SelectShippingCityPopBinding) proxyResult.result;
        }
        // parent only feeds layout params to the inflater; attachment is handled by the explicit
        // addView.
        View view = inflater.inflate(R.layout.layout_select_shipping_city_pop, parent, false);
        // Attaching requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectShippingCityPopBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005780, new Class[]{View.class}, SelectShippingCityPopBinding.class);
        if (proxyResult.isSupported) {
            return (SelectShippingCityPopBinding) proxyResult.result;
        }
        // Order is content_view, iv_close, tab_layout, tv_title, view_pager, with id reassigned
        // before each. If tab_layout is absent, id still holds it at the throw and tv_title and
        // view_pager are never searched.
        int id = R.id.content_view;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.iv_close;
            IconFontImageView closeIcon = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.view_pager;
                        NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // rootView must be a FrameLayout for this cast to succeed; otherwise
                            // ClassCastException is thrown.
                            return new SelectShippingCityPopBinding((FrameLayout) rootView, content, closeIcon, tabLayout, titleText, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message ends in the entry name such as
        // id/view_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the demo_notification_cus_notif layout: a RelativeLayout root, one
 * ImageView and three TextViews looked up by m_icon, m_text, m_title and text. Views come from
 * inflate, which builds the tree and forwards it to bind, or straight from bind for a tree built
 * elsewhere. bind finds the four ids in order, and the private constructor stores them. Any public
 * static method whose PatchProxy.proxy result reports isSupported returns that result and skips
 * the rest of its body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DemoNotificationCusNotifBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView mIcon;

    @androidx.annotation.NonNull
    public final TextView mText;

    @androidx.annotation.NonNull
    public final TextView mTitle;

    /**
     * Bound to R.id.text, a different id from R.id.m_text, which fills mText.
     */
    @androidx.annotation.NonNull
    public final TextView text;

    private DemoNotificationCusNotifBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView mIcon, @androidx.annotation.NonNull TextView mText, @androidx.annotation.NonNull TextView mTitle,
            @androidx.annotation.NonNull TextView text) {
        this.rootView = rootView;
        this.mIcon = mIcon;
        this.mText = mText;
        this.mTitle = mTitle;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DemoNotificationCusNotifBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004766, new Class[]{LayoutInflater.class}, DemoNotificationCusNotifBinding.class);
        if (proxyResult.isSupported) {
            return (DemoNotificationCusNotifBinding) proxyResult.result;
        }
        // Delegates with no parent and attachToParent false, so the new root is left detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DemoNotificationCusNotifBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004767, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DemoNotificationCusNotifBinding.class);
        if (proxyResult.isSupported) {
            return (DemoNotificationCusNotifBinding) proxyResult.result;
        }
        // attachToRoot is false so that inflate hands back the layout root itself, which bind
        // casts to RelativeLayout; with true it would return parent instead.
        View root = inflater.inflate(R.layout.demo_notification_cus_notif, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DemoNotificationCusNotifBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004768, new Class[]{View.class}, DemoNotificationCusNotifBinding.class);
        if (proxyResult.isSupported) {
            return (DemoNotificationCusNotifBinding) proxyResult.result;
        }
        int id;
        // Lookups run in the order m_icon, m_text, m_title, text; the first null breaks out with
        // id still set to that view's id, and later views are not checked.
        missingId: {
            id = R.id.m_icon;
            // findChildViewById returns null when nothing under rootView has the id; a view of
            // another type with the id fails the cast with ClassCastException instead.
            ImageView mIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mIcon == null) {
                break missingId;
            }

            id = R.id.m_text;
            TextView mText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mText == null) {
                break missingId;
            }

            id = R.id.m_title;
            TextView mTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mTitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind was given something other than a
            // RelativeLayout, even with all four children present.
            return new DemoNotificationCusNotifBinding((RelativeLayout) rootView, mIcon, mText,
                    mTitle, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the id via getResourceName, for example Missing required view with ID:
        // followed by the package:type/entry name of m_title if only that one were absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

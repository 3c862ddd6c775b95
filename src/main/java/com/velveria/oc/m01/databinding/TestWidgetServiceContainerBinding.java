/*
 * Binds the test_widget_service_container layout, a LinearLayout root with two TextViews exposed
 * as tvLat and tvLon. inflate delegates to inflateWithParent with no parent, which inflates the
 * layout and passes the root to bind. bind finds both TextViews by id and builds the binding, or
 * throws naming the first id not found. Each static entry point instead returns PatchProxy.proxy's
 * result when that call reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class TestWidgetServiceContainerBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView tvLat;

    @NonNull
    public final TextView tvLon;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; built only by bind once both TextViews are found, with the cast root kept for
     * getRoot.
     */
    private TestWidgetServiceContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLat, @NonNull TextView tvLon) {
        this.rootView = rootView;
        this.tvLat = tvLat;
        this.tvLon = tvLon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestWidgetServiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005937, new Class[]{LayoutInflater.class}, TestWidgetServiceContainerBinding.class);
        if (result.isSupported) {
            return (TestWidgetServiceContainerBinding)result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TestWidgetServiceContainerBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005938, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TestWidgetServiceContainerBinding.class);
        if (result.isSupported) {
            return (TestWidgetServiceContainerBinding)result.result;
        }
        // parent is used only for layout params here. The root is added to parent separately, so a
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.test_widget_service_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestWidgetServiceContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005939, new Class[]{View.class}, TestWidgetServiceContainerBinding.class);
        if (result.isSupported) {
            return (TestWidgetServiceContainerBinding)result.result;
        }
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            // tv_lat is checked before tv_lon, so if both are missing the message names tv_lat and
            // tv_lon is never looked up.
            id = R.id.tv_lat;
            TextView tvLat = ViewBindings.findChildViewById(rootView, id);
            if (tvLat == null) {
                break missingId;
            }
            id = R.id.tv_lon;
            TextView tvLon = ViewBindings.findChildViewById(rootView, id);
            if (tvLon == null) {
                break missingId;
            }
            // The cast to LinearLayout happens only after both lookups succeed. A root of another
            // type therefore fails with ClassCastException rather than the missing-view error.
            return new TestWidgetServiceContainerBinding((LinearLayout) rootView, tvLat, tvLon);
        }
        // id names the lookup that broke out; getResourceName turns it into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

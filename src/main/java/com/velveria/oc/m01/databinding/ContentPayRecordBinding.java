/*
 * Binds the content_pay_record layout, whose root is a LinearLayout, to typed references for a
 * RecyclerView, a plain View and a TextView. The one-argument inflate calls the three-argument
 * inflate with no parent. That method inflates the layout and hands the root to bind, which looks
 * up each child and builds the instance through the private constructor. Every static entry point
 * first offers its arguments to PatchProxy.proxy and returns the proxied result instead whenever
 * that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ContentPayRecordBinding implements ViewBinding {
    /**
     * Static, so one value serves the whole class; it is passed to each PatchProxy.proxy call here
     * and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView records;

    @NonNull
    public final View recordLine;

    @NonNull
    public final TextView recordType;

    /**
     * Receives views that bind has already checked to be non-null; being private, it is reached
     * only from bind.
     */
    private ContentPayRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclRecord,
                                    @NonNull View recordLine, @NonNull TextView tvRecodeType) {
        this.rootView = rootView;
        this.records = rclRecord;
        this.recordLine = recordLine;
        this.recordType = tvRecodeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004745, new Class[]{LayoutInflater.class}, ContentPayRecordBinding.class);
        if (proxyResult.isSupported) {
            return (ContentPayRecordBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ContentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, matched by
        // Boolean.TYPE in the class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004746, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ContentPayRecordBinding.class);
        if (proxy.isSupported) {
            return (ContentPayRecordBinding) proxy.result;
        } else {
            // Inflating with attachToParent false still lets a non-null parent supply layout
            // parameters; attaching is done by hand below so the root is added at most once.
            View root = inflater.inflate(R.layout.content_pay_record, parent, false);
            if (attachToParent) {
                // With attachToParent true and a null parent, this call throws
                // NullPointerException.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ContentPayRecordBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004747, new Class[]{View.class}, ContentPayRecordBinding.class);
        if (proxy.isSupported) {
            return (ContentPayRecordBinding) proxy.result;
        }
        int id;
        // Leaving this block means a required child view is missing; id holds its resource id.
        missingId:
        {
            // Lookups run in field order, so if several children are absent, the first one checked
            // is the one reported: rcl_record, then record_line, then tv_recode_type.
            id = R.id.rcl_record;
            RecyclerView records = ViewBindings.findChildViewById(rootView, id);
            if (records == null) {
                break missingId;
            }

            id = R.id.record_line;
            View recordLine = ViewBindings.findChildViewById(rootView, id);
            if (recordLine == null) {
                break missingId;
            }

            id = R.id.tv_recode_type;
            TextView recodeType = ViewBindings.findChildViewById(rootView, id);
            if (recodeType == null) {
                break missingId;
            } else {
                // The cast throws ClassCastException if the view passed in is not a LinearLayout,
                // even when all three children were found.
                return new ContentPayRecordBinding((LinearLayout) rootView, records, recordLine, recodeType);
            }
        }
        // Reached only through a break, so id still names the child that was not found, and the
        // exception message carries its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

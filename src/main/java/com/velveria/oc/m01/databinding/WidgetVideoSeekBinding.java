/*
 * Binds widget_video_seek, a LinearLayout root holding an inner LinearLayout, a SeekBar and two
 * TextViews (tv_seek_current and tv_seek_total). Callers either inflate the layout through the two
 * inflate overloads, which end in bind, or pass an already inflated view straight to bind. bind
 * finds the four children in order and throws a NullPointerException naming the first absent id,
 * so a returned object never has a null field. Every static method first tries PatchProxy.proxy
 * through changeQuickRedirect and returns the proxied value when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetVideoSeekBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView totalTime;

    /**
     * The view with id progress becomes the seekBar field, and tv_seek_current and tv_seek_total
     * become currentTime and totalTime. Views are bound by position, so the two TextView arguments
     * must keep their order.
     */
    private WidgetVideoSeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTime,
            @NonNull SeekBar progress, @NonNull TextView tvSeekCurrent, @NonNull TextView tvSeekTotal) {
        this.root = rootView;
        this.timeLayout = llTime;
        this.seekBar = progress;
        this.currentTime = tvSeekCurrent;
        this.totalTime = tvSeekTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetVideoSeekBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006074, new Class[]{LayoutInflater.class}, WidgetVideoSeekBinding.class);
        if (result.isSupported) {
            return (WidgetVideoSeekBinding) result.result;
        }
        // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVideoSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The boolean flag is sent as a Byte of 1 or 0 in the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006075, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetVideoSeekBinding.class);
        if (result.isSupported) {
            return (WidgetVideoSeekBinding) result.result;
        }
        // Created unattached; on the attachToParent path, addView is called on parent, which must
        // therefore be non-null.
        View root = inflater.inflate(R.layout.widget_video_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVideoSeekBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006076, new Class[]{View.class}, WidgetVideoSeekBinding.class);
        if (result.isSupported) {
            return (WidgetVideoSeekBinding) result.result;
        }
        // Resolve each required child view; break out with the id of the first missing one.
        int id;
        // If ll_time and progress exist but tv_seek_current does not, the third break fires with
        // id equal to R.id.tv_seek_current, and tv_seek_total is never looked up.
        missingId: {
            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.progress;
            // The view with id progress must be a SeekBar; the generic assignment casts it and
            // throws ClassCastException otherwise.
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_seek_current;
            TextView tvSeekCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekCurrent == null) {
                break missingId;
            }

            id = R.id.tv_seek_total;
            TextView tvSeekTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekTotal == null) {
                break missingId;
            }

            return new WidgetVideoSeekBinding((LinearLayout) rootView, llTime, progress,
                    tvSeekCurrent, tvSeekTotal);
        }
        // The message carries the full resource name rather than the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

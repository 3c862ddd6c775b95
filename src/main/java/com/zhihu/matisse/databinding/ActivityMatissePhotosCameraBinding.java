/*
 * Holds typed references to the views of the activity_matisse_photos_camera layout: camera
 * preview, capture, confirm and cancel controls, titles and a list. Both inflate overloads end in
 * bind, and bind resolves all seven child views by id before constructing the binding. If any
 * child is absent, bind throws with that view's resource name. The root LinearLayout is kept
 * privately and returned by getRoot.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatissePhotosCameraBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the root it is given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelView;

    @NonNull
    public final ImageView captureView;

    @NonNull
    public final ImageView confirmView;

    @NonNull
    public final TextView menuTitleView;

    /**
     * CameraX preview surface taken from the layout; the binding only stores it and leaves any
     * camera setup to the caller.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so the only path to an instance is bind, after all seven lookups have succeeded.
     */
    private ActivityMatissePhotosCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelView,
            @NonNull ImageView captureView, @NonNull ImageView confirmView, @NonNull TextView menuTitleView,
            @NonNull PreviewView previewView, @NonNull RecyclerView recyclerview, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.captureView = captureView;
        this.confirmView = confirmView;
        this.menuTitleView = menuTitleView;
        this.previewView = previewView;
        this.recyclerview = recyclerview;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy or set
     * it as content.
     */
    @NonNull
    public static ActivityMatissePhotosCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatissePhotosCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs; when
        // requested, attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.activity_matisse_photos_camera, parent, false);
        // A null parent together with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatissePhotosCameraBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The id is assigned before each lookup, so on a break it still names the child that
        // failed. The fixed order decides which id is reported: with cancelView and titleView both
        // missing, cancelView is named.
        missingId: {
            id = R.id.cancelView;
            ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.captureView;
            ImageView captureView = ViewBindings.findChildViewById(rootView, id);
            if (captureView == null) {
                break missingId;
            }

            id = R.id.confirmView;
            ImageView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.menuTitleView;
            TextView menuTitleView = ViewBindings.findChildViewById(rootView, id);
            if (menuTitleView == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException after all the
            // lookups have passed.
            return new ActivityMatissePhotosCameraBinding((LinearLayout) rootView, cancelView, captureView,
                    confirmView, menuTitleView, previewView, recyclerview, titleView);
        }
        // Only reached by a break; the numeric id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

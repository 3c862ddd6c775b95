/*
 * Binds the capture tile layout, whose root is a SquareFrameLayout holding a FrameLayout and an
 * icon ImageView. inflate builds R.layout.photo_capture_item and passes the root to bind. bind
 * finds framelayout, then iconTask, by id and throws with the first id it cannot find. getRoot
 * returns the square layout.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoCaptureItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView iconTask;

  private PhotoCaptureItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView iconTask) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.iconTask = iconTask;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the square layout itself comes back. A parent only lends layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // If framelayout was found but iconTask is missing, id holds R.id.iconTask at the break and
      // the message names it.
      id = R.id.iconTask;
      ImageView iconTask = ViewBindings.findChildViewById(rootView, id);
      if (iconTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a SquareFrameLayout.
      return new PhotoCaptureItemBinding((SquareFrameLayout) rootView, framelayout, iconTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

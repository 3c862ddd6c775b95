/*
 * Binds a captured photo item whose CardView root holds a picture view and a delete view. inflate
 * builds R.layout.photo_camera_item and calls bind, which finds deleteView and picView by id. The
 * itemLayout field is not looked up but is set to the root itself.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.zhihu.matisse.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoCameraItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView picView;

  private PhotoCameraItemBinding(@NonNull CardView rootView, @NonNull ImageView deleteView,
      @NonNull CardView itemLayout, @NonNull ImageView picView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.itemLayout = itemLayout;
    this.picView = picView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the CardView since attach is false. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.photo_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCameraItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      // itemLayout is taken from the root with no id lookup, so this step cannot fail. The next
      // line sets id to picView's id before that lookup, so a missing picView is reported under
      // its own id.
      CardView itemLayout = (CardView) rootView;

      id = R.id.picView;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // rootView and itemLayout end up as the same CardView, so getRoot and itemLayout return one
      // object.
      return new PhotoCameraItemBinding((CardView) rootView, deleteView, itemLayout, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

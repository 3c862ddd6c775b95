/*
 * Binds a grid cell's content views into a parent that already exists rather than into a root of
 * its own. inflate adds R.layout.media_grid_content directly to the given parent and then calls
 * bind on that same parent, so getRoot returns the parent. bind resolves seven children by id in a
 * fixed order: the check view, four FrameLayouts, the thumbnail and the duration text. It throws
 * on the first one it cannot find.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaGridContentBinding implements ViewBinding {
  /**
   * Kept as a plain View because, when built through inflate, it is the parent passed there rather
   * than a view of a known type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckRadioView checkView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final FrameLayout framelayoutClick;

  @NonNull
  public final FrameLayout framelayoutGif;

  @NonNull
  public final FrameLayout framelayoutTime;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final TextView videoDuration;

  private MediaGridContentBinding(@NonNull View rootView, @NonNull CheckRadioView checkView,
      @NonNull FrameLayout framelayout, @NonNull FrameLayout framelayoutClick,
      @NonNull FrameLayout framelayoutGif, @NonNull FrameLayout framelayoutTime,
      @NonNull ImageView mediaThumbnail, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.framelayout = framelayout;
    this.framelayoutClick = framelayoutClick;
    this.framelayoutGif = framelayoutGif;
    this.framelayoutTime = framelayoutTime;
    this.mediaThumbnail = mediaThumbnail;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check makes a null parent fail with
    // a clear message before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent. The
    // return value is not kept, and the binding is built on parent instead.
    inflater.inflate(R.layout.media_grid_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaGridContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // With the check view and framelayout found but framelayoutClick missing, id holds
      // R.id.framelayoutClick at the break and the message names it.
      id = R.id.check_view;
      CheckRadioView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.framelayoutClick;
      FrameLayout framelayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutClick == null) {
        break missingId;
      }

      id = R.id.framelayoutGif;
      FrameLayout framelayoutGif = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutGif == null) {
        break missingId;
      }

      id = R.id.framelayoutTime;
      FrameLayout framelayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutTime == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // No cast is made, so bind accepts any root view that contains all seven ids.
      return new MediaGridContentBinding(rootView, checkView, framelayout, framelayoutClick,
          framelayoutGif, framelayoutTime, mediaThumbnail, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

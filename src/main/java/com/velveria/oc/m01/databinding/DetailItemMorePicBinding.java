/*
 * Wraps the detail_item_more_pic layout, a RelativeLayout root holding a UniversalView and an
 * RCRelativeLayout, in an object with one typed field per view. inflate passes a null parent to
 * inflateWithParent, which inflates the layout and hands the root to bind. bind finds each child
 * by id and either builds the instance or throws. Each static entry point first asks PatchProxy
 * whether to return its result instead of running the body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailItemMorePicBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final UniversalView moreImage;

  @NonNull
  public final RCRelativeLayout onePicLayout;

  private DetailItemMorePicBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView ivMorePic, @NonNull RCRelativeLayout rlOnePicRoot) {
    this.rootLayout = rootView;
    this.moreImage = ivMorePic;
    this.onePicLayout = rlOnePicRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailItemMorePicBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is cast and returned, and inflation never
    // runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004775, new Class[]{LayoutInflater.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    // With no parent, the inflated root gets no layout params derived from a parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DetailItemMorePicBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004776, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    // Inflating against parent with attach false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.detail_item_more_pic, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemMorePicBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004777, new Class[]{View.class}, DetailItemMorePicBinding.class);
    if (result.isSupported) {
      return (DetailItemMorePicBinding) result.result;
    }
    // id always holds the last id tried, so a failed lookup reports that view; lookups stop at the
    // first missing one.
    int id;
    missingId: {
      id = R.id.iv_more_pic;
      UniversalView ivMorePic = (UniversalView) ViewBindings.findChildViewById(rootView, id);
      if (ivMorePic == null) {
        break missingId;
      }

      id = R.id.rl_one_pic_root;
      RCRelativeLayout rlOnePicRoot = (RCRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DetailItemMorePicBinding((RelativeLayout) rootView, ivMorePic, rlOnePicRoot);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

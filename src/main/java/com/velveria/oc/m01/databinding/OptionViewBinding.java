/*
 * Holds typed references to a picker layout made of three WheelView columns inside a wheel
 * container, a title and cancel and complete texts, all under a ConstraintLayout root. Callers get
 * an instance from one of the inflate methods, which inflate the layout and hand it to bind, or
 * call bind directly on a view that is already inflated. Each static method first offers its call
 * to PatchProxy and returns that result when supported. bind returns only when all seven children
 * are present and otherwise throws with the missing ID's name.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.wx.wheelview.widget.WheelView;

public final class OptionViewBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the argument they pass to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWheel;

  /**
   * This and the next two fields are separate WheelView instances, each found under its own ID, so
   * none can stand in for another.
   */
  @NonNull
  public final WheelView mainWheelview;

  @NonNull
  public final WheelView subWheelview;

  @NonNull
  public final WheelView trdWheelview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every view has been found.
   */
  private OptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llWheel,
      @NonNull WheelView mainWheelview, @NonNull WheelView subWheelview,
      @NonNull WheelView trdWheelview, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llWheel = llWheel;
    this.mainWheelview = mainWheelview;
    this.subWheelview = subWheelview;
    this.trdWheelview = trdWheelview;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the whole inflate path.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005689, new Class[]{LayoutInflater.class}, OptionViewBinding.class);
    if (result.isSupported) {
      return (OptionViewBinding) result.result;
    }
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed into a Byte (1 or 0) because the proxy takes boxed arguments.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)}, null, changeQuickRedirect, true, 5005690, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OptionViewBinding.class);
    if (result.isSupported) {
      return (OptionViewBinding) result.result;
    }
    // The inflater never attaches here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_option_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind, so a layout without the required IDs fails
    // here.
    return bind(root);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005691, new Class[]{View.class}, OptionViewBinding.class);
    if (result.isSupported) {
      return (OptionViewBinding) result.result;
    }
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // exception, and id names the first lookup that came back null.
    missingId: {
      id = R.id.ll_wheel;
      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.main_wheelview;
      WheelView mainWheelview = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelview == null) {
        break missingId;
      }

      id = R.id.sub_wheelview;
      WheelView subWheelview = ViewBindings.findChildViewById(rootView, id);
      if (subWheelview == null) {
        break missingId;
      }

      id = R.id.trd_wheelview;
      WheelView trdWheelview = ViewBindings.findChildViewById(rootView, id);
      if (trdWheelview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new OptionViewBinding((ConstraintLayout) rootView, llWheel, mainWheelview,
          subWheelview, trdWheelview, tvCancel, tvComplete, tvTitle);
    }
    // For example, if tv_complete is missing, each earlier lookup succeeded and id is
    // R.id.tv_complete when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

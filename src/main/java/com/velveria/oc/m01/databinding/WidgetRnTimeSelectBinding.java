/*
 * Builds a typed holder for the widget_rn_time_select layout: a LinearLayout root with two
 * WheelView columns, two TextViews and a View named line1. Inflation goes through the
 * three-argument inflate, which calls bind. bind resolves each child by id and throws on the first
 * one missing. Every static entry point first defers to PatchProxy using the shared
 * changeQuickRedirect field, and returns the proxy's result when it is marked supported.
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
import com.contrarywind.view.WheelView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view Binding object Impl
 */
public final class WidgetRnTimeSelectBinding implements ViewBinding {

  /**
   * Shared by the three static methods as the redirect passed to PatchProxy.proxy. It is null
   * unless assigned from outside this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View line1;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances come only from bind. options1 and options2 share a type, and so do tvEnd
   * and tvStart, so passing either pair in swapped order would still compile.
   */
  private WidgetRnTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.root = rootView;
    this.line1 = line1;
    this.options1 = options1;
    this.options2 = options2;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetRnTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006053, new Class[]{LayoutInflater.class}, WidgetRnTimeSelectBinding.class);
    if (result.isSupported) {
      return (WidgetRnTimeSelectBinding) result.result;
    }
    return WidgetRnTimeSelectBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRnTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte for the proxy: (byte) 1 for true and (byte) 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006054, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetRnTimeSelectBinding.class);
    if (result.isSupported) {
      return (WidgetRnTimeSelectBinding) result.result;
    }
    // Never attaches during inflation. parent only supplies layout params for the root, and
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.widget_rn_time_select, parent, false);
    // Requires a non-null parent when true; a null parent fails inside addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return WidgetRnTimeSelectBinding.bind(root);
  }

  @NonNull
  public static WidgetRnTimeSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006055, new Class[]{View.class}, WidgetRnTimeSelectBinding.class);
    if (result.isSupported) {
      return (WidgetRnTimeSelectBinding) result.result;
    }
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it naming the missing child. If line1 and
    // options1 are found but options2 is absent, R.id.options2 is the id reported.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Runs only when all five children exist. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new WidgetRnTimeSelectBinding((LinearLayout) rootView, line1, options1, options2,
          tvEnd, tvStart);
    }
    // Converts the id to its package:id/entry name, so a missing tv_end produces a message ending
    // in ":id/tv_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_confrim_option_select layout, a FrameLayout root with a title TextView and a
 * content TextView, and gives typed access to them. inflate hands off to inflateWithParent, which
 * inflates the layout and passes the root to bind. bind finds both text views and fails with a
 * named error if either is absent. Each static method first offers its call to PatchProxy and uses
 * the patched result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only place instances are made, after both children are
 * confirmed.
 */
public final class LayoutConfirmOptionSelectBinding implements ViewBinding {
  // Patch hook consulted by PatchProxy before each static method runs.
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOptionSelectContent;

  @NonNull
  public final TextView tvOptionSelectTitle;

  private LayoutConfirmOptionSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOptionSelectContent, @NonNull TextView tvOptionSelectTitle) {
    this.rootView = rootView;
    this.tvOptionSelectContent = tvOptionSelectContent;
    this.tvOptionSelectTitle = tvOptionSelectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No instance exists in a static method, so the target passed to PatchProxy is null.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005622,new Class[]{LayoutInflater.class},LayoutConfirmOptionSelectBinding.class);
    if(proxyResult.isSupported){
        return (LayoutConfirmOptionSelectBinding) proxyResult.result;
    }
    // Equivalent to inflateWithParent with no parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOptionSelectBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag is passed to PatchProxy as a Byte holding 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005623,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},LayoutConfirmOptionSelectBinding.class);
    if(proxyResult.isSupported){
        return (LayoutConfirmOptionSelectBinding) proxyResult.result;
    }
    // The class name and this layout resource name are spelled differently; the inflater uses the
    // resource named here.
    View root = inflater.inflate(R.layout.layout_confrim_option_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOptionSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005624,new Class[]{View.class},LayoutConfirmOptionSelectBinding.class);
    if(proxyResult.isSupported){
        return (LayoutConfirmOptionSelectBinding) proxyResult.result;
    }
    // id outlives the labeled block so the failing resource can be named after a break.
    int id;
    missingId: {
      // Content is looked up before title, so when both are missing the error names the content
      // view.
      id = R.id.tv_option_select_content;
      TextView tvOptionSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_option_select_title;
      TextView tvOptionSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSelectTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new LayoutConfirmOptionSelectBinding((FrameLayout) rootView, tvOptionSelectContent,
          tvOptionSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException carrying the resource name, never in a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

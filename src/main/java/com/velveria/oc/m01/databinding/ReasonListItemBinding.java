/*
 * Wraps the reason list item layout. inflate builds R.layout.item_reason_list and passes its root
 * to bind, which checks for the single required child text view and returns a binding that holds
 * the root twice plus that child. Each of the three static methods first offers the call to
 * PatchProxy and returns its result when supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Viewbinding封装对象, item_reason_list
 */
public final class ReasonListItemBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout rlItemReason;

  @NonNull
  public final TextView tvReasonContent;

  private ReasonListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemReason, @NonNull TextView tvReasonContent) {
    this.rootView = rootView;
    this.rlItemReason = rlItemReason;
    this.tvReasonContent = tvReasonContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005314, new Class[]{ LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ReasonListItemBinding.class);
    if (proxyResult.isSupported) {
      return (ReasonListItemBinding) proxyResult.result;
    }
    View root = inflater.inflate(R.layout.item_reason_list, parent, false);
    if (attachRoot) {
      // Attaching happens only here, so attachRoot true with a null parent calls addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005313, new Class[]{ LayoutInflater.class }, ReasonListItemBinding.class);
    if (proxyResult.isSupported) {
      return (ReasonListItemBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonListItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005315, new Class[]{ View.class }, ReasonListItemBinding.class);
    if (proxyResult.isSupported) {
      return (ReasonListItemBinding) proxyResult.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // children. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlItemReason = (RelativeLayout) rootView;

      id = R.id.tv_reason_content;
      // The only lookup: tv_reason_content must be a descendant of the root, not the root itself.
      TextView tvReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonContent == null) {
        break missingId;
      }

      return new ReasonListItemBinding((RelativeLayout) rootView, rlItemReason, tvReasonContent);
    }
    // Reached only when tv_reason_content was not found, because id is assigned nowhere else, so
    // the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

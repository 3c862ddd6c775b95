/*
 * Exposes the views of the dialog_free_pay layout under a LinearLayout root: a TextView and a
 * LinearLayout held as titles, plus cancel and open TextViews. inflate builds the view tree and
 * passes its root to bind. bind resolves four ids in order and either constructs the binding or
 * throws NullPointerException with the name of the first missing id. Each static factory lets
 * PatchProxy.proxy, given the shared changeQuickRedirect, supply the result first.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreePayBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, while wxTitle is a LinearLayout. Changing either view's type in the layout
   * requires changing both the field and its lookup.
   */
  @NonNull
  public final TextView aliTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpen;

  /**
   * findChildViewById returns this view through a generic type, so a different view type at this
   * id surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout wxTitle;

  private DialogFreePayBinding(@NonNull LinearLayout rootView, @NonNull TextView aliTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvOpen, @NonNull LinearLayout wxTitle) {
    this.rootView = rootView;
    this.aliTitle = aliTitle;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
    this.wxTitle = wxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004811, new Class[]{LayoutInflater.class}, DialogFreePayBinding.class);
    if (proxyResult.isSupported) {
      return (DialogFreePayBinding)proxyResult.result;
    }
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004812, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogFreePayBinding.class);
    if (proxyResult.isSupported) {
      return (DialogFreePayBinding)proxyResult.result;
    }
    // The inflater never attaches. addView does so only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_free_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePayBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004813, new Class[]{View.class}, DialogFreePayBinding.class);
    if (proxyResult.isSupported) {
      return (DialogFreePayBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Checked in the order aliTitle, tv_cancel, tv_open, wxTitle. For example, a missing tv_open
    // leaves id at R.id.tv_open after the first two succeed, and wxTitle is not searched.
    missingId: {
      id = R.id.aliTitle;
      TextView aliTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.wxTitle;
      LinearLayout wxTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxTitle == null) {
        break missingId;
      }

      // All four views were found; the cast of the root to LinearLayout is the last check.
      return new DialogFreePayBinding((LinearLayout) rootView, aliTitle, tvCancel, tvOpen, wxTitle);
    }
    // Only reached through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

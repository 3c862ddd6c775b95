/*
 * Wraps the layout_car_number_dialog layout under a FrameLayout root, holding its
 * IconFontImageView, RecyclerView and RelativeLayout children once bind has found all three.
 * inflate creates the tree from the layout resource, optionally attaches it to a parent, then
 * relies on bind for the lookups, while bind alone serves a view that already exists. Every static
 * method defers to PatchProxy.proxy first and returns its result without doing its own work when
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutCarNumberDialogBinding implements ViewBinding {
  /**
   * Static hook given to each proxy call here; this class never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final FrameLayout root;

    @NonNull
  public final IconFontImageView ivClose;

    /**
     * Filled from the view with id mRecyclerView, so the field name and the id differ.
     */
    @NonNull
  public final RecyclerView recyclerView;

    @NonNull
  public final RelativeLayout webLayout;

  private LayoutCarNumberDialogBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontImageView ivClose, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout webLayout) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.recyclerView = mRecyclerView;
    this.webLayout = webLayout;
  }

  @Override
    @NonNull
  public FrameLayout getRoot() {
    return root;
  }

    @NonNull
  public static LayoutCarNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005589, new Class[]{LayoutInflater.class}, LayoutCarNumberDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCarNumberDialogBinding) proxyResult.result;
        }
    return inflate(inflater, null, false);
  }

    @NonNull
  public static LayoutCarNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The proxy receives the three arguments, their declared types and an integer distinct for
    // each method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005590, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutCarNumberDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCarNumberDialogBinding) proxyResult.result;
        }
    View root = inflater.inflate(R.layout.layout_car_number_dialog, parent, false);
    // Attachment is kept apart from inflation so the same root reaches bind whether or not it was
    // attached; a null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static LayoutCarNumberDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005591, new Class[]{View.class}, LayoutCarNumberDialogBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutCarNumberDialogBinding) proxyResult.result;
        }
        // Each lookup records its id so the error below can name the missing view.
    int id;
    // Three lookups run in order, iv_close, then mRecyclerView, then webLayout; the first null one
    // breaks out with id set to it.
    missingId: {
      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.webLayout;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new LayoutCarNumberDialogBinding((FrameLayout) rootView, ivClose, mRecyclerView,
          webLayout);
    }
    // getResourceName turns the stored numeric id back into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_dvr_done layout: a LinearLayout root holding one required Button, exposed as
 * doneButton. inflate(inflater) forwards to inflate(inflater, null, false), which inflates the
 * layout, optionally attaches it to parent and passes the root to bind. bind looks up the button
 * by id and throws if it is absent. Each static method is first routed through PatchProxy.proxy
 * and returns that result instead when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DvrDoneBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  /** dvr_done_know */
  @NonNull
  public final Button doneButton;

  /**
   * Only bind calls this, after the button lookup returned non-null, so doneButton is never null.
   */
  private DvrDoneBinding(@NonNull LinearLayout rootView, @NonNull Button dvrDoneKnow) {
    this.rootView = rootView;
    this.doneButton = dvrDoneKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrDoneBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004802,
        new Class[]{LayoutInflater.class}, DvrDoneBinding.class);
    if (result.isSupported) {
      return (DvrDoneBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the class array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004803,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DvrDoneBinding.class);
    if (result.isSupported) {
      return (DvrDoneBinding) result.result;
    }
    View root = inflater.inflate(R.layout.dialog_dvr_done, parent, false);
    // parent is used only here, so a null parent is accepted as long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrDoneBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004804,
        new Class[]{View.class}, DvrDoneBinding.class);
    if (result.isSupported) {
      return (DvrDoneBinding) result.result;
    }
    int id;
    // Only one id is checked, so a missing dvr_done_know is the only case that reaches the throw
    // below.
    missingId: {
      id = R.id.dvr_done_know;
      Button dvrDoneKnow = ViewBindings.findChildViewById(rootView, id);
      if (dvrDoneKnow == null) {
        break missingId;
      }

      return new DvrDoneBinding((LinearLayout) rootView, dvrDoneKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

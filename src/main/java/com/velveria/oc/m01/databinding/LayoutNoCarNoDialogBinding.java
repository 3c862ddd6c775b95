/*
 * Binds the layout_no_car_no_dialog layout: a LinearLayout root holding cancel, confirm and title
 * TextViews plus a plain View divider (view_line1). bind resolves the four children in that order,
 * jumps to a shared throw at the first absent one, and only then casts the root. The inflate
 * overloads produce the view tree and hand it to bind. Every static method lets the patch proxy
 * supply the result first when it reports support.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutNoCarNoDialogBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class with ID view_line1 satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private LayoutNoCarNoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCarNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005677, new Class[]{LayoutInflater.class}, LayoutNoCarNoDialogBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutNoCarNoDialogBinding) proxyResult.result;
    }
    // Delegates with a null parent and no attach, so the returned root is detached and takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCarNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005678,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutNoCarNoDialogBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutNoCarNoDialogBinding) proxyResult.result;
    }
    // attachToRoot is always false so that the LinearLayout root is what bind receives, whether or
    // not it is attached below.
    View root = inflater.inflate(R.layout.layout_no_car_no_dialog, parent, false);
    // When true, parent must be non-null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCarNoDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005679, new Class[]{View.class}, LayoutNoCarNoDialogBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutNoCarNoDialogBinding) proxyResult.result;
    }
    int id;
    // id is updated before each lookup and left as is on break. For example, if both tv_confirm
    // and tv_title are missing, the message names tv_confirm, because it is checked first.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type only surfaces once every
      // child is found.
      return new LayoutNoCarNoDialogBinding((LinearLayout) rootView, cancelText, confirmText,
          titleText, divider);
    }
    // Builds the message from the full resource name of the ID stored in id when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

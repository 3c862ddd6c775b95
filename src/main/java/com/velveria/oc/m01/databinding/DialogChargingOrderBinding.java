/*
 * Wraps the dialog_charging_order layout: a LinearLayout root with one required TextView, exposed
 * as descriptionView. Both inflate overloads lead into bind, which finds the text by id and throws
 * NullPointerException naming that id when it is absent. Each public static method returns
 * PatchProxy.proxy's result instead of its own whenever isSupported is set.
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

public final class DialogChargingOrderBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id tv_description.
   */
  @NonNull
  public final TextView descriptionView;

  private DialogChargingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.descriptionView = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004790, new Class[]{LayoutInflater.class}, DialogChargingOrderBinding.class);
    if (result.isSupported) {
      return (DialogChargingOrderBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004791,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DialogChargingOrderBinding.class);
    if (result.isSupported) {
      return (DialogChargingOrderBinding) result.result;
    }
    // attachToRoot false makes inflate return the layout's root instead of parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_charging_order, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingOrderBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004792, new Class[]{View.class}, DialogChargingOrderBinding.class);
    if (result.isSupported) {
      return (DialogChargingOrderBinding) result.result;
    }
    // When the block is left early, id holds the id of the missing view.
    int id;
    // The block holds a single lookup, so reaching the statements after it always means
    // tv_description was not found.
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing text is reported before a root of the
      // wrong type raises ClassCastException.
      return new DialogChargingOrderBinding((LinearLayout) rootView, tvDescription);
    }
    // getResourceName gives the id's resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_maintenance_invoice_info layout, a LinearLayout root with three TextViews, to
 * typed final fields. inflate calls inflateWithParent with no parent; inflateWithParent inflates
 * the layout and passes its root to bind, which finds each TextView by id and calls the private
 * constructor. Every static entry point first calls PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns the proxy's result whenever that result is marked supported.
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

public final class MaintenanceInvoiceInfoBinding implements ViewBinding {
  /**
   * Static and not final; each static method reads it on every call and hands it to
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView seeText;

  @NonNull
  public final TextView statusText;

  /**
   * Reached only from bind once all three TextViews were found, so none of the fields is null.
   */
  private MaintenanceInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSee, @NonNull TextView tvStatus) {
    this.root = rootView;
    this.nameText = tvName;
    this.seeText = tvSee;
    this.statusText = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    LinearLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static MaintenanceInvoiceInfoBinding bind(@NonNull View rootView) {
    // A supported proxy result is cast and returned in place of the lookup, so no views are
    // searched on that path.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005192, new Class[]{View.class}, MaintenanceInvoiceInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (MaintenanceInvoiceInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // Lookups run in the order tv_name, tv_see, tv_status, and id always holds the id of the
      // latest lookup, which lets the error below name the first one missing.
      int id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName != null) {
        id = R.id.tv_see;
        TextView tvSee = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSee != null) {
          id = R.id.tv_status;
          TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvStatus != null) {
            // rootView itself becomes the root and must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new MaintenanceInvoiceInfoBinding((LinearLayout) rootView, tvName, tvSee, tvStatus);
          }
        }
      }
      // For example, with tv_name and tv_see present but tv_status absent, id equals
      // R.id.tv_status and the message names it as package:id/tv_status.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @NonNull
  public static MaintenanceInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005190, new Class[]{LayoutInflater.class}, MaintenanceInvoiceInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (MaintenanceInvoiceInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // Without a parent, the root is neither given container layout params nor attached.
      MaintenanceInvoiceInfoBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static MaintenanceInvoiceInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005191, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MaintenanceInvoiceInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (MaintenanceInvoiceInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // Attach is always false here, so the parent only supplies layout params; the optional
      // attach follows.
      View root = inflater.inflate(R.layout.item_maintenance_invoice_info, parent, false);
      if (attachToParent)
      {
        // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
        // thrown.
        parent.addView(root);
      }

      MaintenanceInvoiceInfoBinding binding = bind(root);
      return binding;
    }
  }
}

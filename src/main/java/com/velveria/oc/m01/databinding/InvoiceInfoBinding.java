/*
 * Binds the activity_maintenance_invoice_info layout, whose RelativeLayout root holds two
 * LinearLayouts, a RecyclerView, a toolbar and four text views, as final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up eight children one after
 * another and throws on the first one missing, naming its ID. Before any of this, each static
 * method defers to PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceInfoBinding implements ViewBinding {
  /**
   * Supplied to every PatchProxy.proxy call in this class and only read here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose ID is its camel-case form, so ll_header fills llHeader
   * and so on for all eight.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private InvoiceInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llNumber, @NonNull RecyclerView rvList, @NonNull AmToolBar toolbar,
      @NonNull TextView tvDesk, @NonNull TextView tvEmail, @NonNull TextView tvNumber,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llNumber = llNumber;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvDesk = tvDesk;
    this.tvEmail = tvEmail;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the normal path and is returned cast to this binding.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004323, new Class[] {LayoutInflater.class}, InvoiceInfoBinding.class);
    if (proxyResult.isSupported) {
      return (InvoiceInfoBinding) proxyResult.result;
    }
    // Delegates with a null parent and attachToParent false, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte carries the attach flag as 1 or 0 inside the argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004324, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, InvoiceInfoBinding.class);
    if (proxyResult.isSupported) {
      return (InvoiceInfoBinding) proxyResult.result;
    }
    // The parent, when given, only supplies layout params here because attachToRoot is false; the
    // returned view is therefore the layout's own root.
    View root = inflater.inflate(R.layout.activity_maintenance_invoice_info, parent, false);
    // With true, parent must be non-null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004325, new Class[] {View.class}, InvoiceInfoBinding.class);
    if (proxyResult.isSupported) {
      return (InvoiceInfoBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Children are checked in the order ll_header, ll_number, rv_list, toolbar, tv_desk,
      // tv_email, tv_number, tv_type; with tv_email and tv_type both absent, tv_email is reported
      // because the block exits at its check.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The view must be an androidx RecyclerView; a view of another class with this ID throws
      // ClassCastException on assignment, before the null check.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desk;
      TextView tvDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvDesk == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs the layout root to
      // be a RelativeLayout.
      return new InvoiceInfoBinding((RelativeLayout) rootView, llHeader, llNumber, rvList, toolbar,
          tvDesk, tvEmail, tvNumber, tvType);
    }
    // The name has the package:type/entry form, for example ending in id/tv_type when that view is
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

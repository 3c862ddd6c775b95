/*
 * Holds typed references to the views of the activity_edit_address layout, so callers do not have
 * to look each view up by id. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an existing view tree straight to bind. bind finds
 * all nine required children by id. If they are all there it builds the object; otherwise it
 * throws, naming the first id it could not find. Each static entry point first offers its call to
 * PatchProxy through the shared changeQuickRedirect field, and returns that result instead when it
 * is marked isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Shared by all three static methods, each of which hands it to PatchProxy.proxy before doing
   * its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final FrameLayout flDeleteAddress;

  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final Switch sthDefaultAddress;

  @NonNull
  public final AmToolBar titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, which has already rejected a null result for every
   * child lookup.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etStreet,
      @NonNull FrameLayout flDeleteAddress, @NonNull LinearLayout llChooseCity,
      @NonNull Switch sthDefaultAddress, @NonNull AmToolBar titleBar, @NonNull TextView tvCity,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStreet = etStreet;
    this.flDeleteAddress = flDeleteAddress;
    this.llChooseCity = llChooseCity;
    this.sthDefaultAddress = sthDefaultAddress;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004287, new Class[]{LayoutInflater.class}, ActivityEditAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityEditAddressBinding) proxyResult.result;
    }
    // With no parent the inflated root gets no layout params from a container, and the caller is
    // left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as byte 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 5004288, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityEditAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityEditAddressBinding) proxyResult.result;
    }
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. Attaching inside inflate would make it return the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004289, new Class[]{View.class}, ActivityEditAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityEditAddressBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the view that was not
    // found. For example, if et_name resolves but et_phone does not, the exception names et_phone
    // and the seven later ids are never tried.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.fl_delete_address;
      FrameLayout flDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteAddress == null) {
        break missingId;
      }

      id = R.id.ll_choose_city;
      LinearLayout llChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCity == null) {
        break missingId;
      }

      id = R.id.sth_default_address;
      Switch sthDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (sthDefaultAddress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AmToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root itself to be a
      // LinearLayout, or a ClassCastException is thrown instead.
      return new ActivityEditAddressBinding((LinearLayout) rootView, etName, etPhone, etStreet,
          flDeleteAddress, llChooseCity, sthDefaultAddress, titleBar, tvCity, tvConfirm);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

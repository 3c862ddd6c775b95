/*
 * Binds a company-details form whose LinearLayout root holds two EditText fields, one for company
 * names and one for a taxpayer number. inflate passes a null parent to inflateWithParent, which
 * inflates R.layout.layout_supplement_lp_company and hands the root to bind. bind finds each field
 * by id and fails with the missing view's resource name. Every static method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns its result instead when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutSupplementLpCompanyBinding implements ViewBinding {
  /**
   * Passed as the redirect argument in all three static methods' PatchProxy.proxy calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCompanyNames;

  @NonNull
  public final EditText edTaxpayerNum;

  private LayoutSupplementLpCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edCompanyNames, @NonNull EditText edTaxpayerNum) {
    this.rootView = rootView;
    this.edCompanyNames = edCompanyNames;
    this.edTaxpayerNum = edTaxpayerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupplementLpCompanyBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005795, new Class[]{View.class}, LayoutSupplementLpCompanyBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutSupplementLpCompanyBinding) proxyResult.result;
    }
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, where id names the absent field; the
    // return inside is the only successful exit.
    missingId: {
      id = R.id.ed_company_names;
      EditText edCompanyNames = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyNames == null) {
        break missingId;
      }

      // Checked only after ed_company_names is found, so when both fields are missing the error
      // names ed_company_names.
      id = R.id.ed_taxpayer_num;
      EditText edTaxpayerNum = ViewBindings.findChildViewById(rootView, id);
      if (edTaxpayerNum == null) {
        break missingId;
      }

      // The root is cast only after both fields are found, so a root that is not a LinearLayout
      // throws ClassCastException here and not before.
      return new LayoutSupplementLpCompanyBinding((LinearLayout) rootView, edCompanyNames,
          edTaxpayerNum);
    }
    // Turns the numeric id into its resource name, so the exception message ends with the missing
    // field's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSupplementLpCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005793, new Class[]{LayoutInflater.class}, LayoutSupplementLpCompanyBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutSupplementLpCompanyBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutSupplementLpCompanyBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005794, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutSupplementLpCompanyBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutSupplementLpCompanyBinding) proxyResult.result;
    }
    // The parent supplies layout parameters only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_supplement_lp_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}

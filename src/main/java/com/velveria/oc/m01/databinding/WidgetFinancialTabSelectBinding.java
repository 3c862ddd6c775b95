/*
 * Binds the widget_financial_tab_select layout, whose root must be a ConstraintLayout, to a
 * guideline, two line views, two RelativeLayouts and two TextViews used as mail and store tabs.
 * inflate calls inflateWithParent, which inflates without attaching, attaches by hand if asked,
 * and passes the inflated root to bind. bind looks up all seven children by id in the order of the
 * constructor's parameters and stops at the first one it cannot find. Each static method first
 * calls PatchProxy.proxy and returns its result instead when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFinancialTabSelectBinding implements ViewBinding {

  /**
   * The root view; bind casts its argument to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as a plain View, so any view type carrying line_mail satisfies the lookup.
   */
  @NonNull
  public final View mailLine;

  /**
   * Also a plain View, so storeLine is only checked for being present, not for its type.
   */
  @NonNull
  public final View storeLine;

  @NonNull
  public final RelativeLayout limitTimeLayout;

  @NonNull
  public final RelativeLayout optionalLayout;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final TextView storeText;

  private WidgetFinancialTabSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View mailLine, @NonNull View storeLine,
      @NonNull RelativeLayout limitTimeLayout, @NonNull RelativeLayout optionalLayout,
      @NonNull TextView mailText, @NonNull TextView storeText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.mailLine = mailLine;
    this.storeLine = storeLine;
    this.limitTimeLayout = limitTimeLayout;
    this.optionalLayout = optionalLayout;
    this.mailText = mailText;
    this.storeText = storeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFinancialTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006033, new Class[]{LayoutInflater.class}, WidgetFinancialTabSelectBinding.class);
    if (patchProxyResultObj.isSupported) return (WidgetFinancialTabSelectBinding)patchProxyResultObj.result;
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WidgetFinancialTabSelectBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent
  ) {
    // The attach flag is packed into the argument array as a Byte of 1 or 0.
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, parentViewGroup, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5006034, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetFinancialTabSelectBinding.class);
    if (patchProxyResultObj.isSupported) return (WidgetFinancialTabSelectBinding)patchProxyResultObj.result;
    // Inflating with attach false returns the ConstraintLayout itself. The parent, if any,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.widget_financial_tab_select, parentViewGroup, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parentViewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFinancialTabSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006035, new Class[]{View.class}, WidgetFinancialTabSelectBinding.class);
    if (patchProxyResultObj.isSupported) return (WidgetFinancialTabSelectBinding)patchProxyResultObj.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. For example, if both re_optional
      // and tv_store are missing, the block is left at re_optional, and the message names that id,
      // not tv_store.
      id = R.id.gl;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_mail;
      View mailLine = ViewBindings.findChildViewById(rootView, id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.line_store;
      View storeLine = ViewBindings.findChildViewById(rootView, id);
      if (storeLine == null) {
        break missingId;
      }

      id = R.id.re_limite_time;
      RelativeLayout limitTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeLayout == null) {
        break missingId;
      }

      id = R.id.re_optional;
      RelativeLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      // Runs only after all seven lookups found a view. The root must be a ConstraintLayout or the
      // cast throws.
      return new WidgetFinancialTabSelectBinding((ConstraintLayout) rootView, guideline, mailLine,
          storeLine, limitTimeLayout, optionalLayout, mailText, storeText);
    }
    // id holds the last id assigned before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

     /**
      * Passed to all three proxy calls in this class; nothing here assigns it.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }

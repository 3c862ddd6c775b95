/*
 * Binds the item_report_list layout, a RelativeLayout root holding an ImageView and a TextView,
 * into an object that does not change once built. The inflate overloads inflate the layout and
 * delegate to bind, which finds both children by id and throws naming the first absent one. Each
 * static entry is preceded by a PatchProxy check, and a supported result is returned in place of
 * the body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemReportBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final RelativeLayout rlItemReport;

  @NonNull
  public final TextView tvReportContent;

  private ItemReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemSelect,
      @NonNull RelativeLayout rlItemReport, @NonNull TextView tvReportContent) {
    this.rootView = rootView;
    this.ivItemSelect = ivItemSelect;
    this.rlItemReport = rlItemReport;
    this.tvReportContent = tvReportContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005378, new Class[] {LayoutInflater.class}, ItemReportBinding.class);
    if (proxyResult.isSupported) {
      return (ItemReportBinding)proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the view is detached and its top-level layout
    // params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005379, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemReportBinding.class);
    if (proxyResult.isSupported) {
      return (ItemReportBinding)proxyResult.result;
    }
    // The parent, if given, only supplies layout params here; attaching afterwards keeps the
    // return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // When the proxy reports the call as supported, its result is returned and no lookup or cast
    // runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005380, new Class[]{View.class}, ItemReportBinding.class);
    if (proxyResult.isSupported) {
      return (ItemReportBinding)proxyResult.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_select;
      ImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-RelativeLayout root whose iv_item_select
      // is present fails with ClassCastException rather than the missing-view exception.
      RelativeLayout rlItemReport = (RelativeLayout) rootView;

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      return new ItemReportBinding((RelativeLayout) rootView, ivItemSelect, rlItemReport,
          tvReportContent);
    }
    // id is the last value assigned before the break, so it names either iv_item_select or
    // tv_report_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report screen layout: a LinearLayout root holding a toolbar, a text input, a
 * NestedScrollView and a RecyclerView. The one-argument inflate delegates to the three-argument
 * inflate, which inflates activity_report and passes the root to bind. bind finds the four ids in
 * order and throws NullPointerException naming the first one absent. Every static method can be
 * answered early by PatchProxy.proxy when its result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ReportBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the redirect argument to PatchProxy.proxy; not assigned
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmToolBar toolBar;

  @NonNull
  public final EditText reportEditText;

  @NonNull
  public final NestedScrollView reportScrollView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  /**
   * The parameters keep the layout id names while the fields use longer ones; bind passes them in
   * this same order, so reordering parameters means changing that call too.
   */
  private ReportBinding(@NonNull LinearLayout rootView, @NonNull AmToolBar amToolBar,
      @NonNull EditText edReport, @NonNull NestedScrollView llReport,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.toolBar = amToolBar;
    this.reportEditText = edReport;
    this.reportScrollView = llReport;
    this.reportRecyclerView = rvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004417, new Class[]{LayoutInflater.class}, ReportBinding.class);
    if (proxyResult.isSupported) {
      return (ReportBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004418, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ReportBinding.class);
    if (proxyResult.isSupported) {
      return (ReportBinding)proxyResult.result;
    }
    // Inflating with attachToRoot false and then calling addView still lets the root take layout
    // params from parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004419, new Class[]{View.class}, ReportBinding.class);
    if (proxyResult.isSupported) {
      return (ReportBinding)proxyResult.result;
    }
    // The labeled block exits on the first null lookup; id then holds that view's id, which the
    // code after the block reports.
    int id;
    missingId: {
      id = R.id.am_tool_bar;
      AmToolBar amToolBar = ViewBindings.findChildViewById(rootView, id);
      if (amToolBar == null) {
        break missingId;
      }
      id = R.id.ed_report;
      EditText edReport = ViewBindings.findChildViewById(rootView, id);
      if (edReport == null) {
        break missingId;
      }
      id = R.id.ll_report;
      NestedScrollView llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }
      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new ReportBinding((LinearLayout) rootView, amToolBar, edReport, llReport, rvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

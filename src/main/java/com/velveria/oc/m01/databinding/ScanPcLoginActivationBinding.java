/*
 * Binds a RelativeLayout root and four required TextViews from
 * R.layout.activity_scan_pc_login_activation into final fields. inflate builds the view tree,
 * optionally adds it to a parent and then calls bind. bind looks up the four children by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Before
 * doing any of this, each static factory asks PatchProxy.proxy with the shared changeQuickRedirect
 * and returns that result whenever it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ScanPcLoginActivationBinding implements ViewBinding {
  /**
   * Static hook shared by every factory in this class; it is never assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * getRoot returns this typed as RelativeLayout, so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScanOperation;

  @NonNull
  public final TextView tvTitle;

  private ScanPcLoginActivationBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvScanOperation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvScanOperation = tvScanOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPcLoginActivationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004422, new Class[]{View.class}, ScanPcLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ScanPcLoginActivationBinding) proxyResult.result;
    }
    // Updated before every lookup so the throw below can name the id that was missing.
    int id;
    // The order is iv_close, tv_content, tv_scan_operation, tv_title. If only tv_title is absent,
    // the first three lookups succeed, the fourth breaks out with id equal to R.id.tv_title, and
    // the three views already found are discarded.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scan_operation;
      TextView tvScanOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ScanPcLoginActivationBinding((RelativeLayout) rootView, ivClose, tvContent,
          tvScanOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScanPcLoginActivationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004420, new Class[]{LayoutInflater.class}, ScanPcLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ScanPcLoginActivationBinding) proxyResult.result;
    }
    // Equivalent to the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPcLoginActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004421, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ScanPcLoginActivationBinding.class);
    if (proxyResult.isSupported) {
      return (ScanPcLoginActivationBinding) proxyResult.result;
    }
    // attachToRoot is false so the returned View is the layout's own root. The parent, if given,
    // only supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_scan_pc_login_activation, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

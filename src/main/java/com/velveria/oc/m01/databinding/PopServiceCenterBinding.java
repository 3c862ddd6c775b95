/*
 * Builds a typed holder for the views of the pop_service_center layout: a RelativeLayout root plus
 * ten required children exposed as public final fields. The one-argument inflate calls the
 * three-argument inflate with no parent. That overload inflates the layout and hands its root to
 * bind. bind looks up every child by id and either builds the object through the private
 * constructor or throws, naming the first id it could not find. Each static entry point first
 * offers its arguments to PatchProxy with the shared changeQuickRedirect field, and returns the
 * proxy's result instead of running its own body whenever that result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view Binding object Impl
 */
public final class PopServiceCenterBinding implements ViewBinding {

  /**
   * Passed as the redirect argument by all three static methods. No code in this class assigns it,
   * so it holds null unless it is set from elsewhere.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText edServiceCenter;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final IconFontImageView ivSearche;

  @NonNull
  public final LinearLayout llServiceTop;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlServiceCenter;

  @NonNull
  public final RecyclerView rvServiceCenter;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewServiceTop;

  private PopServiceCenterBinding(@NonNull RelativeLayout rootView, @NonNull EditText edServiceCenter,
      @NonNull ImageView ivDelete, @NonNull IconFontImageView ivSearche,
      @NonNull LinearLayout llServiceTop, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlServiceCenter, @NonNull RecyclerView rvServiceCenter,
      @NonNull AmToolBar toolbar, @NonNull TextView tvCancel, @NonNull View viewServiceTop) {
    this.root = rootView;
    this.edServiceCenter = edServiceCenter;
    this.ivDelete = ivDelete;
    this.ivSearche = ivSearche;
    this.llServiceTop = llServiceTop;
    this.loadingView = loadingView;
    this.rlServiceCenter = rlServiceCenter;
    this.rvServiceCenter = rvServiceCenter;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.viewServiceTop = viewServiceTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands PatchProxy the argument array, the matching parameter types, this class as the return
    // type and a number that differs in each of the three methods. A supported result
    // short-circuits the method; otherwise the normal path below runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005910, new Class[]{LayoutInflater.class}, PopServiceCenterBinding.class);
    if (result.isSupported) {
      return (PopServiceCenterBinding) result.result;
    }
    return PopServiceCenterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static PopServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, so attachToParent=true arrives as (byte) 1
    // and false as (byte) 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005911, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopServiceCenterBinding.class);
    if (result.isSupported) {
      return (PopServiceCenterBinding) result.result;
    }
    // Always inflates without attaching. The parent is still passed so the inflater can give the
    // root layout params suited to it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.pop_service_center, parent, false);
    // parent is marked Nullable, but a true attachToParent with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing, the exception is thrown with the
    // root already added to parent.
    return PopServiceCenterBinding.bind(root);
  }

  @NonNull
  public static PopServiceCenterBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005912, new Class[]{View.class}, PopServiceCenterBinding.class);
    if (result.isSupported) {
      return (PopServiceCenterBinding) result.result;
    }
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step writes the id into id before its lookup, so a null result breaks out with id
    // already naming that view. For example, if ed_service_center exists but iv_delete does not,
    // id holds R.id.iv_delete when the code after the block runs. Lookups go in alphabetical order
    // of id name.
    missingId: {
      id = R.id.ed_service_center;
      EditText edServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (edServiceCenter == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_searche;
      IconFontImageView ivSearche = ViewBindings.findChildViewById(rootView, id);
      if (ivSearche == null) {
        break missingId;
      }

      id = R.id.ll_service_top;
      LinearLayout llServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTop == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_service_center;
      RelativeLayout rlServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceCenter == null) {
        break missingId;
      }

      id = R.id.rv_service_center;
      RecyclerView rvServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_service_top;
      View viewServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. If the layout's root is not a RelativeLayout,
      // the cast throws ClassCastException at this point.
      return new PopServiceCenterBinding((RelativeLayout) rootView, edServiceCenter, ivDelete,
          ivSearche, llServiceTop, loadingView, rlServiceCenter, rvServiceCenter, toolbar,
          tvCancel, viewServiceTop);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a missing iv_delete
    // yields a message ending in ":id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

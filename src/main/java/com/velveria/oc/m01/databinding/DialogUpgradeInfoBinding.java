/*
 * Binds the dialog_upgrade_info layout, rooted at a LinearLayout, to six required children: a
 * divider layout, a ScrollView and four TextViews. inflate produces the root and passes it to
 * bind, which finds each child by ID in a fixed order and builds the instance through the private
 * constructor. Each static method first asks PatchProxy and returns its result instead when that
 * result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogUpgradeInfoBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set from the view with ID versionchecklib_version_dialog_cancel; the field name differs from
   * the ID.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Set from the view with ID versionchecklib_version_dialog_commit.
   */
  @NonNull
  public final TextView tvCommit;

  /**
   * The last two parameters are stored under the shorter field names tvCancel and tvCommit, so
   * they must be passed in cancel-then-commit order.
   */
  private DialogUpgradeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDivider, @NonNull ScrollView scrollView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull TextView versionchecklibVersionDialogCancel,
      @NonNull TextView versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.llDivider = llDivider;
    this.scrollView = scrollView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvCancel = versionchecklibVersionDialogCancel;
    this.tvCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // When PatchProxy reports support its result is returned unchanged apart from the cast.
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004835, new Class[]{LayoutInflater.class}, DialogUpgradeInfoBinding.class);
    if (proxy1.isSupported) {
        return (DialogUpgradeInfoBinding) proxy1.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004836, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogUpgradeInfoBinding.class);
        if (proxy1.isSupported) {
            return (DialogUpgradeInfoBinding) proxy1.result;
        }
    // attachToRoot is false so the call returns the layout root rather than parent; with
    // attachToParent true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.dialog_upgrade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004837, new Class[]{View.class}, DialogUpgradeInfoBinding.class);
    if (proxy1.isSupported) {
        return (DialogUpgradeInfoBinding) proxy1.result;
    }
    // Required child views are looked up in order; the first missing one ends in the error below.
    int id;
    missingId: {
      // Each lookup sets id first so that a break leaves it naming the view that failed.
      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      TextView versionchecklibVersionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      TextView versionchecklibVersionDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // Arguments are positional: swapping the cancel and commit arguments would store each view
      // in the other's field without any error.
      return new DialogUpgradeInfoBinding((LinearLayout) rootView, llDivider, scrollView, tvMsg,
          tvTitle, versionchecklibVersionDialogCancel, versionchecklibVersionDialogCommit);
    }
    // If tv_title and both version dialog views are absent, only tv_title reaches the message,
    // since it is tried first of the three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

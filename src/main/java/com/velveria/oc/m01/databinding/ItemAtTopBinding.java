/*
 * Binds R.layout.item_at_top to a holder whose root LinearLayout also serves as llTotalComment,
 * plus a TextView and an MTextView found by ID. inflate builds the tree detached, attaches it to
 * parent only on request, and passes it to bind. bind runs the lookups in order and throws a
 * NullPointerException naming the first ID it does not find. Each public static method first
 * offers its call to PatchProxy.proxy and returns that result when it is reported as supported.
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
import com.velveria.oc.m01.view.widget.MTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAtTopBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because bind takes it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llTotalComment;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MTextView tvTipMain;

  /**
   * Only bind calls this constructor, after both ID lookups have succeeded.
   */
  private ItemAtTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTotalComment,
      @NonNull TextView tvStatus, @NonNull MTextView tvTipMain) {
    this.rootView = rootView;
    this.llTotalComment = llTotalComment;
    this.tvStatus = tvStatus;
    this.tvTipMain = tvTipMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtTopBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},     null, changeQuickRedirect, true,5004949, new Class[]{LayoutInflater.class}, ItemAtTopBinding.class);
    if(result.isSupported){
      return (ItemAtTopBinding)result.result;
    }
    // Forwards with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},     null, changeQuickRedirect, true,5004950, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemAtTopBinding.class);
    if(result.isSupported){
      return (ItemAtTopBinding)result.result;
    }
    // Passing parent while attach is false lets the inflater size root from parent's layout params
    // without adding it as a child.
    View root = inflater.inflate(R.layout.item_at_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtTopBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},     null, changeQuickRedirect, true,5004951, new Class[]{View.class}, ItemAtTopBinding.class);
    if(result.isSupported){
      return (ItemAtTopBinding)result.result;
    }
    int id;
    missingId: {
      // This cast comes before any lookup and sets no id, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout llTotalComment = (LinearLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only if tv_status was found. A break here leaves id at R.id.tv_tip_main for the
      // message.
      id = R.id.tv_tip_main;
      MTextView tvTipMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMain == null) {
        break missingId;
      }

      return new ItemAtTopBinding((LinearLayout) rootView, llTotalComment, tvStatus, tvTipMain);
    }
    // Resolves the int ID to its full resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout R.layout.dialog_dvr_canot_download to a holder with its root LinearLayout, one
 * TextView and one Button. inflate builds the tree detached, adds it to parent only when asked,
 * then calls bind. bind resolves both children by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Each public static method first calls
 * PatchProxy.proxy and returns its result whenever the proxy reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogDvrCanotDownloadBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beenConnected;

  @NonNull
  public final Button dvrDoneKnowCannot;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private DialogDvrCanotDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beenConnected, @NonNull Button dvrDoneKnowCannot) {
    this.rootView = rootView;
    this.beenConnected = beenConnected;
    this.dvrDoneKnowCannot = dvrDoneKnowCannot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvrCanotDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},     null, changeQuickRedirect, true,5004793, new Class[]{LayoutInflater.class}, DialogDvrCanotDownloadBinding.class);
    if(result.isSupported){
      return (DialogDvrCanotDownloadBinding)result.result;
    }
    // Forwards to the three-argument form with a null parent and false, so both inflate paths
    // share one body.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvrCanotDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},     null, changeQuickRedirect, true,5004794, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, DialogDvrCanotDownloadBinding.class);
    if(result.isSupported){
      return (DialogDvrCanotDownloadBinding)result.result;
    }
    // Inflating with attach set to false keeps root as the return value. Inflating with true would
    // return parent instead, and bind would then look up children under the wrong view.
    View root = inflater.inflate(R.layout.dialog_dvr_canot_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDvrCanotDownloadBinding bind(@NonNull View rootView) {
    // The argument, the fixed number and the class arrays are handed to the proxy. A supported
    // result replaces all the lookups below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},     null, changeQuickRedirect, true,5004795, new Class[]{View.class}, DialogDvrCanotDownloadBinding.class);
    if(result.isSupported){
      return (DialogDvrCanotDownloadBinding)result.result;
    }
    int id;
    // Lookups run in field order, so when both children are missing, the error names
    // been_connected, the first one tried.
    missingId: {
      id = R.id.been_connected;
      TextView beenConnected = ViewBindings.findChildViewById(rootView, id);
      if (beenConnected == null) {
        break missingId;
      }

      id = R.id.dvr_done_know_cannot;
      Button dvrDoneKnowCannot = ViewBindings.findChildViewById(rootView, id);
      if (dvrDoneKnowCannot == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups pass.
      return new DialogDvrCanotDownloadBinding((LinearLayout) rootView, beenConnected,
          dvrDoneKnowCannot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

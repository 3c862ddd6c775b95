/*
 * Wraps the item_detail_hots layout: a LinearLayout root containing a required
 * RecommendHotDetailWidget. bind looks the widget up by id and fails with a NullPointerException
 * naming that id if it is missing. It then exposes the root both through getRoot and as
 * hotsLayout. inflate builds the tree and hands it to bind, and each public static method returns
 * PatchProxy.proxy's result in its place whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendHotDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailHotsBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id detail_hot_widget.
   */
  @NonNull
  public final RecommendHotDetailWidget detailHotWidget;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout hotsLayout;

  /**
   * bind passes the same root as both rootView and rootView1, and rootView1 becomes hotsLayout.
   */
  private ItemDetailHotsBinding(@NonNull LinearLayout rootView,
      @NonNull RecommendHotDetailWidget detailHotWidget, @NonNull LinearLayout rootView1) {
    this.rootView = rootView;
    this.detailHotWidget = detailHotWidget;
    this.hotsLayout = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHotsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005022, new Class[]{LayoutInflater.class}, ItemDetailHotsBinding.class);
    if (result.isSupported) {
      return (ItemDetailHotsBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005023,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemDetailHotsBinding.class);
    if (result.isSupported) {
      return (ItemDetailHotsBinding) result.result;
    }
    // attachToRoot false makes inflate return the layout's root rather than parent, so bind casts
    // the right view.
    View root = inflater.inflate(R.layout.item_detail_hots, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHotsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005024, new Class[]{View.class}, ItemDetailHotsBinding.class);
    if (result.isSupported) {
      return (ItemDetailHotsBinding) result.result;
    }
    // When the block is left early, id holds the id of the missing view.
    int id;
    // Only the widget lookup can break out of this block; the root cast follows it.
    missingId: {
      id = R.id.detail_hot_widget;
      RecommendHotDetailWidget detailHotWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailHotWidget == null) {
        break missingId;
      }

      // The cast runs only after the widget is found, so a missing widget is reported ahead of a
      // wrong root type, which throws ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ItemDetailHotsBinding((LinearLayout) rootView, detailHotWidget, rootView1);
    }
    // getResourceName gives the id's resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_rich_center layout, a FrameLayout root with a single AutoCompleteTextView child
 * named tvRichCenter. inflate forwards to inflateWithParent with no parent. inflateWithParent
 * inflates the layout, optionally adds it to the parent and passes it to bind. bind looks up
 * tv_rich_center and either returns the binding or throws, naming that id. Each static method
 * first calls PatchProxy.proxy and returns that result instead if isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRichCenterBinding implements ViewBinding {
  /**
   * Passed to all three proxy calls. It is never assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Assigned by bind from the passed view cast to FrameLayout, which happens only after
   * tv_rich_center has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView tvRichCenter;

  /**
   * Only bind calls this, so tvRichCenter is never null in a built instance.
   */
  private ItemRichCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView tvRichCenter) {
    this.rootView = rootView;
    this.tvRichCenter = tvRichCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, no inflation happens and the proxy's object is returned
    // as is.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005384, new Class[]{LayoutInflater.class}, ItemRichCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRichCenterBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemRichCenterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 for true and 0 for false, in the proxy's argument
    // array.
    Object[] objArr = {inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)};
    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005385, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRichCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRichCenterBinding) proxyResult.result;
    }

    // attachToRoot is always false, so any parent only supplies layout params. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_rich_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the error can only ever name tv_rich_center.
   */
  @NonNull
  public static ItemRichCenterBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005386, new Class[]{View.class}, ItemRichCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRichCenterBinding) proxyResult.result;
    }
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_rich_center;
      AutoCompleteTextView tvRichCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRichCenter == null) {
        break missingId;
      }

      return new ItemRichCenterBinding((FrameLayout) rootView, tvRichCenter);
    }
    // The id, still R.id.tv_rich_center, is turned into its full package:id/tv_rich_center name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

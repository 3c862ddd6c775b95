/*
 * Inflates or binds R.layout.item_head_text, a FrameLayout root holding a single RichTextView.
 * inflate adds the view to the parent only when asked and always ends in bind, which resolves the
 * one child or throws. Each public static method first calls PatchProxy.proxy and returns that
 * result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.html.RichTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemHeadTextBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView rtRichText;

  private ItemHeadTextBinding(@NonNull FrameLayout rootView, @NonNull RichTextView rtRichText) {
    this.rootView = rootView;
    this.rtRichText = rtRichText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005073, new Class[]{LayoutInflater.class}, ItemHeadTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemHeadTextBinding)patchProxyResult.result;
    }
    // With a null parent and false, the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005074, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemHeadTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemHeadTextBinding)patchProxyResult.result;
    }
    // Inflated without attaching; when attachToParent is true the next step calls addView on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_head_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadTextBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005075, new Class[]{View.class}, ItemHeadTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemHeadTextBinding)patchProxyResult.result;
    }
    int id;
    // With only one lookup there is no explicit break: a null result falls out of the block, and
    // id is already R.id.rt_rich_text for the message.
    missingId: {
      id = R.id.rt_rich_text;
      RichTextView rtRichText = ViewBindings.findChildViewById(rootView, id);
      if (rtRichText != null) {
        // The root is cast to FrameLayout, which throws ClassCastException if the layout's top
        // view is another type.
        return new ItemHeadTextBinding((FrameLayout) rootView, rtRichText);
      }
    }
    // getResourceName turns R.id.rt_rich_text into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_rich_text layout, a FrameLayout root holding one RichTextView, and gives typed
 * access to both. inflate hands off to inflateWithParent, which inflates the layout and passes its
 * root to bind. bind looks up the child and builds the instance. Each static method first offers
 * its call to PatchProxy and returns that result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.html.RichTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRichTextBinding implements ViewBinding {
  // Patch hook consulted by PatchProxy before each static method runs.
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView rtRichText;

  private ItemRichTextBinding(@NonNull FrameLayout rootView, @NonNull RichTextView rtRichText) {
    this.rootView = rootView;
    this.rtRichText = rtRichText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments, their declared types and the return class go to PatchProxy along with
    // changeQuickRedirect; the target is null because there is no instance in a static method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005390,new Class[]{LayoutInflater.class},ItemRichTextBinding.class);
    if(proxyResult.isSupported){
        return (ItemRichTextBinding) proxyResult.result;
    }
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005391,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemRichTextBinding.class);
    if(proxyResult.isSupported){
        return (ItemRichTextBinding) proxyResult.result;
    }
    // Passing false here and attaching below lets the parent supply layout params for the root
    // even when the caller does not attach it.
    View root = inflater.inflate(R.layout.item_rich_text, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005392,new Class[]{View.class},ItemRichTextBinding.class);
    if(proxyResult.isSupported){
        return (ItemRichTextBinding) proxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.rt_rich_text;
      // Searches the children under rootView for the id and gives null, not an exception, when
      // nothing matches.
      RichTextView rtRichText = ViewBindings.findChildViewById(rootView, id);
      if (rtRichText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ItemRichTextBinding((FrameLayout) rootView, rtRichText);
    }
    // id still holds the lookup that failed, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

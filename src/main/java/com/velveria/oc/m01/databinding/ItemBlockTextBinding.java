/*
 * Gives typed access to an inflated item_block_text tree: a RichTextView and a plain view inside a
 * FrameLayout root. The three-argument inflate creates the tree detached, adds it to the parent on
 * request and passes it to bind. The one-argument inflate forwards to it. bind finds both children
 * in order and throws on the first missing one. Every static method first offers its call to
 * PatchProxy with changeQuickRedirect and returns that result when the proxy marks the call as
 * supported.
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

public final class ItemBlockTextBinding implements ViewBinding {

  /**
   * Redirect handle passed to each PatchProxy.proxy call here; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Must be a FrameLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView rtRichText;

  @NonNull
  public final View vBlock;

  private ItemBlockTextBinding(@NonNull FrameLayout rootView, @NonNull RichTextView rtRichText,
      @NonNull View vBlock) {
    this.rootView = rootView;
    this.rtRichText = rtRichText;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockTextBinding bind(@NonNull View rootView) {
    // A supported proxy result is returned as is, skipping both lookups.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004954, new Class[]{View.class}, ItemBlockTextBinding.class);
    if (result.isSupported) {
      return (ItemBlockTextBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is updated before each search, so it names the child that could not be found when the
      // block is left.
      id = R.id.rt_rich_text;
      RichTextView rtRichText = ViewBindings.findChildViewById(rootView, id);
      if (rtRichText == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = ViewBindings.findChildViewById(rootView, id);
      if (vBlock == null) {
        break missingId;
      }

      // Reached only when both children were found, so neither public field is ever null.
      return new ItemBlockTextBinding((FrameLayout) rootView, rtRichText, vBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the missing ID, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004952, new Class[]{LayoutInflater.class}, ItemBlockTextBinding.class);
    if (result.isSupported) {
      return (ItemBlockTextBinding) result.result;
    }
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004953, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemBlockTextBinding.class);
    if (result.isSupported) {
      return (ItemBlockTextBinding) result.result;
    }
    // Not attached by the inflater; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same child checks as any view passed to bind.
    return bind(root);
  }
}

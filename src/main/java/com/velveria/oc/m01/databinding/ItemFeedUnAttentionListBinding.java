/*
 * Gives typed access to the views of the item_feed_un_attention_list layout: an arrow icon, a
 * title row, a spacer view, a RecyclerView, a text view and a label, with the root exposed both
 * through getRoot and as containerLayout. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up six child views by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Each static method first asks
 * PatchProxy for a replacement result and returns it when the proxy reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.prilania.android.view.LxLabel;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemFeedUnAttentionListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Passed to PatchProxy.proxy at the start of bind and both inflate methods; the three calls are
   * told apart by their numeric identifiers and parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root LinearLayout returned by getRoot; it is the same object that is stored in
   * containerLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final IconFontImageView arrowView;

  @androidx.annotation.NonNull
  public final LinearLayout attentionTitle;

  @androidx.annotation.NonNull
  public final LinearLayout containerLayout;

  @androidx.annotation.NonNull
  public final View operationSpace;

  @androidx.annotation.NonNull
  public final RecyclerView rvAttention;

  @androidx.annotation.NonNull
  public final TextView tvChange;

  @androidx.annotation.NonNull
  public final LxLabel tvName;

  private ItemFeedUnAttentionListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull IconFontImageView arrowView, @androidx.annotation.NonNull LinearLayout attentionTitle,
      @androidx.annotation.NonNull LinearLayout containerLayout, @androidx.annotation.NonNull View operationSpace,
      @androidx.annotation.NonNull RecyclerView rvAttention, @androidx.annotation.NonNull TextView tvChange, @androidx.annotation.NonNull LxLabel tvName) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.attentionTitle = attentionTitle;
    this.containerLayout = containerLayout;
    this.operationSpace = operationSpace;
    this.rvAttention = rvAttention;
    this.tvChange = tvChange;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFeedUnAttentionListBinding bind(@androidx.annotation.NonNull View rootView) {
    // When the proxy reports support, its result is returned and none of the six lookups runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005063,
        new Class[]{View.class}, ItemFeedUnAttentionListBinding.class);
    if (result.isSupported) {
      return (ItemFeedUnAttentionListBinding) result.result;
    }
    // Holds the ID of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    // Lookups run in field order and stop at the first missing view; if attentionTitle is absent,
    // for example, the message names attentionTitle and the remaining four views are never
    // searched.
    missingId: {
      id = R.id.arrowView;
      IconFontImageView arrowView = (IconFontImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.attentionTitle;
      LinearLayout attentionTitle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attentionTitle == null) {
        break missingId;
      }

      // containerLayout is the root itself and needs no lookup; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.operationSpace;
      // No cast is needed because operationSpace is stored as a plain View, so any view type with
      // this ID is accepted.
      View operationSpace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (operationSpace == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      RecyclerView rvAttention = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The last required lookup; if it succeeds, all six child views were found and the binding
      // can be built.
      LxLabel tvName = (LxLabel) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFeedUnAttentionListBinding((LinearLayout) rootView, arrowView, attentionTitle,
          containerLayout, operationSpace, rvAttention, tvChange, tvName);
    }
    // Reached only through a break, and it reports the remembered ID by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ItemFeedUnAttentionListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005061,
        new Class[]{LayoutInflater.class}, ItemFeedUnAttentionListBinding.class);
    if (result.isSupported) {
      return (ItemFeedUnAttentionListBinding) result.result;
    }
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFeedUnAttentionListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte, 1 for true and 0 for false, together with the
    // inflater and the possibly null parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005062,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFeedUnAttentionListBinding.class);
    if (result.isSupported) {
      return (ItemFeedUnAttentionListBinding) result.result;
    }
    // Always inflates unattached so that the item root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.item_feed_un_attention_list, parent, false);
    // Passing true requires a non-null parent; addView then appends the item root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

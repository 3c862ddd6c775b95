/*
 * Binds the activity_detail_top_default_title_spcial layout, whose root bind casts to
 * RelativeLayout, to a single icon view held in moreIcon. The one-argument inflate delegates to
 * the three-argument form, which inflates, optionally attaches and hands the view to bind. bind
 * finds iv_more among the root's children or throws naming that id. Every static method returns a
 * PatchProxy result in place of this path when the proxy reports it supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DetailTopDefaultTitleBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconFontImageView moreIcon;

  /**
   * The parameter ivMore is stored as moreIcon; bind is the only caller.
   */
  private DetailTopDefaultTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontImageView ivMore) {
    this.root = rootView;
    this.moreIcon = ivMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailTopDefaultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004266, new Class[]{LayoutInflater.class}, DetailTopDefaultTitleBinding.class);
    if (result.isSupported) {
      return (DetailTopDefaultTitleBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTopDefaultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004267,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DetailTopDefaultTitleBinding.class);
    if (result.isSupported) {
      return (DetailTopDefaultTitleBinding) result.result;
    }
    // Passing false keeps the inflater from attaching, so addView below is the only place the root
    // is added.
    View root = inflater.inflate(R.layout.activity_detail_top_default_title_spcial, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTopDefaultTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004268, new Class[]{View.class}, DetailTopDefaultTitleBinding.class);
    if (result.isSupported) {
      return (DetailTopDefaultTitleBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Leaving this block by break skips the constructor; falling out of it means iv_more was not
    // found, and id still holds that id for the message.
    missingId: {
      id = R.id.iv_more;
      IconFontImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new DetailTopDefaultTitleBinding((RelativeLayout) rootView, moreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

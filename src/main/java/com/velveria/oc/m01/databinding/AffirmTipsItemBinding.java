/*
 * Wraps the affirm_tips_item layout, whose LinearLayout root holds a single TextView found by
 * R.id.tv_tip. The inflate overloads funnel into bind, which returns a binding only when that
 * TextView exists and otherwise throws NullPointerException naming the id. Each factory first
 * returns a result from PatchProxy.proxy when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AffirmTipsItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView tvTip;

  private AffirmTipsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004579, new Class[]{LayoutInflater.class}, AffirmTipsItemBinding.class);
    if (proxyResult.isSupported) {
      return (AffirmTipsItemBinding)proxyResult.result;
    }
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004580, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AffirmTipsItemBinding.class);
    if (proxyResult.isSupported) {
      return (AffirmTipsItemBinding)proxyResult.result;
    }
    // Attaches by hand rather than through inflate, so passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.affirm_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmTipsItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004581, new Class[]{View.class}, AffirmTipsItemBinding.class);
    if (proxyResult.isSupported) {
      return (AffirmTipsItemBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, this block either builds the binding or breaks to the throw with id
    // equal to R.id.tv_tip.
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the root of this layout and throws
      // ClassCastException for any other root type.
      return new AffirmTipsItemBinding((LinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_send_topic, a RelativeLayout root holding an IconFontImageView, an ImageView, a
 * LinearLayout and a TextView, all found by id. Control runs from inflate(inflater) to
 * inflate(inflater, null, false) to bind, or straight into bind with an existing view. When bind
 * does its own lookups, it either returns an instance with every field set or throws a
 * NullPointerException naming the first id it could not find. Before doing its own work, each
 * static method calls PatchProxy.proxy and returns that result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendTopicBinding implements ViewBinding {
  /**
   * Public and static, so a single value is shared by all three factory methods, which pass it to
   * PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and exposed only through getRoot, which narrows the declared return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconFontImageView ivClose1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTopic1;

  @NonNull
  public final TextView tvTopic1;

  /**
   * Called only by bind, after each child has been checked for null.
   */
  private SendTopicBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivClose1,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llTopic1, @NonNull TextView tvTopic1) {
    this.rootView = rootView;
    this.ivClose1 = ivClose1;
    this.ivIcon = ivIcon;
    this.llTopic1 = llTopic1;
    this.tvTopic1 = tvTopic1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005423, new Class[]{LayoutInflater.class}, SendTopicBinding.class);
    if (patchProxyResult.isSupported) {
      return (SendTopicBinding) patchProxyResult.result;
    }
    // This delegation means the three-argument overload consults PatchProxy a second time, under
    // its own constant.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005424, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SendTopicBinding.class);
    if (patchProxyResult.isSupported) {
      return (SendTopicBinding) patchProxyResult.result;
    }
    // false keeps inflate returning the layout root rather than parent, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_send_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005425, new Class[]{View.class}, SendTopicBinding.class);
    if (patchProxyResult.isSupported) {
      return (SendTopicBinding) patchProxyResult.result;
    }
    int id;
    // A missing view jumps past the return. For example, if iv_icon is absent, id holds
    // R.id.iv_icon when the block exits, and ll_topic1 and tv_topic1 are never looked up.
    missingId: {
      id = R.id.iv_close1;
      IconFontImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_topic1;
      LinearLayout llTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (llTopic1 == null) {
        break missingId;
      }

      id = R.id.tv_topic1;
      TextView tvTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic1 == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after all four
      // children have been found.
      return new SendTopicBinding((RelativeLayout) rootView, ivClose1, ivIcon, llTopic1, tvTopic1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

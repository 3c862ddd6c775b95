/*
 * Gives typed access to the root LinearLayout of the item_video_detail_topic layout and to four
 * views inside it. inflate builds the layout and passes it to bind, which looks up iv_icon,
 * ll_topic, tv_icon and tv_topic by ID, wraps them with the root, and throws naming the first one
 * not found. Each static method returns the PatchProxy.proxy result instead whenever that result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemVideoDetailTopicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView: bind fills it from the root itself rather than by lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTopic;

  private ItemVideoDetailTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTopic, @NonNull TextView tvIcon,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.llTopic = llTopic;
    this.tvIcon = tvIcon;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005519,new Class[]{LayoutInflater.class},ItemVideoDetailTopicBinding.class);
    // Without a proxy result, inflates detached from any parent.
    return proxy.isSupported ? (ItemVideoDetailTopicBinding) proxy.result :inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005520,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ItemVideoDetailTopicBinding.class);
    if(proxy.isSupported) {return (ItemVideoDetailTopicBinding) proxy.result;}
    // parent only supplies layout params here; attaching is a separate addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_detail_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005521,new Class[]{View.class},ItemVideoDetailTopicBinding.class);
    if(proxy.isSupported) {return (ItemVideoDetailTopicBinding) proxy.result;}
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so id names the earliest missing
    // view; with ll_topic and tv_topic both absent, for example, ll_topic is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken as it is, not searched for, so this step cannot break to the error; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ItemVideoDetailTopicBinding((LinearLayout) rootView, ivIcon, llRoot, llTopic, tvIcon,
          tvTopic);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a readable message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

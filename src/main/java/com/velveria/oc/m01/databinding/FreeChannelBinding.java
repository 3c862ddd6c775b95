/*
 * Inflates or wraps the free-channel item layout and exposes its root and five child views as
 * final fields. Both inflate overloads end in bind. bind looks up each required id in a fixed
 * order and throws if one is absent, so an instance built there has every field set. Each static
 * method first hands its arguments to PatchProxy.proxy, along with the shared changeQuickRedirect
 * field and a per-method integer. When the proxy reports the call as supported, the method returns
 * that result instead of running its own body.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Holds the views of R.layout.evvarex_item_free_channel. The root must be a LinearLayout
 * holding the five ids checked in bind.
 */
public final class FreeChannelBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call below; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView freeStateText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView payChannelIcon;

  /**
   * Bound from R.id.toOpenFree, while channelNameText and freeStateText come from R.id.channelName
   * and R.id.freeState; the field names differ from the layout ids, so check bind before renaming
   * either.
   */
  @NonNull
  public final LinearLayout openFreeLayout;

  private FreeChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView channelName,
      @NonNull TextView freeState, @NonNull View line, @NonNull ImageView payChannelIcon,
      @NonNull LinearLayout toOpenFree) {
    this.rootView = rootView;
    this.channelNameText = channelName;
    this.freeStateText = freeState;
    this.lineView = line;
    this.payChannelIcon = payChannelIcon;
    this.openFreeLayout = toOpenFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004649, new Class[]{LayoutInflater.class}, FreeChannelBinding.class);
    if (proxyResult.isSupported) {
      return (FreeChannelBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004650, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FreeChannelBinding.class);
    if (proxyResult.isSupported) {
      return (FreeChannelBinding)proxyResult.result;
    }
    // The parent goes to the inflater so the root gets layout params for it, but attachment is
    // left to the addView below; parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.evvarex_item_free_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChannelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004651, new Class[]{View.class}, FreeChannelBinding.class);
    if (proxyResult.isSupported) {
      return (FreeChannelBinding)proxyResult.result;
    }
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still names the missing view; if channelName and freeState are both absent, only
    // channelName is reported.
    int id;
    missingId: {
      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }
      id = R.id.freeState;
      TextView freeState = ViewBindings.findChildViewById(rootView, id);
      if (freeState == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.payChannelIcon;
      ImageView payChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (payChannelIcon == null) {
        break missingId;
      }
      id = R.id.toOpenFree;
      LinearLayout toOpenFree = ViewBindings.findChildViewById(rootView, id);
      if (toOpenFree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all five
      // children were found.
      return new FreeChannelBinding((LinearLayout) rootView, channelName, freeState, line,
          payChannelIcon, toOpenFree);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

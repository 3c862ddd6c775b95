/*
 * Holds typed references to the three views of the fragment_attention_fans layout under a
 * LinearLayout root: a LoadingView, an XRecyclerView and a TipView. inflate and inflateWithParent
 * produce the root view and funnel it into bind. bind checks each required id in turn and either
 * builds the binding or throws a NullPointerException naming the first absent view. Every static
 * method can be short-circuited by PatchProxy, which then supplies the returned binding.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAttentionFansBinding implements ViewBinding {
  /**
   * Shared static hook read by each PatchProxy.proxy call below; the same field serves all three
   * factory methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView attentionList;

  @NonNull
  public final TipView tipView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentAttentionFansBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull XRecyclerView rvAttention,
      @NonNull TipView tipview) {
    this.rootLayout = rootView;
    this.loadingView = loadingView;
    this.attentionList = rvAttention;
    this.tipView = tipview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAttentionFansBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the whole method, including the call to inflateWithParent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004853, new Class[]{LayoutInflater.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionFansBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0 so it fits the Object[] argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004854, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    // attachToParent false here is deliberate: the parent only supplies layout params, and addView
    // below decides the attachment.
    View root = inflater.inflate(R.layout.fragment_attention_fans, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionFansBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004855, new Class[]{View.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    // The labeled block lets any failed lookup jump straight to the throw with id still set to the
    // view that was missing.
    int id;
    missingId: {
      // Lookups run loadingView, rv_attention, tipview; if both the first and last were absent,
      // only loadingView is reported.
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      XRecyclerView rvAttention = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = (TipView) ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // Cast of the root throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentAttentionFansBinding((LinearLayout) rootView, loadingView, rvAttention,
          tipview);
    }
    // Only reachable when a lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

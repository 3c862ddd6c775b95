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
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Binds fragment_attention_fans: a LinearLayout root with a loading view, an XRecyclerView list
 * and a tip view, all required.
 */
public final class FragmentAttentionFansBinding implements c_2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final LoadingView loadingView;

  @l0_2
  public final XRecyclerView attentionList;

  @l0_2
  public final TipView tipView;

  private FragmentAttentionFansBinding(@l0_2 LinearLayout rootView,
      @l0_2 LoadingView loadingView, @l0_2 XRecyclerView rvAttention,
      @l0_2 TipView tipview) {
    this.rootLayout = rootView;
    this.loadingView = loadingView;
    this.attentionList = rvAttention;
    this.tipView = tipview;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static FragmentAttentionFansBinding inflate(@l0_2 LayoutInflater inflater) {
    // A supported proxy result is returned as is, skipping inflation entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004853, new Class[]{LayoutInflater.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @l0_2
  public static FragmentAttentionFansBinding inflateWithParent(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004854, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    // Inflation never attaches here; addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_attention_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentAttentionFansBinding bind(@l0_2 View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004855, new Class[]{View.class}, FragmentAttentionFansBinding.class);
    if (result.isSupported) {
      return (FragmentAttentionFansBinding) result.result;
    }
    int id;
    // Lookups run loadingView, rv_attention, tipview. Each stores its id first, so a missing view
    // reports its own name.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) d_2.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      // A view found under this id but of another class throws ClassCastException, not the
      // missing-view error.
      XRecyclerView rvAttention = (XRecyclerView) d_2.a(rootView, id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = (TipView) d_2.a(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      return new FragmentAttentionFansBinding((LinearLayout) rootView, loadingView, rvAttention,
          tipview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name of the first missing view appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_attention_fans layout, a LinearLayout root holding a toolbar, a TabLayout and
 * a ViewPager, into one object with typed fields. Both inflate overloads end in bind, which looks
 * the children up by id and either builds the object or throws. Every static entry point first
 * asks PatchProxy.proxy for a result. It returns that result instead of running its own body when
 * the result is marked isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAttentionFansBinding implements ViewBinding {
  /**
   * One static value for the whole class, passed to every PatchProxy.proxy call made by inflate
   * and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AmToolBar tbAttention;

  @NonNull
  public final TabLayout tlAttentionFans;

  @NonNull
  public final ViewPager vpAttentionFans;

  private ActivityAttentionFansBinding(@NonNull LinearLayout rootView,
      @NonNull AmToolBar tbAttention, @NonNull TabLayout tlAttentionFans,
      @NonNull ViewPager vpAttentionFans) {
    this.root = rootView;
    this.tbAttention = tbAttention;
    this.tlAttentionFans = tlAttentionFans;
    this.vpAttentionFans = vpAttentionFans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttentionFansBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004224, new Class[]{LayoutInflater.class}, ActivityAttentionFansBinding.class);
    if (result.isSupported) return (ActivityAttentionFansBinding) result.result;
    // With a null parent and no attach, the root is returned detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is sent to the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004225, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAttentionFansBinding.class);
    if (result.isSupported) return (ActivityAttentionFansBinding) result.result;
    // Always inflates unattached, so the returned view is the layout root and not the parent; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_attention_fans, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionFansBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004226, new Class[]{View.class}, ActivityAttentionFansBinding.class);
    if (result.isSupported) return (ActivityAttentionFansBinding) result.result;
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block leaves id set to the id that was not found; reaching the
    // return inside skips the error path.
    missingId: {
      id = R.id.tb_attention;
      AmToolBar tbAttention = ViewBindings.findChildViewById(rootView, id);
      if (tbAttention == null) {
        break missingId;
      }

      id = R.id.tl_attention_fans;
      TabLayout tlAttentionFans = ViewBindings.findChildViewById(rootView, id);
      if (tlAttentionFans == null) {
        break missingId;
      }

      id = R.id.vp_attention_fans;
      ViewPager vpAttentionFans = ViewBindings.findChildViewById(rootView, id);
      if (vpAttentionFans == null) {
        break missingId;
      }

      return new ActivityAttentionFansBinding((LinearLayout) rootView, tbAttention, tlAttentionFans,
          vpAttentionFans);
    }
    // getResourceName turns the int id into its full resource name, so a missing pager yields a
    // message naming vp_attention_fans rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_search_result layout, a LinearLayout root holding a keyword text view, a
 * delete icon, a search-box container, a TabLayout, a cancel text and a ViewPager, to final typed
 * fields. inflate turns the layout into a view tree and passes its root to bind. bind resolves the
 * six children in a fixed order and either returns a holder or throws naming the first missing id.
 * Each static entry first asks PatchProxy.proxy, and when the result reports isSupported, that
 * result is returned and the method's own code is skipped.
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
import androidx.viewpager.widget.ViewPager;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Shared static value handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearchEt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView etKeyword,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearchEt,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCancel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivDelete = ivDelete;
    this.llSearchEt = llSearchEt;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004429, new Class[]{LayoutInflater.class}, ActivitySearchResultBinding.class);
    if (proxyResult.isSupported) {
        return (ActivitySearchResultBinding) proxyResult.result;
    }
    // With no parent, the inflated root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean has to travel in an Object array, so it is boxed as a Byte of 1 or 0, while the
    // Class array still lists boolean.class for that slot.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004430, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySearchResultBinding.class);
    if (proxyResult.isSupported) {
        return (ActivitySearchResultBinding) proxyResult.result;
    }
    // The layout is inflated unattached so that the returned view is the layout root itself; when
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004431, new Class[]{View.class}, ActivitySearchResultBinding.class);
    if (proxyResult.isSupported) {
        return (ActivitySearchResultBinding) proxyResult.result;
    }
    int id;
    // If et_keyword and iv_delete are found but ll_search_et is not, id still holds
    // R.id.ll_search_et at the break, the message ends with that view's resource name, and
    // tab_layout and the views after it are never searched.
    missingId: {
      id = R.id.et_keyword;
      TextView etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_search_et;
      LinearLayout llSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEt == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a LinearLayout
      // but has all six children fails with ClassCastException, not the missing-id exception.
      return new ActivitySearchResultBinding((LinearLayout) rootView, etKeyword, ivDelete,
          llSearchEt, tabLayout, tvCancel, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

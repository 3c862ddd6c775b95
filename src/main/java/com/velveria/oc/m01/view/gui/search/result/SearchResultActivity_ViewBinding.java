/*
 * Binds the five view fields of SearchResultActivity to views in its layout by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Butter
 * Knife's findRequiredViewAsType fails when a view with that id is missing or has another type.
 * unbind works once; a second call throws because the target reference has already been cleared.
 */
package com.velveria.oc.m01.view.gui.search.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mDeleteEditText = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mDeleteEditText'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy supports this call, the fields are left bound and the target is kept.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009781, new Class[0], void.class).isSupported) {
      return;
    }
    SearchResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so any later unbind reaches the check
    // above and throws.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvCancel = null;
    target.mDeleteEditText = null;
    target.mIvDelete = null;
  }
}

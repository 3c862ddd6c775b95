/*
 * Connects the related-suggestion ViewHolder's container and "more" label to views in the row
 * layout, and clears them again. Each view is looked up by id and cast with
 * findRequiredViewAsType. unbind nulls both fields and the target reference. Calling it a second
 * time throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ReletedSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ReletedSuggestionAdapter.ViewHolder target;

  @UiThread
  public ReletedSuggestionAdapter$ViewHolder_ViewBinding(ReletedSuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mLlRelated is the container that onBindViewHolder fills with suggestion widgets.
    target.mLlRelated = Utils.findRequiredViewAsType(source, R.id.ll_related_widget, "field 'mLlRelated'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007569, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    ReletedSuggestionAdapter.ViewHolder target = this.target;
    // A null target here means bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlRelated = null;
    target.mTvMore = null;
  }
}

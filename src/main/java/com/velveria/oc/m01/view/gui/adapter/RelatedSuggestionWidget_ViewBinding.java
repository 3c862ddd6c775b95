/*
 * Connects RelatedSuggestionWidget's five view fields to the child views with matching ids, and
 * can clear them again. Each lookup uses findRequiredViewAsType, which finds the view by id in the
 * source and casts it to the field's type. unbind nulls the target reference and every field. A
 * second unbind throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class RelatedSuggestionWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private RelatedSuggestionWidget target;

  @UiThread
  public RelatedSuggestionWidget_ViewBinding(RelatedSuggestionWidget target) {
    // The widget is its own source, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public RelatedSuggestionWidget_ViewBinding(RelatedSuggestionWidget target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", UniversalView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mTvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'mTvArticle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandableTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the proxy reports the call handled, the fields are not cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007568, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    RelatedSuggestionWidget target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImg = null;
    target.mIvVideo = null;
    target.mTvArticle = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}

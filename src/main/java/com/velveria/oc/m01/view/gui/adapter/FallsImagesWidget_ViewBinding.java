/*
 * Assigns FallsImagesWidget's llImages field to the RecyclerView with id R.id.ll_images, and sets
 * it back to null on unbind. The one-argument constructor searches inside the widget itself.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class FallsImagesWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FallsImagesWidget target;

  @UiThread
  public FallsImagesWidget_ViewBinding(FallsImagesWidget target) {
    this(target, target);
  }

  @UiThread
  public FallsImagesWidget_ViewBinding(FallsImagesWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view there is not a
    // RecyclerView.
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007247, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FallsImagesWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a second unbind call fails the null check above and throws
    // instead of running again.
    this.target = null;

    target.llImages = null;
  }
}

/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so binding needs
 * only a cast of the root. The inflate overloads inflate the layout, attach it by hand if asked
 * and pass it to bind. Each static method first offers its arguments to PatchProxy.proxy and
 * returns that result when it reports isSupported.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout layout/activity_widget_export.xml.
 */
public final class ExportWidgetBinding implements ViewBinding {
  /**
   * Read by each PatchProxy.proxy call here; this class never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ExportWidgetBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static ExportWidgetBinding inflate(@NonNull LayoutInflater layoutInflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true,
        5012331, new Class[]{LayoutInflater.class}, ExportWidgetBinding.class);
    if (result.isSupported) {
      return (ExportWidgetBinding) result.result;
    }
    // With no parent and no attaching, the view comes back detached and without parent layout
    // params.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static ExportWidgetBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5012332,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ExportWidgetBinding.class);
    if (result.isSupported) {
      return (ExportWidgetBinding) result.result;
    }
    // A parent supplies layout params even though attachToRoot is false. Attaching then happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = layoutInflater.inflate(R.layout.activity_widget_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to an instance of this view binding.
   */
  @NonNull
  public static ExportWidgetBinding bind(@NonNull View root) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 5012333,
        new Class[]{View.class}, ExportWidgetBinding.class);
    if (result.isSupported) {
      return (ExportWidgetBinding) result.result;
    }
    // With no child lookups to fail, this explicit check is the only guard on root, and a null
    // root throws NullPointerException with the message "rootView".
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if root is not a ConstraintLayout.
    return new ExportWidgetBinding((ConstraintLayout) root);
  }

}

/*
 * Holds typed references to a root RelativeLayout and the Button and TextView found inside it.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and builds
 * the instance only when all of them are found. Every static entry point first passes its
 * arguments to PatchProxy.proxy. When that result reports isSupported, the method returns the
 * proxied result, so the rest of its body runs only when it does not.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout layout/layout_vehicle_app_widget_fold.xml.
 */
public final class AppWidgetFoldBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class, and the class itself never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnBackground;

  @NonNull
  public final TextView tvError;

  private AppWidgetFoldBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnBackground,
      @NonNull TextView tvError) {
    this.rootLayout = rootLayout;
    this.btnBackground = btnBackground;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static AppWidgetFoldBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates to the three-argument overload with no parent and no attaching, so the inflated
    // view stays detached and gets no layout params from a parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true,
        5012334, new Class[]{LayoutInflater.class}, AppWidgetFoldBinding.class);
    if (result.isSupported) {
      return (AppWidgetFoldBinding) result.result;
    }
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static AppWidgetFoldBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so that it fits the Object[] argument array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5012335,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AppWidgetFoldBinding.class);
    if (result.isSupported) {
      return (AppWidgetFoldBinding) result.result;
    }
    // Passing parent while attachToRoot is false lets the inflater build layout params from that
    // parent, and attaching is then done by hand. A true attachToParent requires a non-null
    // parent, or addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.layout_vehicle_app_widget_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to an instance of this view binding.
   */
  @NonNull
  public static AppWidgetFoldBinding bind(@NonNull View root) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 5012336,
        new Class[]{View.class}, AppWidgetFoldBinding.class);
    if (result.isSupported) {
      return (AppWidgetFoldBinding) result.result;
    }
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.btn_background;
      Button btnBackground = ViewBindings.findChildViewById(root, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(root, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if root is not a RelativeLayout.
      return new AppWidgetFoldBinding((RelativeLayout) root, btnBackground, tvError);
    }
    // getResourceName returns the package:type/entry form, so a missing text view gives a message
    // ending in something like ":id/tv_error".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

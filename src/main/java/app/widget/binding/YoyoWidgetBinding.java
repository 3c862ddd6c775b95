/*
 * Holds a RelativeLayout root and the single Button found inside it by id. The inflate overloads
 * inflate the layout, optionally attach it to a parent by hand and then call bind. bind builds the
 * binding only if the button exists, otherwise it throws and names the missing id. Every static
 * method first asks PatchProxy.proxy and returns its result instead when isSupported is set.
 */
package app.widget.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.map.widget.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout layout/layout_vehicle_yoyo_widget.xml.
 */
public final class YoyoWidgetBinding implements ViewBinding {
  /**
   * Given to each PatchProxy.proxy call in this class and never assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnBackground;

  private YoyoWidgetBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnBackground) {
    this.rootLayout = rootLayout;
    this.btnBackground = btnBackground;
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
  public static YoyoWidgetBinding inflate(@NonNull LayoutInflater layoutInflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true,
        5012337, new Class[]{LayoutInflater.class}, YoyoWidgetBinding.class);
    if (result.isSupported) {
      return (YoyoWidgetBinding) result.result;
    }
    // Passes a null parent and false, so the inflated view is detached and has no parent layout
    // params.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of this view binding.
   */
  @NonNull
  public static YoyoWidgetBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag is boxed as a Byte of 1 or 0 for the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{layoutInflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5012338,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, YoyoWidgetBinding.class);
    if (result.isSupported) {
      return (YoyoWidgetBinding) result.result;
    }
    // The parent, when given, supplies layout params while attachToRoot stays false. Attaching is
    // done by addView afterwards and needs a non-null parent if attachToParent is true.
    View root = layoutInflater.inflate(R.layout.layout_vehicle_yoyo_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to an instance of this view binding.
   */
  @NonNull
  public static YoyoWidgetBinding bind(@NonNull View root) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 5012339,
        new Class[]{View.class}, YoyoWidgetBinding.class);
    if (result.isSupported) {
      return (YoyoWidgetBinding) result.result;
    }
    int id;
    // With only one lookup, a break here always means btn_background was not found, and id still
    // holds it for the message.
    missingId: {
      id = R.id.btn_background;
      Button btnBackground = ViewBindings.findChildViewById(root, id);
      if (btnBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if root is not a RelativeLayout.
      return new YoyoWidgetBinding((RelativeLayout) root, btnBackground);
    }
    // getResourceName gives the package:id/btn_background form that is appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

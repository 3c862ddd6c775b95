/*
 * Binds the widget_tourist_changer layout: a LinearLayout root holding one required TextView. The
 * one-argument inflate delegates to the three-argument version, which inflates without attaching,
 * adds the root to the parent only when asked, and passes it to bind. bind finds the text view by
 * id and throws with its resource name if it is absent. Before any of this, each static method
 * asks PatchProxy.proxy, through the class-wide changeQuickRedirect field, whether to return a
 * replacement result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetTouristChangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTouristChanger;

  private WidgetTouristChangerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTouristChanger) {
    this.rootView = rootView;
    this.tvTouristChanger = tvTouristChanger;
  }

  /**
   * Static and public, so one assignment affects the inflate and bind paths for every caller.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTouristChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // When isSupported is true, the proxy's result is returned as the binding, and neither
    // inflation nor lookup happens.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006068, new Class[]{LayoutInflater.class}, WidgetTouristChangerBinding.class);
    if (patchProxyResult.isSupported) return (WidgetTouristChangerBinding) patchProxyResult.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTouristChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006069, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetTouristChangerBinding.class);
    if (patchProxyResult.isSupported) return (WidgetTouristChangerBinding) patchProxyResult.result;
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.widget_tourist_changer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so the two arguments must be given
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTouristChangerBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006070, new Class[]{View.class}, WidgetTouristChangerBinding.class);
    if (patchProxyResult.isSupported) return (WidgetTouristChangerBinding) patchProxyResult.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only hold R.id.tv_tourist_changer when the block is left early.
    missingId: {
      id = R.id.tv_tourist_changer;
      TextView tvTouristChanger = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristChanger == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the return type of getRoot.
      return new WidgetTouristChangerBinding((LinearLayout) rootView, tvTouristChanger);
    }
    // Produces a message like the prefix followed by the package:type/entry name of
    // tv_tourist_changer. Callers get an exception, never a binding whose text view is null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

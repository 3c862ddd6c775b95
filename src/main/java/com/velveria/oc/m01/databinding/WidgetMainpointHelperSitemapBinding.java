/*
 * Binds the widget_mainpoint_helper_sitemap layout, a ConstraintLayout root holding eight plain
 * views with ids v_site1 to v_site8, to final typed fields. inflate builds the view tree and
 * passes its root to bind. bind casts the root first, then resolves the eight views in number
 * order, and either returns the holder or throws naming the first missing id. Every static method
 * first passes its arguments to PatchProxy.proxy and returns that result instead when it reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetMainpointHelperSitemapBinding implements ViewBinding {
  /**
   * Static value shared by all instances; each PatchProxy.proxy call below receives it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainHelper;

  /**
   * site1 to site8 are typed as plain View and are filled from ids v_site1 to v_site8 in that
   * order.
   */
  @NonNull
  public final View site1;

  @NonNull
  public final View site2;

  @NonNull
  public final View site3;

  @NonNull
  public final View site4;

  @NonNull
  public final View site5;

  @NonNull
  public final View site6;

  @NonNull
  public final View site7;

  @NonNull
  public final View site8;

  private WidgetMainpointHelperSitemapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainHelper, @NonNull View site1, @NonNull View site2,
      @NonNull View site3, @NonNull View site4, @NonNull View site5, @NonNull View site6,
      @NonNull View site7, @NonNull View site8) {
    this.rootView = rootView;
    this.mainHelper = mainHelper;
    this.site1 = site1;
    this.site2 = site2;
    this.site3 = site3;
    this.site4 = site4;
    this.site5 = site5;
    this.site6 = site6;
    this.site7 = site7;
    this.site8 = site8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainpointHelperSitemapBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006039, new Class[]{LayoutInflater.class}, WidgetMainpointHelperSitemapBinding.class);
    if (proxyResult.isSupported) {
        return (WidgetMainpointHelperSitemapBinding) proxyResult.result;
    }
    // Null parent and false give a detached tree that gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainpointHelperSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, and boolean.class records
    // its type in the Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006040, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetMainpointHelperSitemapBinding.class);
    if (proxyResult.isSupported) {
        return (WidgetMainpointHelperSitemapBinding) proxyResult.result;
    }
    // Inflated unattached so the returned view is the layout's ConstraintLayout root that bind
    // expects; parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.widget_mainpoint_helper_sitemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainpointHelperSitemapBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006041, new Class[]{View.class}, WidgetMainpointHelperSitemapBinding.class);
    if (proxyResult.isSupported) {
        return (WidgetMainpointHelperSitemapBinding) proxyResult.result;
    }
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any site view is checked.
      ConstraintLayout mainHelper = (ConstraintLayout) rootView;

      // Each lookup sets id first, so if v_site1 to v_site4 are found but v_site5 is not, the
      // break leaves id at R.id.v_site5 and v_site6 to v_site8 are never searched.
      id = R.id.v_site1;
      View site1 = ViewBindings.findChildViewById(rootView, id);
      if (site1 == null) {
        break missingId;
      }

      id = R.id.v_site2;
      View site2 = ViewBindings.findChildViewById(rootView, id);
      if (site2 == null) {
        break missingId;
      }

      id = R.id.v_site3;
      View site3 = ViewBindings.findChildViewById(rootView, id);
      if (site3 == null) {
        break missingId;
      }

      id = R.id.v_site4;
      View site4 = ViewBindings.findChildViewById(rootView, id);
      if (site4 == null) {
        break missingId;
      }

      id = R.id.v_site5;
      View site5 = ViewBindings.findChildViewById(rootView, id);
      if (site5 == null) {
        break missingId;
      }

      id = R.id.v_site6;
      View site6 = ViewBindings.findChildViewById(rootView, id);
      if (site6 == null) {
        break missingId;
      }

      id = R.id.v_site7;
      View site7 = ViewBindings.findChildViewById(rootView, id);
      if (site7 == null) {
        break missingId;
      }

      id = R.id.v_site8;
      View site8 = ViewBindings.findChildViewById(rootView, id);
      if (site8 == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same object as
      // mainHelper.
      return new WidgetMainpointHelperSitemapBinding((ConstraintLayout) rootView, mainHelper,
          site1, site2, site3, site4, site5, site6, site7, site8);
    }
    // The numeric id is turned into its package:type/name form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four required views of the item_list_my_city layout under a
 * LinearLayout root: a nested LinearLayout and three TextViews. Callers get an instance from
 * inflate, which inflates the layout and passes it to bind, or call bind directly on a root that
 * is already inflated. bind looks the views up one by one in a fixed order and throws on the first
 * one missing. Each static method first consults PatchProxy.proxy and uses its result when
 * supported.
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

public final class ItemListMyCityBinding implements ViewBinding {
  /**
   * Redirect object handed to every PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;
  
  /**
   * Found among the root's children by id ll_my_city, so it is a separate view from root.
   */
  @NonNull
  public final LinearLayout myCityLayout;
  
  @NonNull
  public final TextView myCityText;
  
  @NonNull
  public final TextView nationalText;
  
  @NonNull
  public final TextView relocateText;

  /**
   * Private; only bind constructs it, after every argument has been checked non-null.
   */
  private ItemListMyCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyCity, @NonNull TextView tvMyCity,
      @NonNull TextView tvNational, @NonNull TextView tvRelocate) {
    this.root = rootView;
    this.myCityLayout = llMyCity;
    this.myCityText = tvMyCity;
    this.nationalText = tvNational;
    this.relocateText = tvRelocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListMyCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005127, new Class[]{LayoutInflater.class}, ItemListMyCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListMyCityBinding) proxyResult.result;
    } else {
      // No parent and no attaching, so the view gets no parent layout params.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemListMyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5005128, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListMyCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListMyCityBinding) proxyResult.result;
    } else {
      // parent is used only for layout params here; attaching is done by hand below and needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_list_my_city, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static ItemListMyCityBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005129, new Class[]{View.class}, ItemListMyCityBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListMyCityBinding) proxyResult.result;
    } else {
      int id;
      // Lookups run in the order ll_my_city, tv_my_city, tv_national, tv_relocate. If, for
      // example, tv_my_city and tv_relocate are both missing, the block breaks at tv_my_city and
      // only that id is reported.
      missingId: {
        id = R.id.ll_my_city;
        LinearLayout myCityLayout = ViewBindings.findChildViewById(rootView, id);
        if (myCityLayout == null) {
          break missingId;
        }

        id = R.id.tv_my_city;
        TextView myCityText = ViewBindings.findChildViewById(rootView, id);
        if (myCityText == null) {
          break missingId;
        }

        id = R.id.tv_national;
        TextView nationalText = ViewBindings.findChildViewById(rootView, id);
        if (nationalText == null) {
          break missingId;
        }

        id = R.id.tv_relocate;
        TextView relocateText = ViewBindings.findChildViewById(rootView, id);
        if (relocateText == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if rootView is not a LinearLayout.
        return new ItemListMyCityBinding((LinearLayout) rootView, myCityLayout, myCityText,
            nationalText, relocateText);
      }
      // Runs only after a break, when id holds the id of the failed lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}

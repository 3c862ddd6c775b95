/*
 * Binds the item_detail_top layout, whose root bind casts to LinearLayout, to three typed child
 * widgets: a user widget, an error widget and a header widget. Both inflate overloads end in bind,
 * which looks the three children up in a fixed order and passes them to the private constructor,
 * or throws on the first one missing. Each static entry point first asks PatchProxy for a result
 * and returns it when supported, so the normal path runs only when the proxy does not answer.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.gui.detail.view.QuHeaderWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DetailTopBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DetailUserWidget detailUser;

  @NonNull
  public final FeedErrorWidget feedErrorWidget;

  @NonNull
  public final QuHeaderWidget quHeaderWidget;

  /**
   * Only bind calls this constructor, so every field is set once from views already checked
   * non-null.
   */
  private DetailTopBinding(@NonNull LinearLayout rootView, @NonNull DetailUserWidget detailUser,
      @NonNull FeedErrorWidget feedErrorWidget, @NonNull QuHeaderWidget quHeaderWidget) {
    this.root = rootView;
    this.detailUser = detailUser;
    this.feedErrorWidget = feedErrorWidget;
    this.quHeaderWidget = quHeaderWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005046, new Class[]{LayoutInflater.class}, DetailTopBinding.class);
    if (result.isSupported) {
      return (DetailTopBinding) result.result;
    }
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, for the argument array, while the Class array
    // still declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005047,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailTopBinding.class);
    if (result.isSupported) {
      return (DetailTopBinding) result.result;
    }
    // attachToRoot is false so parent only supplies layout params; adding the view is left to the
    // next step, which runs only on request.
    View root = inflater.inflate(R.layout.item_detail_top, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTopBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005048, new Class[]{View.class}, DetailTopBinding.class);
    if (result.isSupported) {
      return (DetailTopBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The lookup order decides which missing view is reported: with detail_user and
    // widget_qu_header both absent, the message names detail_user.
    missingId: {
      id = R.id.detail_user;
      DetailUserWidget detailUser = ViewBindings.findChildViewById(rootView, id);
      if (detailUser == null) {
        break missingId;
      }

      id = R.id.it_feedErrorWidget;
      FeedErrorWidget feedErrorWidget = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorWidget == null) {
        break missingId;
      }

      id = R.id.widget_qu_header;
      QuHeaderWidget quHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (quHeaderWidget == null) {
        break missingId;
      }

      return new DetailTopBinding((LinearLayout) rootView, detailUser, feedErrorWidget,
          quHeaderWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

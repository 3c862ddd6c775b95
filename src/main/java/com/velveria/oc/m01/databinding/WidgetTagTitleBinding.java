/*
 * Binds the widget_tag_title layout, a RelativeLayout root holding the two TextViews tvTag and
 * tvTitle, to typed fields. inflate goes to inflateWithParent, which inflates the layout and calls
 * bind. Each factory first returns PatchProxy.proxy's object when it is marked supported. bind
 * throws a NullPointerException naming whichever TextView id it finds missing first.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetTagTitleBinding implements ViewBinding {
  /**
   * Passed to the PatchProxy.proxy call at the top of each static factory.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups return non-null.
   */
  private WidgetTagTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006059, new Class[]{LayoutInflater.class}, WidgetTagTitleBinding.class);
    return result.isSupported ? (WidgetTagTitleBinding)result.result : inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WidgetTagTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as Byte 1 or 0 for the proxy's argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5006060, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetTagTitleBinding.class);
    if (result.isSupported) {
      return (WidgetTagTitleBinding)result.result;
    }
    // With attachToRoot false, a non-null parent only supplies layout params. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_tag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTagTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006061, new Class[]{View.class}, WidgetTagTitleBinding.class);
    if (result.isSupported) {
      return (WidgetTagTitleBinding)result.result;
    }
    int id;
    // tv_tag is checked before tv_title, so if both are missing the exception names tv_tag.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast runs only after both TextViews were found.
      return new WidgetTagTitleBinding((RelativeLayout) rootView, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

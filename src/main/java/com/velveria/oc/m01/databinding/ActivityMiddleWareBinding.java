/*
 * Gives typed access to the views of the activity_middle_ware layout, whose root must be a
 * LinearLayout. The usual path is inflate, then inflateWithParent, then bind, which finds seven
 * child views by id and passes them to the private constructor, so a binding can only come from
 * bind. Each static method first calls PatchProxy.proxy with the shared changeQuickRedirect field
 * and returns the proxy's result instead when it reports the call as supported. If any child view
 * is missing, bind throws rather than return a partly filled binding.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMiddleWareBinding implements ViewBinding {

  /**
   * The root view itself, kept as a LinearLayout; this is why bind casts its argument to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontImageView backIcon;

  @NonNull
  public final IconFontImageView customerIcon;

  @NonNull
  public final UniversalView icon;

  @NonNull
  public final TextView buyNowText;

  @NonNull
  public final TextView middleContentText;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final TextView thinkMoreText;

  private ActivityMiddleWareBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontImageView backIcon, @NonNull IconFontImageView customerIcon,
      @NonNull UniversalView icon, @NonNull TextView buyNowText,
      @NonNull TextView middleContentText, @NonNull TextView middleTitleText,
      @NonNull TextView thinkMoreText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.customerIcon = customerIcon;
    this.icon = icon;
    this.buyNowText = buyNowText;
    this.middleContentText = middleContentText;
    this.middleTitleText = middleTitleText;
    this.thinkMoreText = thinkMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddleWareBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments, their classes and the return class go to the proxy so it can answer for this
    // method; when isSupported is false the method carries on as if the call had not happened.
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004341, new Class[]{LayoutInflater.class}, ActivityMiddleWareBinding.class);
    if (patchProxyResultObj.isSupported) return (ActivityMiddleWareBinding)patchProxyResultObj.result;
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddleWareBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent
  ) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, parentViewGroup, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004342, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMiddleWareBinding.class);
    if (patchProxyResultObj.isSupported) return (ActivityMiddleWareBinding)patchProxyResultObj.result;
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_middle_ware, parentViewGroup, false);
    // Attaching by hand gives the same end state as attaching during inflation. A true flag with a
    // null parent fails here, so callers that ask to attach must pass a parent.
    if (attachToParent) {
      parentViewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiddleWareBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004343, new Class[]{View.class}, ActivityMiddleWareBinding.class);
    if (patchProxyResultObj.isSupported) return (ActivityMiddleWareBinding)patchProxyResultObj.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if iv_back and iv_customer exist but iv_icon does not, the block is left
    // at that step and the last four lookups never run.
    missingId: {
      id = R.id.iv_back;
      IconFontImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      IconFontImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      UniversalView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView buyNowText = ViewBindings.findChildViewById(rootView, id);
      if (buyNowText == null) {
        break missingId;
      }

      id = R.id.tv_middle_content;
      TextView middleContentText = ViewBindings.findChildViewById(rootView, id);
      if (middleContentText == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = R.id.tv_think_more;
      TextView thinkMoreText = ViewBindings.findChildViewById(rootView, id);
      if (thinkMoreText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMiddleWareBinding((LinearLayout) rootView, backIcon, customerIcon, icon,
          buyNowText, middleContentText, middleTitleText, thinkMoreText);
    }
    // The full resource name of the failing id goes into the message, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

     /**
      * Read by all three proxy calls in this class; nothing here assigns it.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }

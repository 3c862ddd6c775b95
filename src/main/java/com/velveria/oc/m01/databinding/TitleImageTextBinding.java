/*
 * Binds the title bar layout, whose root is a RelativeLayout, to fourteen typed view fields:
 * thirteen children found by id plus the root itself exposed as layoutTitle. The one-argument
 * inflate calls the three-argument one, which inflates the layout unattached, optionally adds it
 * to the parent, and passes the root to bind. bind resolves the children one at a time in a fixed
 * order and throws NullPointerException naming the first id not found, so every child must exist
 * in the layout. Each public static method offers its call to PatchProxy.proxy first and returns
 * the proxy's result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleImageTextBinding implements ViewBinding {

  /**
   * Handed to PatchProxy.proxy by each static method and not assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  /**
   * Declared as a LinearLayout, so the view with id fl_more must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout flMore;

  @NonNull
  public final IconFontImageView ivBack1;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Must be a UniversalView in the layout; the lookup result is cast to that type on assignment.
   */
  @NonNull
  public final UniversalView ivDetailAvatar;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final IconFontImageView ivMore;

  @NonNull
  public final ImageView ivOneFlag;

  /**
   * Always the same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlUserImg;

  @NonNull
  public final TextView tvDetailName;

  private TitleImageTextBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull LinearLayout flMore, @NonNull IconFontImageView ivBack1, @NonNull ImageView ivCollect,
      @NonNull UniversalView ivDetailAvatar, @NonNull ImageView ivFlag,
      @NonNull IconFontImageView ivMore, @NonNull ImageView ivOneFlag,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlUser,
      @NonNull RelativeLayout rlUserImg, @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flMore = flMore;
    this.ivBack1 = ivBack1;
    this.ivCollect = ivCollect;
    this.ivDetailAvatar = ivDetailAvatar;
    this.ivFlag = ivFlag;
    this.ivMore = ivMore;
    this.ivOneFlag = ivOneFlag;
    this.layoutTitle = layoutTitle;
    this.llIcon = llIcon;
    this.llTitle = llTitle;
    this.rlUser = rlUser;
    this.rlUserImg = rlUserImg;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005943, new Class[]{LayoutInflater.class}, TitleImageTextBinding.class);
    if (proxy.isSupported) {
      return (TitleImageTextBinding) proxy.result;
    }
    // Equivalent to the three-argument inflate with a null parent and false, leaving the returned
    // root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, null,
            changeQuickRedirect, true, 5005944, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TitleImageTextBinding.class);
    if (proxy.isSupported) {
      return (TitleImageTextBinding) proxy.result;
    }
    // Inflating unattached and adding afterwards means root is always the layout's RelativeLayout,
    // never the parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.title_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleImageTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
            changeQuickRedirect, true, 5005945, new Class[]{View.class}, TitleImageTextBinding.class);
    if (proxy.isSupported) {
      return (TitleImageTextBinding) proxy.result;
    }
    int id;
    // A break from any lookup skips the remaining ones and leaves id at the one that failed; with
    // the first eight children present and ll_icon absent, the message names ll_icon.
    missingId: {
      id = R.id.fl_left;
      // findChildViewById searches below rootView only, and each assignment casts the generic
      // result, so a child of the wrong type throws ClassCastException rather than the
      // missing-view exception.
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_more;
      LinearLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      IconFontImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_detail_avatar;
      UniversalView ivDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_more;
      IconFontImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_one_flag;
      ImageView ivOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOneFlag == null) {
        break missingId;
      }

      // The root view itself is the title layout.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      // This lookup comes after the root cast above, so a root that is not a RelativeLayout throws
      // ClassCastException before any of the last five children are checked.
      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_user_img;
      RelativeLayout rlUserImg = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImg == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutTitle, so getRoot() and
      // layoutTitle return the same view.
      return new TitleImageTextBinding((RelativeLayout) rootView, flLeft, flMore, ivBack1, ivCollect,
          ivDetailAvatar, ivFlag, ivMore, ivOneFlag, layoutTitle, llIcon, llTitle, rlUser,
          rlUserImg, tvDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; id then names the first child in lookup order that was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

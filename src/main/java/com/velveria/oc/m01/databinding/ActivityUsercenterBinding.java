/*
 * Binds the views of the activity_usercenter layout to typed final fields: a toolbar, a
 * UniversalView, two image views, and the containers and text views grouped under nickname,
 * gender, birth, area, credentials and introduction. Both inflate overloads end in bind, which
 * checks every required descendant by id in a fixed order and constructs the binding only if all
 * of them exist; otherwise it throws with the resource name of the first missing id. The top
 * LinearLayout is kept twice, privately for getRoot and publicly as rootView. Each static factory
 * first defers to PatchProxy.proxy through the shared changeQuickRedirect field and returns that
 * result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityUsercenterBinding implements ViewBinding {
  /**
   * Read into a local by each of the three factories and passed to PatchProxy.proxy; this class
   * never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the top view given to bind; the trailing underscore keeps it apart from the public
   * rootView field, which refers to the very same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * All public view fields are set once by the private constructor after bind has found each of
   * them, so a constructed binding never holds a null here.
   */
  @NonNull
  public final ImageView ivHot;

  /**
   * bind looks up iv_introductions with TextView as the target type, so a view of another class
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivIntroductions;

  @NonNull
  public final ImageView ivPotrait;

  @NonNull
  public final UniversalView ivUsercenter;

  /**
   * Not looked up by id: bind passes the root itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rvArea;

  @NonNull
  public final ConstraintLayout rvBirth;

  @NonNull
  public final ConstraintLayout rvCredentials;

  @NonNull
  public final ConstraintLayout rvGender;

  @NonNull
  public final RelativeLayout rvIntroduction;

  @NonNull
  public final ConstraintLayout rvNickname;

  @NonNull
  public final AmToolBar tbUsercenter;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirths;

  @NonNull
  public final TextView tvCredential;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenders;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvIntroductions;

  @NonNull
  public final TextView tvNameArrow;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNames;

  /**
   * Private; the parameter order matches the call in bind, where the root is passed both first and
   * as the sixth argument.
   */
  private ActivityUsercenterBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivHot,
      @NonNull TextView ivIntroductions, @NonNull ImageView ivPotrait,
      @NonNull UniversalView ivUsercenter, @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rvArea, @NonNull ConstraintLayout rvBirth,
      @NonNull ConstraintLayout rvCredentials, @NonNull ConstraintLayout rvGender,
      @NonNull RelativeLayout rvIntroduction, @NonNull ConstraintLayout rvNickname,
      @NonNull AmToolBar tbUsercenter, @NonNull TextView tvArea, @NonNull TextView tvAreas,
      @NonNull TextView tvBirth, @NonNull TextView tvBirths, @NonNull TextView tvCredential,
      @NonNull TextView tvCredentials, @NonNull TextView tvGender, @NonNull TextView tvGenders,
      @NonNull TextView tvIntroduction, @NonNull TextView tvIntroductions,
      @NonNull TextView tvNameArrow, @NonNull TextView tvNickName, @NonNull TextView tvNickNames) {
    this.rootView_ = rootView_;
    this.ivHot = ivHot;
    this.ivIntroductions = ivIntroductions;
    this.ivPotrait = ivPotrait;
    this.ivUsercenter = ivUsercenter;
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvBirth = rvBirth;
    this.rvCredentials = rvCredentials;
    this.rvGender = rvGender;
    this.rvIntroduction = rvIntroduction;
    this.rvNickname = rvNickname;
    this.tbUsercenter = tbUsercenter;
    this.tvArea = tvArea;
    this.tvAreas = tvAreas;
    this.tvBirth = tvBirth;
    this.tvBirths = tvBirths;
    this.tvCredential = tvCredential;
    this.tvCredentials = tvCredentials;
    this.tvGender = tvGender;
    this.tvGenders = tvGenders;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductions = tvIntroductions;
    this.tvNameArrow = tvNameArrow;
    this.tvNickName = tvNickName;
    this.tvNickNames = tvNickNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, the same view as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    ChangeQuickRedirect changeQuickRedirect = ActivityUsercenterBinding.changeQuickRedirect;
    // Arguments are wrapped in an Object array with a parallel Class array of their declared
    // types; null stands in for the instance because the method is static, and the number
    // identifies this method only, since the other two factories pass different ones.
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{inflater}, null, changeQuickRedirect, true, 5004534,
      new Class[]{LayoutInflater.class}, ActivityUsercenterBinding.class);
    // A supported proxy short-circuits the method, and its result is returned unchanged apart from
    // the cast.
    if (proxy.isSupported) {
      return (ActivityUsercenterBinding) proxy.result;
    }
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ChangeQuickRedirect changeQuickRedirect = ActivityUsercenterBinding.changeQuickRedirect;
    // attachToParent travels as a Byte, 1 or 0, because the argument array holds only objects.
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004535,
      new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityUsercenterBinding.class);
    if (proxy.isSupported) {
      return (ActivityUsercenterBinding) proxy.result;
    }
    // attachToRoot is always false here; a non-null parent still shapes the root's layout params,
    // and attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_usercenter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, the root is handed to bind, which alone decides whether a
    // binding can be built.
    return bind(root);
  }

  @NonNull
  public static ActivityUsercenterBinding bind(@NonNull View rootView) {
    ChangeQuickRedirect changeQuickRedirect = ActivityUsercenterBinding.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{rootView}, null, changeQuickRedirect, true, 5004536,
      new Class[]{View.class}, ActivityUsercenterBinding.class);
    if (proxy.isSupported) {
      return (ActivityUsercenterBinding) proxy.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break is the only way out of this labeled block to the error path; a complete run ends in
    // the return at its bottom.
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the missing
      // view; with iv_hot present but iv_potrait absent, the break comes at that step and the
      // message names iv_potrait, not any later id.
      id = R.id.iv_hot;
      // findChildViewById searches only the descendants of rootView; a null result means no such
      // child, while a child of the wrong class fails at this assignment with ClassCastException.
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_introductions;
      TextView ivIntroductions = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductions == null) {
        break missingId;
      }

      id = R.id.iv_potrait;
      ImageView ivPotrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPotrait == null) {
        break missingId;
      }

      id = R.id.iv_usercenter;
      // Any view found under iv_usercenter must be a UniversalView for this assignment to succeed.
      UniversalView ivUsercenter = ViewBindings.findChildViewById(rootView, id);
      if (ivUsercenter == null) {
        break missingId;
      }

      // The root cast happens here, in the middle of the lookups: if iv_hot through iv_usercenter
      // are found but the root is not a LinearLayout, bind throws ClassCastException before it
      // looks for rv_area.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.rv_area;
      ConstraintLayout rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_birth;
      ConstraintLayout rvBirth = ViewBindings.findChildViewById(rootView, id);
      if (rvBirth == null) {
        break missingId;
      }

      id = R.id.rv_credentials;
      ConstraintLayout rvCredentials = ViewBindings.findChildViewById(rootView, id);
      if (rvCredentials == null) {
        break missingId;
      }

      id = R.id.rv_gender;
      ConstraintLayout rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      id = R.id.rv_introduction;
      RelativeLayout rvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroduction == null) {
        break missingId;
      }

      id = R.id.rv_nickname;
      ConstraintLayout rvNickname = ViewBindings.findChildViewById(rootView, id);
      if (rvNickname == null) {
        break missingId;
      }

      id = R.id.tb_usercenter;
      AmToolBar tbUsercenter = ViewBindings.findChildViewById(rootView, id);
      if (tbUsercenter == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_areas;
      TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_births;
      TextView tvBirths = ViewBindings.findChildViewById(rootView, id);
      if (tvBirths == null) {
        break missingId;
      }

      id = R.id.tv_credential;
      TextView tvCredential = ViewBindings.findChildViewById(rootView, id);
      if (tvCredential == null) {
        break missingId;
      }

      id = R.id.tv_credentials;
      TextView tvCredentials = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentials == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_genders;
      TextView tvGenders = ViewBindings.findChildViewById(rootView, id);
      if (tvGenders == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introductions;
      TextView tvIntroductions = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductions == null) {
        break missingId;
      }

      id = R.id.tv_name_arrow;
      TextView tvNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_names;
      TextView tvNickNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNames == null) {
        break missingId;
      }

      // The first argument casts the root again; it and contentView are the same object, filling
      // rootView_ and rootView respectively.
      return new ActivityUsercenterBinding((LinearLayout) rootView, ivHot, ivIntroductions,
          ivPotrait, ivUsercenter, contentView, rvArea, rvBirth, rvCredentials, rvGender,
          rvIntroduction, rvNickname, tbUsercenter, tvArea, tvAreas, tvBirth, tvBirths,
          tvCredential, tvCredentials, tvGender, tvGenders, tvIntroduction, tvIntroductions,
          tvNameArrow, tvNickName, tvNickNames);
    }
    // The numeric id becomes its package:type/entry name for the message; the local shares the
    // label's name, which Java permits because labels form their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

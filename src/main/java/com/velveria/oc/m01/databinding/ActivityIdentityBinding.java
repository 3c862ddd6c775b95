/*
 * Binds the activity_identity layout to typed view fields, so callers reach its edit fields,
 * labels, containers, toolbar and divider without repeated lookups. Creation runs one way: the
 * one-argument inflate delegates to the three-argument inflate. That method inflates the layout
 * unattached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * every child by id and builds the instance only when all of them are found; otherwise it throws
 * with the missing view's resource name. Each static entry point first asks PatchProxy.proxy,
 * through the shared changeQuickRedirect field, whether a substitute result should be returned
 * instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.aligntextview.AlignTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Every field is final and set once in the private constructor, so a binding never points at a
 * different view after bind returns.
 */
public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edBankName;

  @NonNull
  public final EditText edMilitaryNum;

  @NonNull
  public final EditText edMilitaryWordNum;

  @NonNull
  public final LinearLayout llMilitaryCard;

  @NonNull
  public final RelativeLayout rlMilitaryNum;

  @NonNull
  public final RelativeLayout rlMilitaryWordNum;

  @NonNull
  public final AmToolBar tbVerified;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvMilitaryNum;

  @NonNull
  public final TextView tvMilitaryWordNum;

  @NonNull
  public final AlignTextView tvPleaseInput;

  @NonNull
  public final View vBankNumLine;

  /**
   * Private so that bind is the only way to get an instance, which means every reference passed
   * here has already been checked for null.
   */
  private ActivityIdentityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText edBankName, @NonNull EditText edMilitaryNum,
      @NonNull EditText edMilitaryWordNum, @NonNull LinearLayout llMilitaryCard,
      @NonNull RelativeLayout rlMilitaryNum, @NonNull RelativeLayout rlMilitaryWordNum,
      @NonNull AmToolBar tbVerified, @NonNull TextView tvAccountInfo, @NonNull TextView tvCardType,
      @NonNull TextView tvMilitaryNum, @NonNull TextView tvMilitaryWordNum,
      @NonNull AlignTextView tvPleaseInput, @NonNull View vBankNumLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edBankName = edBankName;
    this.edMilitaryNum = edMilitaryNum;
    this.edMilitaryWordNum = edMilitaryWordNum;
    this.llMilitaryCard = llMilitaryCard;
    this.rlMilitaryNum = rlMilitaryNum;
    this.rlMilitaryWordNum = rlMilitaryWordNum;
    this.tbVerified = tbVerified;
    this.tvAccountInfo = tvAccountInfo;
    this.tvCardType = tvCardType;
    this.tvMilitaryNum = tvMilitaryNum;
    this.tvMilitaryWordNum = tvMilitaryWordNum;
    this.tvPleaseInput = tvPleaseInput;
    this.vBankNumLine = vBankNumLine;
  }

  /**
   * One static value for the whole class, read by both inflate overloads and by bind on every
   * call, not by instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // The call's arguments and their parameter types go in parallel arrays. When the returned
    // result has isSupported set, its result is cast and returned, and the normal inflation is
    // skipped.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004299, new Class[]{LayoutInflater.class}, ActivityIdentityBinding.class);
    if (patchProxyResult.isSupported) return (ActivityIdentityBinding) patchProxyResult.result;
    // A null parent with false means the root is built with no parent and no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0 so that it fits the Object argument array,
    // while the Class array still records it as boolean.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004300, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityIdentityBinding.class);
    if (patchProxyResult.isSupported) return (ActivityIdentityBinding) patchProxyResult.result;
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004301, new Class[]{View.class}, ActivityIdentityBinding.class);
    if (patchProxyResult.isSupported) return (ActivityIdentityBinding) patchProxyResult.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and any null breaks out of this block past the return. id is
    // then left holding the first id that was not found.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ed_bank_name;
      EditText edBankName = ViewBindings.findChildViewById(rootView, id);
      if (edBankName == null) {
        break missingId;
      }

      id = R.id.ed_military_num;
      EditText edMilitaryNum = ViewBindings.findChildViewById(rootView, id);
      if (edMilitaryNum == null) {
        break missingId;
      }

      id = R.id.ed_military_word_num;
      EditText edMilitaryWordNum = ViewBindings.findChildViewById(rootView, id);
      if (edMilitaryWordNum == null) {
        break missingId;
      }

      id = R.id.ll_military_card;
      LinearLayout llMilitaryCard = ViewBindings.findChildViewById(rootView, id);
      if (llMilitaryCard == null) {
        break missingId;
      }

      id = R.id.rl_military_num;
      RelativeLayout rlMilitaryNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMilitaryNum == null) {
        break missingId;
      }

      id = R.id.rl_military_word_num;
      RelativeLayout rlMilitaryWordNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMilitaryWordNum == null) {
        break missingId;
      }

      id = R.id.tb_verified;
      AmToolBar tbVerified = ViewBindings.findChildViewById(rootView, id);
      if (tbVerified == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_military_num;
      TextView tvMilitaryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMilitaryNum == null) {
        break missingId;
      }

      id = R.id.tv_military_word_num;
      TextView tvMilitaryWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMilitaryWordNum == null) {
        break missingId;
      }

      id = R.id.tv_please_input;
      AlignTextView tvPleaseInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseInput == null) {
        break missingId;
      }

      id = R.id.v_bank_num_line;
      View vBankNumLine = ViewBindings.findChildViewById(rootView, id);
      if (vBankNumLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type returned by
      // getRoot.
      return new ActivityIdentityBinding((RelativeLayout) rootView, btnNext, edBankName, edMilitaryNum, edMilitaryWordNum, llMilitaryCard, rlMilitaryNum, rlMilitaryWordNum, tbVerified, tvAccountInfo, tvCardType, tvMilitaryNum, tvMilitaryWordNum, tvPleaseInput, vBankNumLine);
    }
    // For example, if btn_next and ed_bank_name are found but ed_military_num is not, id holds
    // R.id.ed_military_num. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout item view that contains one TextView, tvAnswer, and keeps both as final
 * fields. A caller either inflates the layout through one of the two inflate overloads or wraps an
 * already inflated root with bind. Both inflate paths end in bind, which checks that the child
 * exists before calling the private constructor. Every static method first asks PatchProxy.proxy
 * and returns its result whenever isSupported is set.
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

public final class ItemQuestionHeaderMorePicFoldBottomCollectBinding implements ViewBinding {
  /**
   * Never assigned in this class; passed as is into each PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  private ItemQuestionHeaderMorePicFoldBottomCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionHeaderMorePicFoldBottomCollectBinding bind(@NonNull View rootView) {;
    // A supported proxy result short-circuits the method, so bind's own lookup and its exception
    // are skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005300, new Class[]{View.class}, ItemQuestionHeaderMorePicFoldBottomCollectBinding.class) ;
    if (result.isSupported) {
      return (ItemQuestionHeaderMorePicFoldBottomCollectBinding) result.result;
    }

    int id;
    missingId: {
      // The id is recorded before the search so the exception after the block can name the view
      // when the search fails.
      id = R.id.tv_answer;
      // Returns null when no descendant below rootView carries tv_answer, or when rootView is not
      // a ViewGroup.
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new ItemQuestionHeaderMorePicFoldBottomCollectBinding((LinearLayout) rootView, tvAnswer);
    }
    // Only reached through the break. getResourceName turns the int id into its readable name,
    // such as package:id/tv_answer, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemQuestionHeaderMorePicFoldBottomCollectBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005298, new Class[]{LayoutInflater.class}, ItemQuestionHeaderMorePicFoldBottomCollectBinding.class) ;
    if (result.isSupported) {
      return (ItemQuestionHeaderMorePicFoldBottomCollectBinding) result.result;
    }

    // Equivalent to calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionHeaderMorePicFoldBottomCollectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005299, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemQuestionHeaderMorePicFoldBottomCollectBinding.class) ;
    if (result.isSupported) {
      return (ItemQuestionHeaderMorePicFoldBottomCollectBinding) result.result;
    }

    // Inflated detached, then added by hand when requested. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_question_header_more_pic_fold_bottom_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

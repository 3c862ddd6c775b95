/*
 * Binds the item_send_question layout, a LinearLayout root with two TextViews, to typed final
 * fields. inflate calls inflateWithParent with no parent, which inflates the layout and passes its
 * root to bind; bind finds both TextViews by id and calls the private constructor. Each static
 * method first calls PatchProxy.proxy with the shared changeQuickRedirect, and returns the proxy's
 * result when that result is marked supported.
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

public final class SendQuestionBinding implements ViewBinding {
  /**
   * Static and not final; every static method reads it on each call and passes it to
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only by bind after both TextViews were found, so neither field is null.
   */
  private SendQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.countText = tvCount;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    LinearLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static SendQuestionBinding bind(@NonNull View rootView) {
    // When the proxy result is supported, its cast result is returned and no lookup runs.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005422, new Class[]{View.class}, SendQuestionBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (SendQuestionBinding)localPatchProxyResult.result;
    }
    else
    {
      // tv_count is checked before tv_title, and id tracks the latest lookup so the error names
      // whichever is missing first.
      int id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount != null) {
        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
          // rootView must be a LinearLayout, or this cast throws ClassCastException.
          return new SendQuestionBinding((LinearLayout) rootView, tvCount, tvTitle);
        }
      }
      // For example, with tv_count present and tv_title absent, id equals R.id.tv_title and the
      // message names it as package:id/tv_title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @NonNull
  public static SendQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005420, new Class[]{LayoutInflater.class}, SendQuestionBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (SendQuestionBinding)localPatchProxyResult.result;
    }
    else
    {
      // Without a parent, the root is left unattached and without container layout params.
      SendQuestionBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static SendQuestionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005421, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SendQuestionBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (SendQuestionBinding)localPatchProxyResult.result;
    }
    else
    {
      // Attach is false here, so a non-null parent only supplies layout params; attaching is done
      // below on request.
      View root = inflater.inflate(R.layout.item_send_question, parent, false);
      if (attachToParent)
      {
        // A null parent with attachToParent true throws NullPointerException here.
        parent.addView(root);
      }

      SendQuestionBinding binding = bind(root);
      return binding;
    }
  }
}

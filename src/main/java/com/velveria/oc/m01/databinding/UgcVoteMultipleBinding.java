/*
 * Binds the item_ugc_vote_multiple layout, a LinearLayout root holding a single VoteCheckBoxView,
 * to typed final fields. inflate calls inflateWithParent with no parent, which inflates the layout
 * and passes its root to bind; bind finds the one child by id and calls the private constructor.
 * Every static method first calls PatchProxy.proxy with the shared changeQuickRedirect, and
 * returns the proxy's result when that result is marked supported.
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
import com.business.communitycomponent.view.vote.VoteCheckBoxView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UgcVoteMultipleBinding implements ViewBinding {
  /**
   * Static and not final; read by each static method on every call and passed to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VoteCheckBoxView voteMultiple;

  /**
   * Only bind calls this, and only with a found VoteCheckBoxView, so voteMultiple is never null.
   */
  private UgcVoteMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull VoteCheckBoxView voteMultiple) {
    this.root = rootView;
    this.voteMultiple = voteMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    LinearLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static UgcVoteMultipleBinding bind(@NonNull View rootView) {
    // A supported proxy result is cast and returned without searching for the child.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005500, new Class[]{View.class}, UgcVoteMultipleBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (UgcVoteMultipleBinding)localPatchProxyResult.result;
    }
    else
    {
      int id = R.id.vote_multiple;
      VoteCheckBoxView voteMultiple = (VoteCheckBoxView) ViewBindings.findChildViewById(rootView, id);
      // With only one required child, the check is a single if/else rather than nested ifs; a
      // missing vote_multiple fails at once.
      if (voteMultiple == null) {
        // The message ends with the resource name of vote_multiple, in the form
        // package:id/vote_multiple.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        UgcVoteMultipleBinding binding = new UgcVoteMultipleBinding((LinearLayout)rootView, voteMultiple);
        return binding;
      }
    }
  }

  @NonNull
  public static UgcVoteMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005498, new Class[]{LayoutInflater.class}, UgcVoteMultipleBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (UgcVoteMultipleBinding)localPatchProxyResult.result;
    }
    else
    {
      // No parent means no container layout params and no attachment.
      UgcVoteMultipleBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static UgcVoteMultipleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005499, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UgcVoteMultipleBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (UgcVoteMultipleBinding)localPatchProxyResult.result;
    }
    else
    {
      // A non-null parent only supplies layout params here, because attach is false; the optional
      // attach follows.
      View root = inflater.inflate(R.layout.item_ugc_vote_multiple, parent, false);
      if (attachToParent)
      {
        // Needs a non-null parent whenever attachToParent is true, or NullPointerException is
        // thrown.
        parent.addView(root);
      }

      UgcVoteMultipleBinding binding = bind(root);
      return binding;
    }
  }
}

/*
 * Wraps the inflated activity_chat_team_finish layout, whose root is a FrameLayout exposed both as
 * getRoot() and as container. The one-argument inflate calls the three-argument form with no
 * parent. That form inflates without attaching, adds the view to the parent only when asked, and
 * hands it to bind, which builds the instance. Each static method first returns a PatchProxy
 * result when it reports isSupported.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.business.message.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityChatTeamFinishBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView, since bind uses the root itself to fill both.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityChatTeamFinishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, ActivityChatTeamFinishBinding.changeQuickRedirect, true, 5014007, new Class[]{LayoutInflater.class}, ActivityChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (ActivityChatTeamFinishBinding) result.result;
    }
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, ActivityChatTeamFinishBinding.changeQuickRedirect, true, 5014008, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (ActivityChatTeamFinishBinding) result.result;
    }
    // Inflating detached and then calling addView matches attaching directly; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_team_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamFinishBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, ActivityChatTeamFinishBinding.changeQuickRedirect, true, 5014009, new Class[]{View.class}, ActivityChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (ActivityChatTeamFinishBinding) result.result;
    }
    // The null check is explicit, since the annotation alone does not stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityChatTeamFinishBinding((FrameLayout) rootView, container);
  }
}

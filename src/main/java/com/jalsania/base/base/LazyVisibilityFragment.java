/*
 * Fragment base that tracks whether it is really on screen and calls onVisibilityChanged only when
 * that state flips. The activity-created, hidden-change, user-visible-hint, resume and pause
 * callbacks all run dispatchVisibility, which combines this fragment's own state with that of each
 * ancestor fragment. When the state changes, the change is pushed down to child fragments of the
 * same type, so nested pages follow their parent. Each method first offers the call to PatchProxy
 * and returns early when the result is supported.
 */
package com.jalsania.base.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;
import nullness.MaybeNull;

/**
 * 根据自身及父 Fragment 的状态分发可见性变化的 Fragment
 */
public abstract class LazyVisibilityFragment extends HttpDisposableFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last dispatched state; starts false so the first visible dispatch triggers
     * onVisibilityChanged(true).
     */
    private boolean visible = false;

    @Override
    public void onActivityCreated(@MaybeNull @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019830, new Class[]{Bundle.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019832, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019831, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onResume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019833, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onResume();
        dispatchVisibility();
    }

    /**
     * Hook for subclasses; dispatchVisibility calls it only when the computed state differs from
     * the stored one.
     */
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onPause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019834, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onDestroy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019835, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onDestroy();
        // Resets the stored state without calling onVisibilityChanged, so subclasses get no
        // callback on destroy.
        visible = false;
    }

    private boolean hasVisibleAncestor(Fragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 5019839, new Class[]{Fragment.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // isParentVisible is true when the parent exists and is invisible, so this returns true if
        // any ancestor is invisible, checking parent by parent up to the root.
        if (isParentVisible(fragment)) {
            return true;
        }
        return null != fragment.getParentFragment() && hasVisibleAncestor(fragment.getParentFragment());
    }

    private boolean isInvisible(Fragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 5019838, new Class[]{Fragment.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A fragment counts as invisible unless it is not hidden, its user-visible hint is true
        // and isResumed() holds; isResumed() is called on this fragment, not on the argument.
        return (!fragment.isHidden()) && (fragment.getUserVisibleHint()) && (isResumed()) ? false : true;
    }

    private boolean isParentVisible(Fragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 5019837, new Class[]{Fragment.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return fragment.getParentFragment() != null && isInvisible(fragment.getParentFragment());
    }

    public void dispatchVisibility() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019836, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Visible only if this fragment passes all three checks and no ancestor is invisible; for
        // example a shown, resumed child whose parent is hidden computes false.
        boolean isVisibility = !isInvisible(this) && !hasVisibleAncestor(this);
        if (visible != isVisibility) {
            visible = isVisibility;
            onVisibilityChanged(isVisibility);
            // Children are re-evaluated only after a change here, since their result depends on
            // this fragment's state; children of other types are skipped.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyVisibilityFragment) {
                    ((LazyVisibilityFragment) child).dispatchVisibility();
                }
            }
        }
    }
}

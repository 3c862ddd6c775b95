/*
 * Concrete binding for community_activity_question. It maps the inflated tree into fields, keeps
 * one dirty-flag word guarded by the object's own lock, and in executeBindings wires the submit
 * button's click to the bound QuestionActivity. setActivity and invalidateAll set bits and request
 * a rebind, and executeBindings reads and clears the bits under the same lock before applying
 * changes outside it. A single OnClickListenerImpl is created lazily, reused for later activities,
 * and forwards each click to the activity's submitClick after a tracking call.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.community.BR;
import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.business.community.ui.QuestionActivity;
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first binding with a non-null activity and reused afterwards, so rebinding
     * does not allocate a new listener.
     */
    private OnClickListenerImpl mActivitySubmitClickAndroidViewViewOnClickListener;
    /**
     * The bit with value 1 marks a changed activity and the bit with value 2 a full invalidation,
     * and executeBindings tests both with mask 3. Every read and write of this word happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array built by mapBindings. The constructor reads slot 0 as
     * the root and slot 1 as the submit button, and neither has an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolView, 2);
        sViewsWithIds.put(R.id.tabView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }

    public ActivityQuestionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the length of the slot array, matching slots 0 to 5 read by the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityQuestionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[5], (LoadingView) objArr[4], (Button) objArr[1], (ChildrenChannelWidget) objArr[3], (AmToolBar) objArr[2]);
        // Setting -1 sets every bit until invalidateAll below replaces the word with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) objArr[0];
        // The tags on the root and the submit button are cleared once mapBindings has read those
        // views into their slots.
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so the data-binding library can find it from that
        // view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000781, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // This is an assignment, not an OR, so a pending activity bit is dropped. Mask 3
                // in executeBindings still triggers the same work, because the listener is rebuilt
                // from mActivity either way.
                this.mDirtyFlags = 2L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, 5000782, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only BR.activity is accepted, and any other ID returns false so the caller knows the
        // variable does not belong to this layout. The cast throws ClassCastException for a
        // non-null object that is not a QuestionActivity.
        if (BR.activity != i) {
            return false;
        }
        setActivity((QuestionActivity) obj);
        return true;
    }

    @Override // com.velveria.oc.m01.business.community.databinding.ActivityQuestionBinding
    public void setActivity(@Nullable QuestionActivity questionActivity) {
        if (!PatchProxy.proxy(new Object[]{questionActivity}, this, changeQuickRedirect, false, 5000783, new Class[]{QuestionActivity.class}, Void.TYPE).isSupported) {
            this.mActivity = questionActivity;
            synchronized (this) {
                // Example: after this line the word is at least 1, so executeBindings sees j & 3
                // != 0 and resets the click listener.
                this.mDirtyFlags |= 1;
            }
            // Listeners are told the property changed before the rebind is scheduled; the rebind
            // later runs executeBindings.
            notifyPropertyChanged(BR.activity);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor passes a field count of 0, so no observable fields are tracked and field
        // changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000784, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The word is copied and cleared in one locked step, so a setActivity call that
                // arrives during the work below sets a fresh bit for the next pass.
                j = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            QuestionActivity questionActivity = this.mActivity;
            OnClickListenerImpl onClickListenerImpl = null;
            // A null activity leaves onClickListenerImpl null, so the setOnClickListener call
            // below clears the button's listener instead of keeping one that points at an earlier
            // activity.
            if (((j & 3) != 0) && questionActivity != null) {
                OnClickListenerImpl onClickListenerImpl2 = this.mActivitySubmitClickAndroidViewViewOnClickListener;
                if (onClickListenerImpl2 == null) {
                    onClickListenerImpl2 = new OnClickListenerImpl();
                    this.mActivitySubmitClickAndroidViewViewOnClickListener = onClickListenerImpl2;
                }
                // questionActivity is non-null here, so setActivity returns the cached listener
                // itself.
                onClickListenerImpl = onClickListenerImpl2.setActivity(questionActivity);
            }
            if ((j & 3) != 0) {
                this.submitButton.setOnClickListener(onClickListenerImpl);
            }
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private QuestionActivity activity;

        /**
         * Returns null for a null activity, which lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setActivity(QuestionActivity questionActivity) {
            this.activity = questionActivity;
            if (questionActivity == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // The tracking call runs before the PatchProxy check, so it fires on every click even
            // when the proxy result takes over.
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000780, new Class[]{View.class}, Void.TYPE).isSupported) {
                // executeBindings installs this listener only after giving it a non-null activity,
                // so activity is set when a click arrives.
                this.activity.submitClick(view);
            }
        }
    }
}

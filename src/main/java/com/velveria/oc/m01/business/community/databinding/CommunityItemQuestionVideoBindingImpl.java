/*
 * Implements the question-video item binding by mapping the layout's views into a fixed-size array
 * and handing each slot to the abstract base constructor. A static SparseIntArray assigns every
 * child view id a slot number, mapBindings fills a fourteen-entry array from it, and slot 0
 * becomes the root LinearLayout. A long dirtyFlags value, guarded by synchronized(this), records
 * whether work is pending: construction marks it dirty, invalidateAll sets it and requests a
 * rebind, and executeBindings clears it. invalidateAll and setVariable first offer the call to
 * PatchProxy.proxy through the static changeQuickRedirect field and return its result when
 * isSupported is set.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.community.BR;
import community.QuestionAdapter;
import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommunityItemQuestionVideoBindingImpl extends CommunityItemQuestionVideoBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because the layout pulls in no included layouts that mapBindings would need to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Slot numbers index the array built by mapBindings; slot 0 is not listed and is read as
        // the root below, so the array needs 14 entries for slots 0 to 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.hardView, 2);
        viewIdMap.put(R.id.hardTagView, 3);
        viewIdMap.put(R.id.userNameView, 4);
        viewIdMap.put(R.id.timeView, 5);
        viewIdMap.put(R.id.contentView, 6);
        viewIdMap.put(R.id.topicView, 7);
        // Some layout ids differ from the field they feed: this one lands in slot 8, which the
        // constructor passes on as recommendRootLayout, and likewise video_item_player at 9
        // becomes videoPlayer.
        viewIdMap.put(R.id.rl_recommend_root_video, 8);
        viewIdMap.put(R.id.video_item_player, 9);
        viewIdMap.put(R.id.commentView, 10);
        viewIdMap.put(R.id.commentCountView, 11);
        viewIdMap.put(R.id.tv_favour_count, 12);
        viewIdMap.put(R.id.tv_answer_and_collect, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Non-zero means bindings are pending; it is read and written only inside synchronized(this)
     * blocks.
     */
    private long dirtyFlags;

    public CommunityItemQuestionVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 14 here must stay one more than the highest slot in viewIdMap, or the constructor's
        // bindings[13] read goes out of range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includes, viewIdMap));
    }

    private CommunityItemQuestionVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from the slot viewIdMap gave its view, e.g. R.id.commentCountView
        // was put at 11 and bindings[11] is passed first as commentCountView; the local field
        // count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (TextView) bindings[11], (IconFontImageView) bindings[10], (ExpandableTextView) bindings[6], (ImageView) bindings[3],
                (ImageView) bindings[2], (RCRelativeLayout) bindings[8], (TextView) bindings[5], (EllipsizeTextView) bindings[1], (RecommendTopicWidget) bindings[7],
                (EllipsizeTextView) bindings[13], (TextView) bindings[12], (EllipsizeTextView) bindings[4], (SampleCoverVideo) bindings[9]);
        // -1L sets every bit, so the binding counts as pending from this point even if the
        // invalidateAll call below is handled by the proxy and never resets the flags.
        this.dirtyFlags = -1L;

        rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every write of dirtyFlags, so it never sees a half-updated state
        // from invalidateAll or executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole body, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000797, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets only bit value 2, replacing the initial -1L, which still makes
            // hasPendingBindings return true.
            dirtyFlags = 2;
        }
        // Called outside the lock so that scheduling the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                new Integer(variableId), variable
        }, this, changeQuickRedirect, false, 5000798, new Class[] {
                int.class, Object.class
        }, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only BR.viewModel is accepted: a variable of another type throws ClassCastException in
        // the cast, and any other id returns false without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((QuestionAdapter.QuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionAdapter.QuestionViewModel viewModel) {
        // Only stores the reference; dirtyFlags is not touched, so this call leaves
        // hasPendingBindings unchanged.
        this.viewModel = viewModel;
    }

}

/*
 * Connects a CircleTopWidget to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view by ID and stores it in a field of the widget. On four
 * container views it also installs debouncing click listeners that forward to the widget's handler
 * methods. The binding keeps the widget in target and the four clickable views in its own fields
 * so that unbind can reach them. unbind clears all of those fields and listeners, and may run only
 * once after construction.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.view.gui.location.widget.ImageOverlapView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CircleTopWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call and
     * throw.
     */
    private CircleTopWidget target;
    /**
     * Kept only so unbind can remove the listener from the same view it was set on. infoView,
     * joinView and internalView play the same role for their layouts.
     */
    private View avatarView;
    private View infoView;
    private View joinView;
    private View internalView;

    /**
     * Uses the widget itself as the root to search, which compiles only because CircleTopWidget is
     * a View, and delegates to the two-argument constructor.
     */
    @UiThread
    public CircleTopWidget_ViewBinding(CircleTopWidget circleTopWidget) {
        this(circleTopWidget, circleTopWidget);
    }

    /**
     * Each lookup throws IllegalStateException naming the field when the ID is missing from view
     * or the found view has the wrong type. A layout edit that drops or retypes one of these IDs
     * therefore fails here, at bind time, rather than later as a null field.
     */
    @UiThread
    public CircleTopWidget_ViewBinding(CircleTopWidget circleTopWidget, View view) {
        this.target = circleTopWidget;
        circleTopWidget.mContentLayout = Utils.findRequiredViewAsType(view, R.id.mConstraintLayout, "field 'mContentLayout'", ConstraintLayout.class);
        circleTopWidget.mIvCirclePic = Utils.findRequiredViewAsType(view, R.id.iv_circle_pic, "field 'mIvCirclePic'", ImageView.class);
        circleTopWidget.mIvCircleInfo = Utils.findRequiredViewAsType(view, R.id.iv_circle_info, "field 'mIvCircleInfo'", ImageView.class);
        circleTopWidget.mTvCircleTitle = Utils.findRequiredViewAsType(view, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
        circleTopWidget.mTvCircleInfo = Utils.findRequiredViewAsType(view, R.id.tv_circle_info, "field 'mTvCircleInfo'", TextView.class);
        circleTopWidget.mTvCircleNumber = Utils.findRequiredViewAsType(view, R.id.tv_circle_number, "field 'mTvCircleNumber'", TextView.class);
        circleTopWidget.mTvCircleJoinStatus = Utils.findRequiredViewAsType(view, R.id.tv_circle_join, "field 'mTvCircleJoinStatus'", TextView.class);
        // Clickable containers are found as plain Views first and cast separately. This lets the
        // same View object be stored in the widget field and also kept in this binding for unbind.
        View avatarLayout = Utils.findRequiredView(view, R.id.ll_circle_avatar, "field 'mLlCircleAvatar' and method 'onCircleAvatar'");
        circleTopWidget.mLlCircleAvatar = Utils.castView(avatarLayout, R.id.ll_circle_avatar, "field 'mLlCircleAvatar'", LinearLayout.class);
        this.avatarView = avatarLayout;
        // The debouncing listener drops a click that arrives before it re-enables itself on the
        // main thread, so a fast double tap calls onCircleAvatar once. The handler uses the
        // captured constructor parameter, not target, so clearing target alone would not stop it;
        // that is why unbind removes the listener.
        avatarLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy.proxy reports the call as supported, the forward to the widget
                // is skipped. The same check guards every handler here and unbind.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000421, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                circleTopWidget.onCircleAvatar(v);
            }
        });
        View infoLayout = Utils.findRequiredView(view, R.id.ll_circle_info, "field 'mLlCircleInfo' and method 'onCircleInfo'");
        circleTopWidget.mLlCircleInfo = Utils.castView(infoLayout, R.id.ll_circle_info, "field 'mLlCircleInfo'", LinearLayout.class);
        this.infoView = infoLayout;
        infoLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000422, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                circleTopWidget.onCircleInfo(v);
            }
        });
        View joinLayout = Utils.findRequiredView(view, R.id.fl_join, "field 'mFlJoin' and method 'onStatusViewClicked'");
        circleTopWidget.mFlJoin = Utils.castView(joinLayout, R.id.fl_join, "field 'mFlJoin'", FrameLayout.class);
        this.joinView = joinLayout;
        joinLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000423, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                circleTopWidget.onStatusViewClicked(v);
            }
        });
        // Plain lookups resume here. Their order does not matter, since each one writes a
        // different field.
        circleTopWidget.mIvCircleBg = Utils.findRequiredViewAsType(view, R.id.iv_circle_bg, "field 'mIvCircleBg'", ImageView.class);
        circleTopWidget.mIvAvatarArray = Utils.findRequiredViewAsType(view, R.id.iv_avatar_array, "field 'mIvAvatarArray'", ImageView.class);
        // Same find, cast and listen pattern as the avatar layout, forwarding clicks to
        // onInternal.
        View internalLayout = Utils.findRequiredView(view, R.id.rl_circle_test, "field 'nRlCircleTest' and method 'onInternal'");
        circleTopWidget.nRlCircleTest = Utils.castView(internalLayout, R.id.rl_circle_test, "field 'nRlCircleTest'", RelativeLayout.class);
        this.internalView = internalLayout;
        internalLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000424, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                circleTopWidget.onInternal(v);
            }
        });
        circleTopWidget.mImageOverlapView = Utils.findRequiredViewAsType(view, R.id.overlap_circle_list, "field 'mImageOverlapView'", ImageOverlapView.class);
        circleTopWidget.mIvCircleTest = Utils.findRequiredViewAsType(view, R.id.iv_circle_test, "field 'mIvCircleTest'", ImageView.class);
        circleTopWidget.mIvCircleArray = Utils.findRequiredViewAsType(view, R.id.iv_circle_array, "field 'mIvCircleArray'", ImageView.class);
        circleTopWidget.mTvInternalTitle = Utils.findRequiredViewAsType(view, R.id.tv_internal_title, "field 'mTvInternalTitle'", TextView.class);
        circleTopWidget.mTvInternalNumber = Utils.findRequiredViewAsType(view, R.id.tv_internal_number, "field 'mTvInternalNumber'", TextView.class);
        circleTopWidget.mTvInternalStatus = Utils.findRequiredViewAsType(view, R.id.tv_internal_status, "field 'mTvInternalStatus'", TextView.class);
    }

    /**
     * Tears down in a fixed order: reject a second call, drop target, null the widget's nineteen
     * view fields, then detach each click listener before dropping its stored view. After it
     * returns the widget's view fields are null, so widget code that touches them must not run.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // target is read into a local and nulled before the fields are cleared. A second unbind
        // therefore finds null and throws "Bindings already cleared." instead of clearing twice.
        CircleTopWidget circleTopWidget = this.target;
        if (circleTopWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        circleTopWidget.mContentLayout = null;
        circleTopWidget.mIvCirclePic = null;
        circleTopWidget.mIvCircleInfo = null;
        circleTopWidget.mTvCircleTitle = null;
        circleTopWidget.mTvCircleInfo = null;
        circleTopWidget.mTvCircleNumber = null;
        circleTopWidget.mTvCircleJoinStatus = null;
        circleTopWidget.mLlCircleAvatar = null;
        circleTopWidget.mLlCircleInfo = null;
        circleTopWidget.mFlJoin = null;
        circleTopWidget.mIvCircleBg = null;
        circleTopWidget.mIvAvatarArray = null;
        circleTopWidget.nRlCircleTest = null;
        circleTopWidget.mImageOverlapView = null;
        circleTopWidget.mIvCircleTest = null;
        circleTopWidget.mIvCircleArray = null;
        circleTopWidget.mTvInternalTitle = null;
        circleTopWidget.mTvInternalNumber = null;
        circleTopWidget.mTvInternalStatus = null;
        // Removing the listener releases the anonymous listener, which holds the widget, from the
        // view. Only then is the stored reference dropped.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        this.infoView.setOnClickListener(null);
        this.infoView = null;
        this.joinView.setOnClickListener(null);
        this.joinView = null;
        this.internalView.setOnClickListener(null);
        this.internalView = null;
    }
}

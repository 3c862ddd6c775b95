/*
 * Binds SendContentActivity's own views after the base binding has bound the shared ones, and
 * routes four taps (circle log, time, address and circle) to the activity's handlers, each of
 * which receives the tapped view. The one-argument constructor binds against the window's decor
 * view, so it must run after the content view is set. unbind clears this class's fields and
 * listeners first, then calls the base unbind.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.send.base.SendBaseActivity_ViewBinding;
import com.velveria.oc.m01.view.widget.SendTopicSelectWidget;

/**
 * ButterKnife's binding of SendContentActivity's own views (@BindView/@OnClick), after its base's; ButterKnife.bind
 * finds it by the activity's class name.
 */
public class SendContentActivity_ViewBinding extends SendBaseActivity_ViewBinding {
    private SendContentActivity target;
    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View addressView, circleView, circleLogView, timeView;

    @UiThread
    public SendContentActivity_ViewBinding(SendContentActivity target) {
        // The decor view holds the whole window, so every id in the activity's layout can be found
        // from it; if setContentView has not run yet, the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendContentActivity_ViewBinding(final SendContentActivity target, View source) {
        // The base binding runs first, so its fields are set before this class's own.
        super(target, source);
        this.target = target;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_at_name, "field 'tvAddress'", TextView.class);
        // A view that is both a field and a tap target is found once as a plain View and then
        // cast; castView throws, naming the field, if the view is not a TextView.
        circleLogView = Utils.findRequiredView(source, R.id.tv_circle_log, "field 'mTvCircleLog' and method 'onSelectLog'");
        target.mTvCircleLog = Utils.castView(circleLogView, R.id.tv_circle_log, "field 'mTvCircleLog'", TextView.class);
        // Debounced: further taps are ignored until the main thread has handled this one.
        circleLogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectLog(p0);
            }
        });
        target.mSelectTopic = Utils.findRequiredViewAsType(source, R.id.select_topic, "field 'mSelectTopic'", SendTopicSelectWidget.class);
        timeView = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onSelectTime'");
        target.mTvTime = Utils.castView(timeView, R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTime(p0);
            }
        });
        addressView = Utils.findRequiredView(source, R.id.fl_at_address, "field 'layoutAddress' and method 'onAddressClick'");
        target.layoutAddress = Utils.castView(addressView, R.id.fl_at_address, "field 'layoutAddress'", LinearLayout.class);
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClick(p0);
            }
        });
        // mVlocation stays a plain View, so no cast is needed.
        target.mVlocation = Utils.findRequiredView(source, R.id.v_line_location, "field 'mVlocation'");
        circleView = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onCircleClick'");
        target.mTvCircle = Utils.castView(circleView, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        circleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCircleClick(p0);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendContentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvAddress = null;
        target.mTvCircleLog = null;
        target.mSelectTopic = null;
        target.mTvTime = null;
        target.layoutAddress = null;
        target.mVlocation = null;
        target.mTvCircle = null;
        target.mFrameLayout = null;
        // The listeners are detached before the super call, while this class still holds its own
        // views.
        circleLogView.setOnClickListener(null);
        circleLogView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        // The base clears its own fields last; a second unbind throws at the check above before it
        // gets here.
        super.unbind();
    }
}

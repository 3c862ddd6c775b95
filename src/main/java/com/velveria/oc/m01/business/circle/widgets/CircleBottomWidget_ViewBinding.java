/*
 * Connects a CircleBottomWidget to its inflated views. The two-argument constructor finds the
 * answer and join views by resource id inside source, stores them in the widget's fields, and
 * attaches debouncing listeners that call onAnswer and onJoin. The one-argument form searches the
 * widget itself. unbind undoes this by nulling the widget fields and detaching both listeners, and
 * it works once only.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * @Package com.velveria.oc.m01.business.circle.widgets
 */
public class CircleBottomWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleBottomWidget target;
    /**
     * Kept so that unbind can remove the listener the constructor set on it.
     */
    private View answerView;
    private View joinView;

    @UiThread
    public CircleBottomWidget_ViewBinding(CircleBottomWidget target) {
        this(target, target);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CircleBottomWidget circleBottomWidget = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (circleBottomWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        circleBottomWidget.mTvCircleAnswer = null;
        circleBottomWidget.mTvCircleJoin = null;
        this.answerView.setOnClickListener(null);
        this.answerView = null;
        this.joinView.setOnClickListener(null);
        this.joinView = null;
    }

    @UiThread
    public CircleBottomWidget_ViewBinding(final CircleBottomWidget target, View source) {
        this.target = target;
        int answerId = R.id.tv_circle_answer;
        // findRequiredView throws when the id is not found under source. The description text
        // names the field and method in that error.
        View answer = Utils.findRequiredView(source, answerId, "field 'mTvCircleAnswer' and method 'onAnswer'");
        // castView checks that the found view is a TextView before it is stored in the widget
        // field.
        target.mTvCircleAnswer = (TextView) Utils.castView(answer, answerId, "field 'mTvCircleAnswer'", TextView.class);
        this.answerView = answer;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession
        // before it calls doClick, which forwards to the widget's handler.
        answer.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000406, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onAnswer(view);
            }
        });
        int joinId = R.id.tv_circle_join;
        // The join view follows the same steps as the answer view: required lookup, typed cast,
        // stored reference and debounced listener.
        View join = Utils.findRequiredView(source, joinId, "field 'mTvCircleJoin' and method 'onJoin'");
        target.mTvCircleJoin = (TextView) Utils.castView(join, joinId, "field 'mTvCircleJoin'", TextView.class);
        this.joinView = join;
        join.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5000407, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onJoin(view);
            }
        });
    }
}

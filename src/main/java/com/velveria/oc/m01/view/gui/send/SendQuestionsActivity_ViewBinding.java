/*
 * Binds SendQuestionsActivity's title field, search list and edit frame after the base binding,
 * and sends taps on the edit frame to editClick. unbind clears these fields and the listener, then
 * runs the base unbind; calling it a second time throws.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.send.base.SendBaseActivity_ViewBinding;

/**
 * ButterKnife's binding of SendQuestionsActivity's own views (@BindView/@OnClick), after its base's; ButterKnife.bind
 * finds it by the activity's class name.
 */
public class SendQuestionsActivity_ViewBinding extends SendBaseActivity_ViewBinding {
    private SendQuestionsActivity target;
    private View editView;

    @UiThread
    public SendQuestionsActivity_ViewBinding(SendQuestionsActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendQuestionsActivity_ViewBinding(final SendQuestionsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.mRecyclerViewSerch = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSerch, "field 'mRecyclerViewSerch'", RecyclerView.class);
        // The edit frame is fetched once as a View and then cast to FrameLayout, so it serves as
        // both a field and a tap target.
        editView = Utils.findRequiredView(source, R.id.mFlEdit, "field 'mFlEdit' and method 'editClick'");
        target.mFlEdit = Utils.castView(editView, R.id.mFlEdit, "field 'mFlEdit'", FrameLayout.class);
        // editClick takes no argument, so the tapped view is not passed on.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendQuestionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;
        target.edTitle = null;
        target.mRecyclerViewSerch = null;
        target.mFlEdit = null;
        editView.setOnClickListener(null);
        editView = null;
        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}

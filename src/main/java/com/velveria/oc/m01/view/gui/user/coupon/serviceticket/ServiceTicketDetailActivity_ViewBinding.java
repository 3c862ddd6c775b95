/*
 * Binds the service ticket detail screen's toolbar, loading view, name, date, rule, image, and
 * card number and password rows by id. It also makes the two copy buttons call the activity's
 * onClick. The button views are kept in fields so unbind can detach their listeners. unbind nulls
 * every bound field, removes both listeners and then drops the button references.
 */
package com.velveria.oc.m01.view.gui.user.coupon.serviceticket;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.android.view.AmToolBar;

/**
 * Binds the views and click handlers of ServiceTicketDetailActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class ServiceTicketDetailActivity_ViewBinding implements Unbinder {
    private ServiceTicketDetailActivity target;
    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View viewtv_copy_card_num;
    private View viewtv_copy_password;

    @UiThread
    public ServiceTicketDetailActivity_ViewBinding(final ServiceTicketDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field if the id is missing or the
        // view is of another class.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadingView'", LoadingView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", AmToolBar.class);
        target.mTVName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTVName'", TextView.class);
        target.mTVDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVDate'", TextView.class);
        target.mTVDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_date_label, "field 'mTVDateLabel'", TextView.class);
        target.mIVService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIVService'", ImageView.class);
        target.mTVUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'mTVUseRule'", TextView.class);
        target.mLLCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'mLLCardNum'", LinearLayout.class);
        target.mLLCardPassword = Utils.findRequiredViewAsType(source, R.id.ll_card_password, "field 'mLLCardPassword'", LinearLayout.class);
        target.mTVCardNumTag = Utils.findRequiredViewAsType(source, R.id.tv_card_num_tag, "field 'mTVCardNumTag'", TextView.class);
        target.mTVCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTVCardNum'", TextView.class);
        target.mTVCardPasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_card_password_tag, "field 'mTVCardPasswordTag'", TextView.class);
        target.mTVPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTVPassword'", TextView.class);
        // The description names the method this view feeds, so a missing tv_copy_card_num fails
        // with a message naming onClick.
        viewtv_copy_card_num = Utils.findRequiredView(source, R.id.tv_copy_card_num, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable posted by the first click, so rapid taps call onClick only once.
        viewtv_copy_card_num.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons route to the same onClick and pass the clicked view, so the
                // activity has to tell them apart by that view.
                target.onClick(p0);
            }
        });
        viewtv_copy_password = Utils.findRequiredView(source, R.id.tv_copy_password, "method 'onClick'");
        viewtv_copy_password.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceTicketDetailActivity target = this.target;
        // Unbinding twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoadingView = null;
        target.mToolBar = null;
        target.mTVName = null;
        target.mTVDate = null;
        target.mTVDateLabel = null;
        target.mIVService = null;
        target.mTVUseRule = null;
        target.mLLCardNum = null;
        target.mLLCardPassword = null;
        target.mTVCardNumTag = null;
        target.mTVCardNum = null;
        target.mTVCardPasswordTag = null;
        target.mTVPassword = null;
        // The listener is removed before the field is nulled, because the call needs the
        // reference. Removing it also drops the listener's hold on the activity.
        viewtv_copy_card_num.setOnClickListener(null);
        viewtv_copy_card_num = null;
        viewtv_copy_password.setOnClickListener(null);
        viewtv_copy_password = null;
    }
}

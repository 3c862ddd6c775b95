/*
 * Wires BuyCarPlanActivity to its layout. The constructor fills thirteen view fields and sends
 * clicks on two of them to onViewClicked. unbind nulls every field and listener, and throws if
 * called a second time.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;

/**
 * Binds the views and click handlers of BuyCarPlanActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class BuyCarPlanActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BuyCarPlanActivity target;
    /**
     * Kept apart from the typed fields so unbind can still remove the listeners after those fields
     * are nulled.
     */
    private View viewtv_next;
    private View viewtv_generate_intention;

    @UiThread
    public BuyCarPlanActivity_ViewBinding(final BuyCarPlanActivity target, View source) {
        this.target = target;
        // Uses plain R ids, where the MiddleWareActivity binding uses R2. Each typed lookup throws
        // if the id is missing or the view has another type.
        target.mTbOptional = Utils.findRequiredViewAsType(source, R.id.tb_optional, "field 'mTbOptional'", AmToolBar.class);
        target.mRbBuyCarPer = Utils.findRequiredViewAsType(source, R.id.rb_buy_car_per, "field 'mRbBuyCarPer'", RadioButton.class);
        target.mRbBuyCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_buy_car_company, "field 'mRbBuyCarCompany'", RadioButton.class);
        target.mRgBugCarType = Utils.findRequiredViewAsType(source, R.id.rg_bug_car_type, "field 'mRgBugCarType'", RadioGroup.class);
        target.mTvBuyCarType = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_type, "field 'mTvBuyCarType'", TextView.class);
        target.mRbBuyCarFull = Utils.findRequiredViewAsType(source, R.id.rb_buy_car_full, "field 'mRbBuyCarFull'", RadioButton.class);
        target.mRbBuyCarLoan = Utils.findRequiredViewAsType(source, R.id.rb_buy_car_loan, "field 'mRbBuyCarLoan'", RadioButton.class);
        target.mRgBugCarPlan = Utils.findRequiredViewAsType(source, R.id.rg_bug_car_plan, "field 'mRgBugCarPlan'", RadioGroup.class);
        // Bound as a plain View with no type check, so any view with this id is accepted.
        target.mTvFinCalculaor = Utils.findRequiredView(source, R.id.tv_fin_calculaor, "field 'mTvFinCalculaor'");
        // A custom widget type; the view in the layout must be this class or binding throws.
        target.mFullWidget = Utils.findRequiredViewAsType(source, R.id.widget_full, "field 'mFullWidget'", FullBuyWidget.class);
        target.mTvBuyCarPlan = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_plan, "field 'mTvBuyCarPlan'", TextView.class);
        // tv_generate_intention and tv_next are bound twice: as typed fields for the activity here
        // and, below, as click views.
        target.mTvGenerateIntention = Utils.findRequiredViewAsType(source, R.id.tv_generate_intention, "field 'mTvGenerateIntention'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewtv_next = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        // Debounced: a second click on any debounced view is dropped until the main thread has run
        // once, so one tap triggers one onViewClicked.
        viewtv_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onViewClicked, passing the clicked view.
                target.onViewClicked(p0);
            }
        });
        viewtv_generate_intention = Utils.findRequiredView(source, R.id.tv_generate_intention, "method 'onViewClicked'");
        viewtv_generate_intention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCarPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets the check above reject a repeated call.
        this.target = null;
        target.mTbOptional = null;
        target.mRbBuyCarPer = null;
        target.mRbBuyCarCompany = null;
        target.mRgBugCarType = null;
        target.mTvBuyCarType = null;
        target.mRbBuyCarFull = null;
        target.mRbBuyCarLoan = null;
        target.mRgBugCarPlan = null;
        target.mTvFinCalculaor = null;
        target.mFullWidget = null;
        target.mTvBuyCarPlan = null;
        target.mTvGenerateIntention = null;
        target.mTvNext = null;
        // Listeners are removed last, because their anonymous classes hold the activity, which
        // would otherwise stay reachable through the views.
        viewtv_next.setOnClickListener(null);
        viewtv_next = null;
        viewtv_generate_intention.setOnClickListener(null);
        viewtv_generate_intention = null;
    }
}

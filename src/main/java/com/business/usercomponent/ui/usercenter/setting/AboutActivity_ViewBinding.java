/*
 * Binds thirteen fields of AboutActivity to views under the source root. It attaches debounced
 * click listeners to four rows, each forwarding the clicked view to onViewClicked1, 2, 3 or 5. The
 * binding keeps its own references to the four clicked views. That way unbind can remove their
 * listeners after clearing the activity's fields. A second unbind throws.
 */
package com.business.usercomponent.ui.usercenter.setting;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.business.user.R2;
import com.prilania.android.view.AmToolBar;

/**
 * Binds the views and click handlers of AboutActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * The clicked views are held here, apart from the activity's fields, so unbind can still reach
     * them to remove their listeners.
     */
    private View viewrv_software_service_agreement;
    private View viewrv_privacy_protection_instructions;
    private View viewrv_forum_rules;
    /**
     * Holds the rv_check_version row, which has no field on the activity; this binding is its only
     * reference to that view.
     */
    private View view9199;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        target.mTbSetting = Utils.findRequiredViewAsType(source, R2.id.tb_setting, "field 'mTbSetting'", AmToolBar.class);
        target.mIvAbout = Utils.findRequiredViewAsType(source, R2.id.iv_about, "field 'mIvAbout'", ImageView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R2.id.tv_version, "field 'mTvVersion'", TextView.class);
        // The charge-service row is bound as a field only; no click handler is attached to it
        // here.
        target.mRvChargeService = Utils.findRequiredViewAsType(source, R2.id.rv_charge_service, "field 'mRvChargeService'", RelativeLayout.class);
        target.mRvSoftwareServiceAgreement = Utils.findRequiredViewAsType(source, R2.id.rv_software_service_agreement, "field 'mRvSoftwareServiceAgreement'", RelativeLayout.class);
        target.mTvSoftwareServiceAgreement = Utils.findRequiredViewAsType(source, R2.id.tv_software_service_agreement, "field 'mTvSoftwareServiceAgreement'", TextView.class);
        target.mRvPrivacyProtectionInstructions = Utils.findRequiredViewAsType(source, R2.id.rv_privacy_protection_instructions, "field 'mRvPrivacyProtectionInstructions'", RelativeLayout.class);
        target.mTvPrivacyProtectionInstructions = Utils.findRequiredViewAsType(source, R2.id.tv_privacy_protection_instructions, "field 'mTvPrivacyProtectionInstructions'", TextView.class);
        // mForumRules is the same rv_forum_rules view that viewrv_forum_rules later gets a
        // listener on.
        target.mForumRules = Utils.findRequiredViewAsType(source, R2.id.rv_forum_rules, "field 'mForumRules'", RelativeLayout.class);
        target.mTvForumRules = Utils.findRequiredViewAsType(source, R2.id.tv_forum_rules, "field 'mTvForumRules'", TextView.class);
        target.user_copyright_1 = Utils.findRequiredViewAsType(source, R2.id.user_copyright_1, "field 'user_copyright_1'", TextView.class);
        target.user_copyright_2 = Utils.findRequiredViewAsType(source, R2.id.user_copyright_2, "field 'user_copyright_2'", TextView.class);
        target.user_copyright_3 = Utils.findRequiredViewAsType(source, R2.id.user_copyright_3, "field 'user_copyright_3'", TextView.class);
        // The same id as mRvSoftwareServiceAgreement is looked up again, untyped, for the
        // listener. The quoted method name appears in the error if the view is missing.
        viewrv_software_service_agreement = Utils.findRequiredView(source, R2.id.rv_software_service_agreement, "method 'onViewClicked1'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs
        // onViewClicked1 once.
        viewrv_software_service_agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so while it is set on the view, the view
                // keeps the activity reachable.
                target.onViewClicked1(p0);
            }
        });
        viewrv_privacy_protection_instructions = Utils.findRequiredView(source, R2.id.rv_privacy_protection_instructions, "method 'onViewClicked2'");
        viewrv_privacy_protection_instructions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        viewrv_forum_rules = Utils.findRequiredView(source, R2.id.rv_forum_rules, "method 'onViewClicked3'");
        viewrv_forum_rules.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked3(p0);
            }
        });
        // rv_check_version goes to onViewClicked5; the method numbering skips 4.
        view9199 = Utils.findRequiredView(source, R2.id.rv_check_version, "method 'onViewClicked5'");
        view9199.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked5(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Reaching here twice throws, because target is cleared on the next line during the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTbSetting = null;
        target.mIvAbout = null;
        target.mTvVersion = null;
        target.mRvChargeService = null;
        target.mRvSoftwareServiceAgreement = null;
        target.mTvSoftwareServiceAgreement = null;
        target.mRvPrivacyProtectionInstructions = null;
        target.mTvPrivacyProtectionInstructions = null;
        target.mForumRules = null;
        target.mTvForumRules = null;
        target.user_copyright_1 = null;
        target.user_copyright_2 = null;
        target.user_copyright_3 = null;
        // Removing each listener before dropping the reference detaches the captured activity from
        // views that may outlive it.
        viewrv_software_service_agreement.setOnClickListener(null);
        viewrv_software_service_agreement = null;
        viewrv_privacy_protection_instructions.setOnClickListener(null);
        viewrv_privacy_protection_instructions = null;
        viewrv_forum_rules.setOnClickListener(null);
        viewrv_forum_rules = null;
        // The check-version row is released the same way as the other three, even though the
        // activity never held it.
        view9199.setOnClickListener(null);
        view9199 = null;
    }
}

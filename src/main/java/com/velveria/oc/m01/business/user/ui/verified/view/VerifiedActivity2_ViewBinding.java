package com.velveria.oc.m01.business.user.ui.verified.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.velveria.oc.m01.view.widget.aligntextview.AlignTextView;

/**
 * Binds the views of VerifiedActivity2 and its click handlers, and clears them again in unbind().
 */
public class VerifiedActivity2_ViewBinding implements Unbinder {

    private VerifiedActivity2 target;

    private View view_rl_card_type;
    private View view_btn_confirm;

    @UiThread
    public VerifiedActivity2_ViewBinding(VerifiedActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity2_ViewBinding(final VerifiedActivity2 target, View source) {
        this.target = target;
        View view;
        target.mTvNameArrow = Utils.findRequiredViewAsType(source, R.id.tv_name_arrow, "field 'mTvNameArrow'", TextView.class);
        target.mTvOpenCity = Utils.findRequiredViewAsType(source, R.id.tv_open_city, "field 'mTvOpenCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_type, "field 'mRlCardType' and method 'onViewClicked'");
        target.mRlCardType = Utils.castView(view, R.id.rl_card_type, "field 'mRlCardType'", RelativeLayout.class);
        view_rl_card_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'mEdBankName'", EditText.class);
        target.mVBankNumLine = Utils.findRequiredView(source, R.id.v_bank_num_line, "field 'mVBankNumLine'");
        target.mLlMilitaryCard = Utils.findRequiredViewAsType(source, R.id.ll_military_card, "field 'mLlMilitaryCard'", LinearLayout.class);
        target.mRlMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.rl_military_word_num, "field 'mRlMilitaryWordNum'", RelativeLayout.class);
        target.mTvMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.tv_military_word_num, "field 'mTvMilitaryWordNum'", TextView.class);
        target.mEdMilitaryWordNum = Utils.findRequiredViewAsType(source, R.id.ed_military_word_num, "field 'mEdMilitaryWordNum'", EditText.class);
        target.mRlMilitaryNum = Utils.findRequiredViewAsType(source, R.id.rl_military_num, "field 'mRlMilitaryNum'", RelativeLayout.class);
        target.mTvMilitaryNum = Utils.findRequiredViewAsType(source, R.id.tv_military_num, "field 'mTvMilitaryNum'", TextView.class);
        target.mEdMilitaryNum = Utils.findRequiredViewAsType(source, R.id.ed_military_num, "field 'mEdMilitaryNum'", EditText.class);
        target.mRlIntentionTips = Utils.findRequiredViewAsType(source, R.id.rl_intention_tips, "field 'mRlIntentionTips'", RelativeLayout.class);
        target.mTvRefundSupplementTips = Utils.findRequiredViewAsType(source, R.id.tv_refund_supplement_tips, "field 'mTvRefundSupplementTips'", AlignTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        view_btn_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'mTvAccountInfo'", TextView.class);
        target.mSvVerified = Utils.findRequiredViewAsType(source, R.id.sv_verified, "field 'mSvVerified'", MyNestedScrollView.class);
        target.mTbVerified = Utils.findRequiredViewAsType(source, R.id.tb_verified, "field 'mTbVerified'", AmToolBar.class);
        target.mEdCardNames = Utils.findRequiredViewAsType(source, R.id.ed_card_names, "field 'mEdCardNames'", EditText.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNameArrow = null;
        target.mTvOpenCity = null;
        target.mRlCardType = null;
        target.mEdBankName = null;
        target.mVBankNumLine = null;
        target.mLlMilitaryCard = null;
        target.mRlMilitaryWordNum = null;
        target.mTvMilitaryWordNum = null;
        target.mEdMilitaryWordNum = null;
        target.mRlMilitaryNum = null;
        target.mTvMilitaryNum = null;
        target.mEdMilitaryNum = null;
        target.mRlIntentionTips = null;
        target.mTvRefundSupplementTips = null;
        target.mBtnConfirm = null;
        target.mTvAccountInfo = null;
        target.mSvVerified = null;
        target.mTbVerified = null;
        target.mEdCardNames = null;
        target.mRootView = null;
        view_rl_card_type.setOnClickListener(null);
        view_rl_card_type = null;
        view_btn_confirm.setOnClickListener(null);
        view_btn_confirm = null;
    }
}

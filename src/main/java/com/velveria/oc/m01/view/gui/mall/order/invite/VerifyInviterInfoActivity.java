/*
 * Shows a prospective inviter's profile, loaded by account id, and lets the user confirm that
 * person. initEventAndData reads the intent, and initData asks the presenter for the profile. The
 * result comes back through the view callbacks. showInviterInfo fills the views and keeps the
 * profile in inviterInfo, while showLoadError shows an error state. The confirm button acts only
 * once inviterInfo is set, and the type in inviterParams decides what it does: bind the inviter
 * through the presenter, which reports through onSaveSuccess or showError, or post the inviter
 * over EventBus and close.
 */
package com.velveria.oc.m01.view.gui.mall.order.invite;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.simple.eventbus.EventBus;

public class VerifyInviterInfoActivity extends BaseActivity implements InviterInfoContract.InviterInfoView {

    @BindView(R2.id.i_c_toolbar)
    AmToolBar mToolBar;
    @BindView(R2.id.is_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.is_gender)
    ImageView ivGender;
    @BindView(R2.id.is_nickname)
    TextView tvNickName;
    @BindView(R2.id.is_realName)
    TextView tvRealName;
    @BindView(R2.id.is_mobile)
    TextView tvMobile;
    @BindView(R2.id.tv_inviter_tip)
    TextView tvTip;
    @BindView(R2.id.ll_name)
    LinearLayout mLLName;
    @BindView(R2.id.ll_label)
    LinearLayout mLLLabel;
    @BindView(R2.id.loading_view)
    LoadingView loadingView;

    /**
     * Decides what confirming does; it is either passed by the caller or created locally with type
     * 3.
     */
    private AddInviterActivity.AddInviterParams inviterParams;

    private String accountId;
    /**
     * Set only by showInviterInfo with a non-null result; onClick does nothing while it is null.
     */
    private IncludeLevelRes inviterInfo;

    @BindView(R2.id.label_widget)
    LabelWidget mLabelWidget;

    @Override
    public int getLayout() {
        return R.layout.activity_verify_invite_people;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        initTitleBar();
        // When the caller sets parameter2, it must also pass its serialized params in parameter1;
        // otherwise the screen defaults to type 3, the path that posts a map under
        // order_inviter_info.
        if (getIntent().getBooleanExtra("parameter2", false)) {
            inviterParams = (AddInviterActivity.AddInviterParams) getIntent().getSerializableExtra("parameter1");
        } else {
            inviterParams = new AddInviterActivity.AddInviterParams();
            inviterParams.setType(3);
        }

        accountId = getIntent().getStringExtra("to_account_id");
        // There is nothing to load without an account id, and null params leave no type to switch
        // on, so the screen closes before any request.
        if (TextUtils.isEmpty(accountId) || inviterParams == null) {
            finish();
            return;
        }
        initData();
        // Retry from the error state repeats the same connectivity check and request.
        loadingView.setOnRetryClickListener(() -> {
            initData();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return createInviterPresenter();
    }

    public InviterInfoContract.InviterInfoPresenter createInviterPresenter() {
        return new InviterInfoPresenterImpl();
    }

    private void initData() {
        // Offline, no request is made and state 0 is shown, from which the retry listener can try
        // again.
        if (NetworkUtils.isConnected(this)) {
            loadingView.showLoading();
            ((InviterInfoContract.InviterInfoPresenter) presenter).loadInviterInfo(accountId);
        } else {
            loadingView.showState(0);
        }
    }

    private void initTitleBar() {
        mToolBar.setTitle(R.string.verify_recommender_info);
        mToolBar.setNavOnClickListener(v -> onBackPressed());
    }

    @OnClick(R2.id.tv_do_verify_inviter)
    public void onClick(View v) {
        // Failing the account check returns silently, while failing the network check shows a
        // toast.
        if (!AccountUtils.canProceed()) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }

        if (inviterInfo != null && inviterParams != null) {
            switch (inviterParams.getType()) {
                case 1:
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(inviterInfo, "event_inviter_info");
                    finish();
                    // falls through to binding the inviter
                case 2:
                    ((InviterInfoContract.InviterInfoPresenter) presenter).bindInviter(inviterParams.getSalesOrderId(), inviterInfo);
                    // The loading indicator stays until onSaveSuccess finishes the screen or
                    // showError hides it.
                    showLoading();
                    break;
                case 3:
                    // hand the inviter over to React Native
                    setResult(RESULT_OK);
                    WritableMap mData = Arguments.createMap();
                    mData.putString("accountId", inviterInfo.getAccountId());
                    mData.putString("name", inviterInfo.getNickname());
                    mData.putString("realName", inviterInfo.getRealName());
                    mData.putString("phone", inviterInfo.getMobile());
                    mData.putString("content", inviterInfo.getJudgmentVo().getReason());
                    EventBus.getDefault().post(mData, "order_inviter_info");
                    finish();

            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // Posts the inviterInfo stored by showInviterInfo under the same event name that type 1
        // uses.
        setResult(RESULT_OK);
        EventBus.getDefault().post(inviterInfo, "event_inviter_info");
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void showInviterInfo(IncludeLevelRes inviterInfo) {
        loadingView.hideLoading();
        // A null profile shows state 2 like a failed load and leaves inviterInfo unchanged.
        if (inviterInfo == null) {
            loadingView.showState(2);
            return;
        }
        VerifyInviterInfoActivity.this.inviterInfo = inviterInfo;
        ImageLoader.getInstance().load(this, inviterInfo.getAvatar(), R.drawable.hd_default_avatar, ivAvatar);
        //显示昵称
        String nickname = inviterInfo.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = getString(R.string.ideal_user);
        }
        // Names longer than 8 characters are cut to 8 plus an ellipsis, so a 10-character nickname
        // shows its first 8 characters followed by "...".
        if (nickname.length() > 8) {
            nickname = nickname.substring(0, 8) + "...";
        }
        tvNickName.setText(nickname);
        String realName = inviterInfo.getRealName();
        // A real name is cut at 5 characters and wrapped in brackets, so ABCDEFG shows as
        // (ABCDE...); an empty one is set as it is.
        if (!TextUtils.isEmpty(realName)) {
            if (realName.length() > 5) {
                realName = realName.substring(0, 5) + "...";
            }
            realName = "(" + realName + ")";
        }
        tvRealName.setText(realName);
        tvMobile.setText(inviterInfo.getMobile());
        tvTip.setText(inviterInfo.getJudgmentVo().getReason());
        // Gender 1 shows the female icon and 2 the male icon; any other value clears the image
        // with resource 0.
        if (inviterInfo.getGender() == 1) {
            ivGender.setImageResource(R.drawable.icon_gender_female);
        } else if (inviterInfo.getGender() == 2) {
            ivGender.setImageResource(R.drawable.icon_gender_male);
        } else {
            ivGender.setImageResource(0);
        }
        if (inviterInfo.getVehicleLabels() != null) {
            mLabelWidget.setImageFromLabel(inviterInfo.getVehicleLabels());
        }

    }

    @Override
    public void showLoadError(String errorMsg) {
        // The message is ignored; a failed load shows the same state 2 as a null result.
        loadingView.showState(2);
    }

}

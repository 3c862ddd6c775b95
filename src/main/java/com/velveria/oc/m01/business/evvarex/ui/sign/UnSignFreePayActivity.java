package com.velveria.oc.m01.business.evvarex.ui.sign;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.SignFreePayReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import app.network3.BaseResponseSubscriber;

/**
 * 用户的签约渠道的详细页，此处可以取消免密支付
 */
@TrackerPageVariable(pageId = "show_oO335ML2q2")
public class UnSignFreePayActivity extends SimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.payChannelIcon)
    ImageView mPayChannelIcon;
    @BindView(R2.id.unSignButton)
    TextView mUnSignButton;
    @BindView(R2.id.toolBar)
    AmToolBar mAmToolBar;
    @BindView(R2.id.freePayTitle)
    TextView mFreePayTitle;
    @BindView(R2.id.unSignReason)
    TextView mTvReason;

    private String channelType;


    @Override
    public void initEventAndData() {
        // When the patch proxy reports the call as supported, all setup below is skipped. That
        // includes the toolbar title, the channel texts and the unsign click listener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003557, new Class[0], void.class).isSupported) {
            return;
        }
        mAmToolBar.setTitle(R.string.set_free_password);
        // Null when the extra is absent. The equals checks below put the constant first, so a null
        // value matches no branch and the layout's default icon and texts stay.
        channelType = getIntent().getStringExtra("parameter1");


        Map<String, Object> map = new HashMap<>();
        map.put("payChannelType", channelType);
        // Attaches the channel type to this activity's tracking variables, before any click on the
        // page can happen.
        TrackerManager.getInstance().setActivityVariables(this, map);


        // Only these two codes change the icon and texts; any other value keeps the layout
        // defaults. Only the second branch also replaces mFreePayTitle.
        if ("T040401".equals(channelType)) {
            mPayChannelIcon.setImageResource(R.drawable.icon_circle_ali);
            mUnSignButton.setText(R.string.close_ali_free_pay);
            mTvReason.setText(R.string.free_pay_ali_reason);
        } else if ("T040402".equals(channelType)) {
            mPayChannelIcon.setImageResource(R.drawable.icon_wx_free_pay);
            mTvReason.setText(R.string.free_pay_wx_reason);
            mFreePayTitle.setText(R.string.already_open_wx_free_pay);
            mUnSignButton.setText(R.string.close_wx_free_pay);
        }
        mUnSignButton.setOnClickListener(this::onUnSignClick);
    }

    // 解绑渠道
    private void onUnSignClick(View v) {
        // The click is recorded before the proxy check, so it is tracked even when the body is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5003565, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Only an exact match on this code opens the tip dialog, which never calls requestUnSign.
        // Every other value, null included, opens the confirm dialog that does.
        if ("T040403".equals(channelType)) {
            showWxUnSignDialog();
        } else {
            showAliUnSignDialog();
        }
    }


    // 确认解约弹框
    private void showAliUnSignDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003558, new Class[0], void.class).isSupported) {
            return;
        }
        // Both dialogs send the same event id with the same data, so the event alone does not show
        // which dialog was opened.
        Map<String, Object> map = new HashMap<>();
        map.put("payChannelType", channelType);
        TrackerManager.getInstance().trackEventWithData("click_vfAnPbxqIs", map);


        Dialog dialog = new Dialog(activity, R.style.custom_dialog2);

        // Inflated with no parent because setContentView attaches the view, so root layout params
        // from the XML are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_unsign_free_pay, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOpen = view.findViewById(R.id.tv_open);
        TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        // For any other channel code the title keeps the layout's default text.
        if ("T040401".equals(channelType)) {
            dialogTitle.setText(R.string.sure_unsign_ali_title);
        } else if ("T040402".equals(channelType)) {
            dialogTitle.setText(R.string.sure_unsign_wx_title);
        }
        dialog.setContentView(view);
        tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        // Confirm dismisses the dialog first, then starts the unsign request. Each click builds a
        // new dialog, so none is reused.
        tvOpen.setOnClickListener(v -> confirmCloseDialog(dialog, v));
        dialog.show();
    }

    // 提示去设置中自行关闭服务的弹框
    private void showWxUnSignDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003559, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("payChannelType", channelType);
        TrackerManager.getInstance().trackEventWithData("click_vfAnPbxqIs", map);


        Dialog dialog = new Dialog(activity, R.style.custom_dialog2);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_unsign_free_pay, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOpen = view.findViewById(R.id.tv_open);
        TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        dialogTitle.setText("请前往“支付宝”＞“支付设置”>“免密支付/自动扣款”中关闭该服务");
        // With the cancel button gone, tvOpen is the only way to close the dialog besides back or
        // an outside touch. dismissWxDialog runs only if tvCancel is made visible again.
        tvCancel.setVisibility(View.GONE);

        dialog.setContentView(view);
        tvCancel.setOnClickListener(v -> dismissWxDialog(dialog, v));
        tvOpen.setOnClickListener(v -> dismissWxTipDialog(dialog, v));
        dialog.show();
    }

    private void confirmCloseDialog(Dialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 5003563,
                new Class[]{Dialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
        requestUnSign();
    }

    /**
     * Static helpers pass a null receiver and the static flag true to the proxy, unlike the
     * instance methods.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 5003564,
                new Class[]{Dialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    private static void dismissWxDialog(Dialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 5003562,
                new Class[]{Dialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    private static void dismissWxTipDialog(Dialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 5003561,
                new Class[]{Dialog.class, View.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
    }


    // 解绑免密支付
    private void requestUnSign() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003560, new Class[0], void.class).isSupported) {
            return;
        }
        // Channel and business id are fixed here; only payChannelType varies, and it is null if
        // the intent extra was absent.
        SignFreePayReq signFreePayReq = new SignFreePayReq();
        signFreePayReq.setChannel("APP");
        signFreePayReq.setPayChannelType(channelType);
        signFreePayReq.setBusinessId("LCP");
        UserManager.getInstance().getMetaApi()
                .unsignFreePay(signFreePayReq)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseResponseSubscriber<Object>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError5(RestApiBaseResponseV2<Object> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5003556,
                                new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                            return;
                        }
                        // Prefer the first server error message and fall back to msg when the
                        // error list is empty.
                        if (!CollectionUtils.isListEmpty(model.getErrors())) {
                            ToastUtils.showShort(model.getErrors().get(0).getMessage());
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<Object> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5003555,
                                new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                            return;
                        }
                        // On success the page simply closes; no local state is updated.
                        UnSignFreePayActivity.this.finish();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.evvarex_activity_unsign_free_pay;
    }
}

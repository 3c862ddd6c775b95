/*
 * Asks the user to type an ID card number again, sends it for verification and moves to the next
 * step when it passes. initEventAndData reads the launch extras, which are the mode flags, an
 * IdCardRes and an st token. It also installs input filters, shows a masked name prompt and
 * focuses the number field. The next button runs submitIdCardVerify, which builds a
 * VerifyIdCardReq and, once KeySuiteHelper succeeds, passes it to verifyIdCard. The reply then
 * either finishes the page, opens SettingSecurityActivity or SetPhoneActivity, shows a toast, or
 * shows an error dialog whose dismissal posts an EventBus event and finishes.
 */
package com.velveria.oc.m01.view.gui.user.usercenter.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.VerifyIdCardReq;
import com.jalsania.user.entity.responsebody.VerifyRes;
import com.jalsania.user.problem.IdCardRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.business.usercomponent.ui.login.settingphone.SetPhoneActivity;
import com.velveria.oc.m01.R;
import com.business.usercomponent.helper.KeySuiteHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.security.SettingSecurityActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.aligntextview.AlignTextView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 身份验证页面
 */
@Route(path = "/user/identity")
public class IdentityVeriActivity extends SimpleActivity {
    /**
     * Static value passed to every PatchProxy.proxy call in this class; whenever that call reports
     * isSupported, the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tb_verified)
    AmToolBar mTbVerified;
    @BindView(R.id.ed_military_num)
    EditText mEdMilitaryNum;
    @BindView(R.id.tv_cardType)
    TextView mTvCardType;
    /**
     * Despite its name this is the field for the ID number: bankNameWatcher copies its text into
     * cardNumber and it is the field given focus.
     */
    @BindView(R.id.ed_bank_name)
    EditText mEdBankName;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    /**
     * Hidden when idCardInfo is present; the two military inputs inside it only get input filters
     * here.
     */
    @BindView(R.id.ll_military_card)
    LinearLayout mLlMilitaryCard;
    @BindView(R.id.tv_account_info)
    TextView mTvAccountInfo;
    @BindView(R.id.tv_military_num)
    TextView mTvMilitaryNum;
    @BindView(R.id.rl_military_num)
    RelativeLayout mRlMilitaryNum;
    @BindView(R.id.ed_military_word_num)
    EditText mEdMilitaryWordNum;
    @BindView(R.id.tv_military_word_num)
    TextView mTvMilitaryWordNum;
    @BindView(R.id.rl_military_word_num)
    RelativeLayout mRlMilitaryWordNum;
    @BindView(R.id.v_bank_num_line)
    View mVBankNumLine;
    @BindView(R.id.tv_please_input)
    AlignTextView mTvPleaseInput;
    /**
     * Trimmed copy of mEdBankName, refreshed on every edit and read when the request is built.
     */
    private String cardNumber;
    /**
     * Chooses the business type sent with the request and the route taken after success.
     */
    private boolean isSetting;
    /**
     * Only passed on to SettingSecurityActivity.launch.
     */
    private boolean openFingerprint;
    private IdCardRes idCardInfo;
    /**
     * The st extra from the launch intent, sent as the request's st value.
     */
    private String securityToken;
    /**
     * Checked before isSetting on success, so an activation run just finishes.
     */
    private boolean isActivation;

    /**
     * Although it extends LengthFilter(16), filter does not call super, so this instance enforces
     * no length; the limits come from the separate LengthFilter placed after it in each field's
     * filter array.
     */
    private InputFilter.LengthFilter emojiFilter = new InputFilter.LengthFilter(16) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, changeQuickRedirect, false, 5010412, new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            } else if (StringUtils2.containsEmoji(source)) {
                ToastUtils.showShort(getString(R.string.not_emoji));
                // Returning an empty string drops the whole inserted text, so a paste that holds
                // one emoji inserts nothing.
                return "";
            } else {
                // null keeps the input unchanged.
                return null;
            }
        }
    };

    private TextWatcher bankNameWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 5010413, new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // Reads the field again rather than using s, and trims it, so a number typed with
            // surrounding spaces is stored without them.
            cardNumber = mEdBankName.getText().toString().trim();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_identity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010419, new Class[]{Bundle.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Applied after super so the light, translucent bar overrides whatever the base class set.
     */
    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All extras have defaults except idcard_info and st, which are null when absent.
        openFingerprint = getIntent().getBooleanExtra("mIsOpenFingerprint", false);
        isSetting = getIntent().getBooleanExtra("idcard_info_is_setting", false);
        isActivation = getIntent().getBooleanExtra("is_activation", false);
        idCardInfo = (IdCardRes) getIntent().getSerializableExtra("idcard_info");
        securityToken = getIntent().getStringExtra("st");
        mEdBankName.addTextChangedListener(bankNameWatcher);
        // emojiFilter comes first, so rejected emoji never count toward the 18-character limit;
        // the same emojiFilter instance is shared by all three fields.
        mEdBankName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(18)});
        mEdMilitaryWordNum.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(3)});
        mEdMilitaryNum.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(8)});
        // Without idCardInfo the visibility of these views is left as the layout defines it, and
        // no prompt text is set.
        if (null != idCardInfo) {
            mEdBankName.setVisibility(View.VISIBLE);
            mVBankNumLine.setVisibility(View.VISIBLE);
            mLlMilitaryCard.setVisibility(View.GONE);
            mTvCardType.setText(idCardInfo.getCardTypeMeaning());
            if (!TextUtils.isEmpty(idCardInfo.getIdentityName())) {
                // The first character is replaced by a star: "Lee" becomes "*ee" and a one-letter
                // name becomes just "*"; an empty name leaves the prompt untouched.
                if (idCardInfo.getIdentityName().length() > 1) {
                    String newName = idCardInfo.getIdentityName().substring(1);
                    mTvPleaseInput.setText(getString(R.string.please_input_id_card, "*" + newName));
                } else {
                    mTvPleaseInput.setText(getString(R.string.please_input_id_card, "*"));
                }
            }

        }
        // The field is made focusable before requestFocus so the keyboard can open on it as soon
        // as the page loads.
        mEdBankName.setFocusable(true);
        mEdBankName.setFocusableInTouchMode(true);
        mEdBankName.requestFocus();
        KeyboardUtils.showKeyboard(mEdBankName);
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        submitIdCardVerify();
    }

    private void submitIdCardVerify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final VerifyIdCardReq request = new VerifyIdCardReq();
        // isSetting picks SET_SECURTY_PWD; otherwise the request is sent as VERIFY_OLD_MOBILE.
        if (isSetting) {
            request.setBusinessIdType(SmsBusinessType.SET_SECURTY_PWD.getType());
        } else {
            request.setBusinessIdType(SmsBusinessType.VERIFY_OLD_MOBILE.getType());
        }
        request.setCardType(idCardInfo.getCardType());
        request.setSt(securityToken);
        // With an empty number nothing is sent and the user sees no message.
        if (!TextUtils.isEmpty(cardNumber)) {
            // The request is sent only after KeySuiteHelper reports success. A failed check
            // does nothing.
            KeySuiteHelper.checkKeySuiteIfNeeded(new KeySuiteHelper.ResultCallback2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010414, new Class[0], Void.TYPE).isSupported) {
                        // cardNumber is read when the callback runs, so it holds the latest text;
                        // the value placed in the request is what InternalStub.invokeStringPairB
                        // returns for the token store's getAesKEY value and that number.
                        request.setCardNumCipher(InternalStub.invokeStringPairB(UserManager.getInstance().getTokenStore().getAesKEY(), cardNumber));
                        verifyIdCard(request);
                    }
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    /**
     * 校验身份证
     *
     * @param request
     */
    private void verifyIdCard(VerifyIdCardReq request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5010422, new Class[]{VerifyIdCardReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can show toasts and start activities directly.
        UserManager.getInstance().getCarManager().verifyIdCardValue(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VerifyRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmFailed(BaseResponse<VerifyRes> respond) {
                        if (PatchProxy.proxy(new Object[]{respond}, this, changeQuickRedirect, false, 5010416, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.showShort(respond.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<VerifyRes> respond) {
                        if (PatchProxy.proxy(new Object[]{respond}, this, changeQuickRedirect, false, 5010415, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A successful HTTP exchange can still carry a non-zero code, which is
                        // treated as a rejection below.
                        if (respond.getCode() == 0) {
                            if (isActivation) {
                                finish();
                            } else if (isSetting) {
                                SettingSecurityActivity.launch(IdentityVeriActivity.this, respond.getData().st, openFingerprint);
                                finish();
                            } else {
                                // This path does not call finish, so the page stays open under
                                // SetPhoneActivity; finishView is the handler that can close it
                                // later.
                                Intent intentModiPhone = new Intent(IdentityVeriActivity.this, SetPhoneActivity.class);
                                intentModiPhone.putExtra("st", respond.getData().st);
                                intentModiPhone.putExtra("isIdentityVeri", true);
                                startActivity(intentModiPhone);
                            }

                        } else {
                            // Only in setting mode do the ST_ERROR and ST_NO_SETTING codes get the
                            // dialog, which closes the page; every other rejection is a toast and
                            // the user can try again.
                            if (isSetting) {
                                if (respond.getCode() == ApiGatewayHttpStatus.ST_ERROR.value() || respond.getCode() == ApiGatewayHttpStatus.ST_NO_SETTING.value()) {
                                    showErrorDialog(respond.getMsg());
                                    return;
                                }
                            }
                            ToastUtils.showShort(respond.getMsg());
                        }
                    }
                });
    }

    /**
     * Closes the page on a FINISH_FORGET_VIEW event; the position value is ignored.
     */
    @Subscriber(tag = "FINISH_FORGET_VIEW")
    private void finishView(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5010423, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Shows msg in a fixed-width dialog with a single confirm button; however the dialog is
     * dismissed, onDialogDismissed then closes the page.
     */
    public void showErrorDialog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5010424, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Width comes from the dp_257 dimension and is converted to whole pixels.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_257);
        AmDialog dialog = new AmDialog(IdentityVeriActivity.this, R.style.OrderDialog);
        dialog.setContentLayout(IdentityVeriActivity.this, R.layout.car_locked_layout, width);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvSend = (TextView) dialog.findViewById(R.id.tv_reset_security);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        tvTitle.setText(msg);
        // INVISIBLE rather than GONE keeps the close icon's space in the layout while hiding it.
        ivClose.setVisibility(View.INVISIBLE);
        tvSend.setText(getResources().getString(R.string.confirm));
        tvSend.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setOnDismissListener(this::onDialogDismissed);
        // Showing a dialog for an activity that is already finishing would fail to attach its
        // window, so it is skipped then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private static void dismissDialog(AmDialog dialog, View v) {
        // The click is recorded before the PatchProxy check, so it is tracked even when the rest
        // of the body is skipped; null stands for this because the method is static.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 5010426, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5010425, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event goes out under the setting_security_close tag before finish, so listeners
        // learn of the close from any kind of dismissal, not only the confirm button.
        EventBus.getDefault().post("", "setting_security_close");
        finish();
    }
}

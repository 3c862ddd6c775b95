/*
 * Real-name verification screen: the user picks a certificate type, enters a name and either a
 * card number or the two parts of a type-2 card, and submits them to the presenter.
 * initEventAndData reads the intent extras, wires the toolbar, the scroll-driven title, the input
 * filters and watchers, requests the certificate types and registers a keyboard layout listener.
 * The presenter answers through showCertificateTypes, which fills the picker, and through
 * showEmptyState after a successful submission, which updates the cached user, posts events and
 * leaves the page according to jumpType. cardType is shared by the picker, the enable rules and
 * the submit step. It decides which fields are required and how the card number is built.
 */
package com.velveria.oc.m01.business.user.ui.verified.view;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.certificate.CertificateContract;

import order.OrderCancelHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ConstUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.user.entity.responsebody.CertificateTypeRes;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.ui.verified.IdCardListActivity;
import com.velveria.oc.m01.business.user.ui.verified.presenter.CertificatePresenter;
import com.velveria.oc.m01.business.user.ui.verified.presenter.CertificateTypeItem;
import com.velveria.oc.m01.helper.ConfigHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AMPAlertDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.velveria.oc.m01.view.widget.aligntextview.AlignTextView;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 实名认证
 */
@Route(path = "/app/cert")
public class VerifiedActivity2 extends BaseActivity implements CertificateContract.CertificateTypeView {

    /**
     * Several field names do not match their use. mEdBankName holds the card number for types
     * other than 2, mEdCardNames holds the real name, and mTvOpenCity shows the chosen certificate
     * type's label.
     */
    @BindView(R2.id.tv_name_arrow)
    TextView mTvNameArrow;
    @BindView(R2.id.tv_open_city)
    TextView mTvOpenCity;
    @BindView(R2.id.rl_card_type)
    RelativeLayout mRlCardType;
    @BindView(R2.id.ed_bank_name)
    EditText mEdBankName;
    @BindView(R2.id.v_bank_num_line)
    View mVBankNumLine;
    @BindView(R2.id.ll_military_card)
    LinearLayout mLlMilitaryCard;
    @BindView(R2.id.rl_military_word_num)
    RelativeLayout mRlMilitaryWordNum;
    @BindView(R2.id.tv_military_word_num)
    TextView mTvMilitaryWordNum;
    @BindView(R2.id.ed_military_word_num)
    EditText mEdMilitaryWordNum;
    @BindView(R2.id.rl_military_num)
    RelativeLayout mRlMilitaryNum;
    @BindView(R2.id.tv_military_num)
    TextView mTvMilitaryNum;
    @BindView(R2.id.ed_military_num)
    EditText mEdMilitaryNum;
    @BindView(R2.id.rl_intention_tips)
    RelativeLayout mRlIntentionTips;
    @BindView(R2.id.tv_refund_supplement_tips)
    AlignTextView mTvRefundSupplementTips;
    @BindView(R2.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R2.id.tv_account_info)
    TextView mTvAccountInfo;
    @BindView(R2.id.sv_verified)
    MyNestedScrollView mSvVerified;
    @BindView(R2.id.tb_verified)
    AmToolBar mTbVerified;
    @BindView(R2.id.ed_card_names)
    EditText mEdCardNames;
    @BindView(R2.id.root_view)
    View mRootView;

    /**
     * Stays 0 until the user picks an entry in the picker; showCertificateTypes changes only the
     * label, not this value.
     */
    private int cardType;// 2：士官证
    private String cardNumber;
    private String realName;
    /**
     * Positions in this list are the picker's option indexes, so options1 in the picker callback
     * indexes straight into it.
     */
    private List<CertificateTypeItem> certificateItems = new ArrayList<>();//证件类型选择器中的数据
    private TextView tvLeftTitle;
    /**
     * Selects the exit route in showEmptyState: 0 or 2 close the page, 3 returns RESULT_OK, 1
     * opens the ID card list, and any other value goes to the order flow.
     */
    private int jumpType;
    private BuyCarPlanBean buyCarPlan;
    private String optionalVariantId;

    @Override
    public CertificatePresenter createPresenter() {
        return createVerifiedPresenter();
    }

    public CertificatePresenter createVerifiedPresenter() {
        return new CertificatePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verified;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // A missing or mistyped extra leaves buyCarPlan null. showEmptyState checks for null
        // before opening the URL, but passes it unchecked to PriceFormatter.startOrder.
        try {
            buyCarPlan = (BuyCarPlanBean) getIntent().getSerializableExtra("parameter1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default 0 is handled like 2 in showEmptyState: it only closes the page.
        jumpType = getIntent().getIntExtra("JUMPTYPE", 0);
        mTbVerified.setNavOnClickListener((v) -> {
            finish();
        });
        mTbVerified.setLeftTitle(getResources().getString(R.string.verified));
        tvLeftTitle = mTbVerified.getTvLeft();
        ViewUtils.setViewVisibility(tvLeftTitle, View.GONE);
        // t is the vertical scroll position. The toolbar's left title stays hidden while t is 100
        // or less and appears once the page scrolls past that, for example at t = 101.
        mSvVerified.setOnScrollChanged(new MyNestedScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Logs every scroll event with both the new and old positions.
                logging.Logger2.log("l " + l + " t " + t + " oldl " + oldl + " oldt " + oldt);

                if(t<=100){
                    ViewUtils.setViewVisibility(tvLeftTitle, View.GONE);
                }else{
                    ViewUtils.setViewVisibility(tvLeftTitle, View.VISIBLE);
                }
            }
        });
        optionalVariantId = getIntent().getStringExtra("optional_select_variantId");
        // The same watcher is attached to the card-number and name fields, so editing either one
        // refreshes realName and the confirm button.
        mEdBankName.addTextChangedListener(nameWatcher);
        mEdCardNames.addTextChangedListener(nameWatcher);
        // Filters run in array order. nameLengthFilter rejects an edit whose ConstUtils.getLength
        // exceeds 18 and shows a dialog. The plain LengthFilter then caps the character count, at
        // 18 here, 3 for the military word and 8 for the military number.
        mEdCardNames.setFilters(new InputFilter[]{nameLengthFilter, new LengthFilter(18)});
        mEdMilitaryNum.addTextChangedListener(militaryWatcher);
        mEdMilitaryWordNum.addTextChangedListener(militaryWatcher);
        //限制输入长度
        mEdMilitaryWordNum.setFilters(new InputFilter[]{nameLengthFilter, new LengthFilter(3)});
        mEdMilitaryNum.setFilters(new InputFilter[]{nameLengthFilter, new LengthFilter(8)});
        //获取证件类型
        ((CertificateContract.CertificatePresenter) presenter).loadCertificateTypes();
        vto();
    }


    /**
     * The listener is created only once and kept in a field, so onDestroy can remove the same
     * instance that was added here.
     */
    private void vto() {
        //监听根视图布局变化，键盘弹出时隐藏确认按钮
        if (globalLayoutListener == null) {
            globalLayoutListener = new ui.KeyboardLayoutListener(mRootView, this::updateConfirmButton);
        }
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }


    @Override
    public void onDestroy() {
        // Removes the layout listener before the base class tears down, so it no longer calls
        // updateConfirmButton on a destroyed activity.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroy();
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Measures the text as it would read after the edit with ConstUtils.getLength. Over 18, it
     * returns "" to drop the insert and builds a new
     * dialog on every rejected keystroke.
     */
    private LengthFilter nameLengthFilter = new LengthFilter(18) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the text as it would read after the edit: the part before dstart, the
            // inserted slice, then the part after dend. For example, with dest "abc", selecting
            // "b" (1 to 2) and typing "xy" gives "axyc".
            String name = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            if (ConstUtils.getLength(name) > 18) {
                new AMPAlertDialog.Builder(VerifiedActivity2.this)
                        .titleVisiability(false)
                        .messageString(getString(R.string.msg_input_length_not_enough))
                        .positiveStr(getString(R.string.ensure))
                        .buttonLocation(AMPAlertDialog.Builder.VERTICAL)
                        .positiveBtnClickListener((dialog, which) -> {
                        }).build().show();

                return "";
            }
            // Under the weighted limit the edit still passes through the plain 18-character
            // LengthFilter, which can truncate the insert.
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // realName is refreshed only here, so it always follows the name field and is what
            // submit sends.
            realName = mEdCardNames.getText().toString().trim();
            notifyConfirmButton(mEdBankName.getText().toString().trim().isEmpty(), mEdCardNames.getText().toString().trim().isEmpty(), mEdMilitaryWordNum.getText().toString().trim().isEmpty(), mEdMilitaryNum.getText().toString().trim().isEmpty());
        }
    };

    private TextWatcher militaryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Military edits recheck the button but leave realName alone.
            notifyConfirmButton(mEdBankName.getText().toString().trim().isEmpty(), mEdCardNames.getText().toString().trim().isEmpty(), mEdMilitaryWordNum.getText().toString().trim().isEmpty(), mEdMilitaryNum.getText().toString().trim().isEmpty());
        }
    };

    /**
     * Arguments are, in order: the card-number field, the name field, the military word field and
     * the military number field. For type 2 the name and both military fields are required and the
     * card-number field is ignored. For other types the name and card number are required and the
     * military fields are ignored.
     */
    private void notifyConfirmButton(boolean contactIsEmpty, boolean cardNameIsEmpty, boolean openCityIsEmpty, boolean passportNumIsEmpty) {
        //士官证
        if (cardType != 2) {
            if (cardNameIsEmpty || contactIsEmpty) {
                mBtnConfirm.setEnabled(false);
            } else {
                mBtnConfirm.setEnabled(true);
            }
        } else {
            //士官证验证
            if (cardNameIsEmpty || openCityIsEmpty || passportNumIsEmpty) {
                mBtnConfirm.setEnabled(false);
            } else {
                mBtnConfirm.setEnabled(true);
            }
        }
    }


    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift
     * when it is hidden.
     */
    private void updateConfirmButton(boolean nameCardIsEmpty, int keyboardHeight, int visibleHeight, int rootHeight) {
        if (nameCardIsEmpty) {
            if (mBtnConfirm.getVisibility() == View.VISIBLE) {
                mBtnConfirm.setVisibility(View.INVISIBLE);
            }

        } else {
            if (mBtnConfirm.getVisibility() != View.VISIBLE) {
                mBtnConfirm.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showCertificateTypePicker() {
        // The picker reports the chosen index in options1. The callback sets cardType, shows its
        // label and the military section for type 2, then rechecks the button, because the
        // required fields depend on cardType.
        OptionsPickerView ccOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    cardType = certificateItems.get(options1).getCertificateType().getCardType();
                    mTvOpenCity.setText(certificateItems.get(options1).getPickerViewText());
                    mLlMilitaryCard.setVisibility(cardType == 2 ? View.VISIBLE : View.GONE);
                    notifyConfirmButton(mEdBankName.getText().toString().trim().isEmpty(), mEdCardNames.getText().toString().trim().isEmpty(), mEdMilitaryWordNum.getText().toString().trim().isEmpty(), mEdMilitaryNum.getText().toString().trim().isEmpty());
                })
                .setTitleText(getString(R.string.select_identity_type))
                .setOutSideCancelable(true)
                .setContentTextSize(22)
                .setSubmitText(getString(R.string.complete))
                .build();
        ccOptions.setPicker(certificateItems);
        // Preselects the entry whose card type equals the current cardType. If several match, the
        // last one wins; if none match, for example while cardType is still 0, the picker keeps
        // its default selection.
        for (int i = 0; i < certificateItems.size(); i++) {
            if (cardType == certificateItems.get(i).getCertificateType().getCardType()) {
                ccOptions.setSelectOptions(i);
            }
        }
        ccOptions.show();
    }


    @OnClick({R2.id.rl_card_type, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_card_type) {
            // Closes the keyboard for both text fields before the picker opens.
            KeyboardUtils.hideKeyboardFromView(mEdBankName);
            KeyboardUtils.hideKeyboardFromView(mEdCardNames);
            Tracker.getInstance().track("lxzz_51000003_Content_Click_Selectdocumenttype");
            showCertificateTypePicker();
        } else if (i == R.id.btn_confirm) {
            // Without a connection, submit stops here with a toast: no loading state and no
            // request.
            if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
                ToastUtils.showToast(com.velveria.oc.m01.vehicle.R.string.net_error_tip);
                return;
            }
            if (cardType == 2) {
                // Builds a type-2 number from the two fields, so word "A" and number "123" give
                // "A字第123号".
                militaryWordText = mEdMilitaryWordNum.getText().toString().trim() + "字第";
                militaryFullNum = mEdMilitaryNum.getText().toString().trim() + "号";
                cardNumber = militaryWordText + militaryFullNum;
            } else {
                cardNumber = mEdBankName.getText().toString().trim();
            }
            // Only the showEmptyState paths shown here call hideLoading. The jumpType 3 path
            // finishes without it.
            showLoading();
            //实名认证
            ((CertificateContract.CertificatePresenter) presenter).showCertificate(cardType, realName, cardNumber);
            // The click is tracked after the request is sent, with cardType in the tracker model.
            TrackerModel trackerModel =new TrackerModel();
            trackerModel.type=cardType;
            Tracker.getInstance().trackWithModel("lxzz_51000003_Content_Click_next",trackerModel);
        }
    }

    private String militaryWordText; //军字
    private String militaryFullNum;// 军字数字第号


    @Override
    public void showEmptyState() {
        // The cached name and the "real_name" event are updated only when a non-empty name was
        // entered. The verified flag and the "EVENT_VERIFIED_USER" event are always set.
        if (!TextUtils.isEmpty(realName)) {
            ModelManager.getInstance().getUserInfo().setRealName(realName);
            EventBus.getDefault().post(realName, "real_name");
        }
        EventBus.getDefault().post("success", "EVENT_VERIFIED_USER");
        ModelManager.getInstance().getUserInfo().setHaveIdentified(true);
        if (jumpType == 2 || jumpType == 0) {
            hideLoading();
            finish();
        } else if (jumpType == 3) {
            setResult(RESULT_OK);
            finish();
        } else if (jumpType == 1) {
            //刷新证件列表
            hideLoading();
            startActivity(new Intent(this, IdCardListActivity.class));
            finish();
        } else {
            hideLoading();
            // With config mode 1, only jumpType 101 with a plan present opens the sale page, built
            // from the plan's variantId and productId. Any other jumpType in mode 1 only closes
            // the page. Other modes hand the plan to PriceFormatter.startOrder.
            if (ConfigHelper.getInstance().getMode() == 1) {
                if (jumpType == 101) {
                    if (buyCarPlan != null) {
                        String xiaLianUrl = "https://www.carmaker.example/mall/rn/carsale?variantId=" + buyCarPlan.variantId;
                        xiaLianUrl += "&type=0";
                        xiaLianUrl += "&productId=" + buyCarPlan.productId;
                        xiaLianUrl += "&screen=TypeSelect";
                        new OrderCancelHelper().openUrl(xiaLianUrl);
                    }
                }

            } else {
                PriceFormatter.startOrder(buyCarPlan);
            }
            finish();
        }

    }

    @Override
    public void showCertificateTypes(List<CertificateTypeRes> certificateTypes) {
        // Clears the old items first, so a repeated callback replaces the list instead of
        // appending duplicates.
        if (!CollectionUtils.isListEmpty(certificateItems)) {
            certificateItems.clear();
        }

        for (CertificateTypeRes iv : certificateTypes) {
            CertificateTypeItem item = new CertificateTypeItem();
            item.setCertificateType(iv);
            certificateItems.add(item);
        }

        // The label shows the first type, but cardType is left as it is until the user picks from
        // the picker.
        mTvOpenCity.setText(certificateItems.get(0).getPickerViewText());
    }

    /**
     * 订单锁定成功的消息，关闭当前页面
     */
    @Subscriber(tag = "LOCK_SUCCESS")
    public void orderLockSuccess(String msg) {
        // Closes the page on the LOCK_SUCCESS event; the message text is not read.
        finish();
    }

    /**
     * 支付成功
     */
    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payMent) {
        // Closes the page on the success_pay event; the payment result is not read.
        finish();
    }

}

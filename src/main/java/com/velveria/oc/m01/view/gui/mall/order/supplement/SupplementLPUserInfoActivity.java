/*
 * Collects the plate owner's certificate details for an order and submits them, using either a
 * personal form or a company form chosen by the owner type in the incoming ModifyBuyCarPlanReq.
 * initEventAndData reads the order id and request from the intent and inflates one ViewStub. The
 * init method for that form then attaches input filters and text watchers, which enable the
 * confirm button only while the required fields hold text. Existing owner data prefills the
 * fields, and a value containing "*" counts as data the server already holds. On confirm,
 * onViewClicked either skips resubmitting such data or submits certificate or corporation details,
 * and handleOrderType maps the request's orderType to posting EventBus events and finishing,
 * submitting the modified plan, or navigating on through PriceFormatter.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import app.booking.BookingUtils;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velveria.mall.entity.requestbody.CertificatesReq;
import com.velveria.mall.entity.requestbody.CorporationsReq;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.util.SecurityUtils;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import annotation.NonNull2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import modifyplan.ModifyPlanHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 补充车牌信息界面
 */
@TrackerPageVariable(pageId = "Page_License_Owner_Information")
@Route(path = "/mall/order/supplement_user_info")
public class SupplementLPUserInfoActivity extends BaseActivity {
    /**
     * Owner taken from modifyPlanReq; it stays null when the intent carries no request or the
     * request has no owner, and then no prefill happens.
     */
    OwnerReqBean owner;
    String orderId;
    /**
     * Only the exact value "PERSON" selects the personal form; any other value, including null,
     * gets the company form.
     */
    private String ownerType;
    /**
     * Financial plan from the request, forced to "LOAN" when absent or empty; "LOAN" locks the
     * card type row and makes the company form require a taxpayer number of at least 15
     * characters.
     */
    String plan;
    /**
     * Id of the selected card type, sent as the certificate type; 2 switches the form to the two
     * military fields and 0 is the default and the type a LOAN plan falls back to.
     */
    int certType = 0;
    ModifyBuyCarPlanReq modifyPlanReq;
    /**
     * Index into cardTypes of the last picker choice; it stays 0 until the user picks, so
     * prefilled types do not move it.
     */
    private int pickerPosition = 0;
    private View bankNumLine;
    @BindView(R.id.mAmSupplementLp)
    AmToolBar mAmSupplementLp;
    @BindView(R.id.sv_verified)
    MyNestedScrollView mSvVerified;
    @BindView(R.id.mBtnConfirm)
    TextView mBtnConfirm;
    @BindView(R.id.vs_company)
    ViewStub mVsCompany;
    @BindView(R.id.vs_per)
    ViewStub mVsPer;
    @BindView(R.id.vs_city)
    ViewStub mVsCity;
    EditText licenseNameEdit;
    EditText cardNumEdit;
    EditText companyNameEdit;
    EditText taxpayerNumEdit;
    TextView cardTypeView;
    private TextView loanTipView;
    private EditText militaryWordNumEdit;
    private EditText militaryNumEdit;
    private View militaryCardLayout;

    boolean hasCertFilled;  //是否完善过证件信息
    private boolean hasMilitaryCert; //是否完善过军官证信息

    /**
     * Card types filled from the API; watchers and the picker do nothing useful until it is
     * non-empty, and fillOwnerInfo reads its first entry directly.
     */
    List<MaintainPlanAdapter> cardTypes = new ArrayList<>();
    /**
     * 证件信息改变监测
     **/
    private TextWatcher licenseNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String licenseName = licenseNameEdit.getText().toString().trim();
            // Does nothing until card types have loaded, so the button keeps its state.
            // certType decides whether the card number or the two military fields are
            // required.
            if (cardTypes.size() != 0) {
                MaintainPlanAdapter item = cardTypes.get(pickerPosition);
                if (certType != 2) {
                    //不是军官证
                    if (!TextUtils.isEmpty(licenseName) && !TextUtils.isEmpty(cardNumEdit.getText().toString().trim())) {
                        mBtnConfirm.setEnabled(true);
                    } else {
                        mBtnConfirm.setEnabled(false);
                    }
                } else {
                    //军官证
                    if (!TextUtils.isEmpty(licenseName) && !TextUtils.isEmpty(militaryWordNumEdit.getText().toString().trim())
                            && !TextUtils.isEmpty(militaryNumEdit.getText().toString().trim())) {
                        mBtnConfirm.setEnabled(true);
                    } else {
                        mBtnConfirm.setEnabled(false);
                    }
                }
            }
        }
    };
    private TextWatcher cardNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Checks only the name and card number, whatever certType is; the military watcher and
            // the picker cover the military case.
            String licenseName = licenseNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(licenseName) && !TextUtils.isEmpty(cardNumEdit.getText().toString().trim())) {
                mBtnConfirm.setEnabled(true);
            } else {
                mBtnConfirm.setEnabled(false);
            }
        }
    };
    /**
     * 单位信息改变监测
     **/
    private TextWatcher companyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String companyName = companyNameEdit.getText().toString().trim();
            String taxpayerNum = taxpayerNumEdit.getText().toString().trim();

            // Both company fields must hold non-blank text before any other rule applies.
            if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(taxpayerNum)) {
                mBtnConfirm.setEnabled(true);
                // Outside the LOAN plan, two non-empty fields are enough to enable the button.
                if (!"LOAN".equals(plan)) {
                    return;
                }
                // Under LOAN a short taxpayer number keeps the button off, for example 14
                // characters disables it while 15 to 18 (the filter's cap) enable it.
                if (taxpayerNum.length() < 15) {
                    mBtnConfirm.setEnabled(false);
                }
            } else {
                mBtnConfirm.setEnabled(false);
            }
        }
    };
    /**
     * 军官证信息改变监测
     **/
    private TextWatcher militaryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The military number is valid only when the name and both military parts are filled,
            // matching what onViewClicked combines into one certificate id.
            String licenseName = licenseNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(licenseName) && !TextUtils.isEmpty(militaryWordNumEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(militaryNumEdit.getText().toString().trim())) {
                mBtnConfirm.setEnabled(true);
            } else {
                mBtnConfirm.setEnabled(false);
            }
        }
    };


    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup so the transparent, light-mode settings are the
        // ones left in place.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; every request is made directly through ModelManager with RxJava
        // subscribers.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_supplement_lp_user;
    }

    @Override
    public void initEventAndData() {
        mAmSupplementLp.setTitle(R.string.supplement_license_plate_infor);
        mAmSupplementLp.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        mAmSupplementLp.setNavOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar navigation clicks open the service portal through BookingUtils.
                BookingUtils.openServicePortalFrom(SupplementLPUserInfoActivity.this, null);
            }
        });
        // The order id and the plan request arrive as the intent extras "parameter1" and
        // "parameter2"; the request may be null, and each later use checks for that.
        orderId = getIntent().getStringExtra("parameter1");
        modifyPlanReq = (ModifyBuyCarPlanReq) getIntent().getSerializableExtra("parameter2");
        if (modifyPlanReq != null) {
            owner = modifyPlanReq.getOwner();
            if (owner != null)
                ownerType = owner.getType();
            FinancialReqBean financialReq = modifyPlanReq.getFinancial();
            if (financialReq != null)
                plan = financialReq.getPlan();
        }
        // Gives plan a default so the LOAN checks below and in the watchers always compare against
        // a value.
        if (TextUtils.isEmpty(plan)) {
            plan = "LOAN";
        }
        // Only one ViewStub is inflated, so only that form's views exist; fields of the other form
        // stay null for the whole life of the activity.
        if ("PERSON".equals(ownerType)) {
            View personView = mVsPer.inflate();
            initPersonViews(personView);
        } else {
            View companyView = mVsCompany.inflate();
            initCompanyViews(companyView);
        }
        if (modifyPlanReq != null && modifyPlanReq.orderType == 4) {
            // orderType 4 labels the button as a next step, and every other case labels it as a
            // confirmation.
            mBtnConfirm.setText(getString(R.string.next));
        } else {
            mBtnConfirm.setText(getString(R.string.verify));
        }
        /** 设置进入页面埋点 **/
        if (modifyPlanReq != null && modifyPlanReq.orderType == 4) {
            // The page variable set here depends on the same orderType 4 test as the button label.
            Tracker.getInstance().setPageVariable(this, "order_status_pvar", "Old_User");
        } else {
            Tracker.getInstance().setPageVariable(this, "order_status_pvar", "Change_Order");
        }
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_License_Owner_Information");
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the background warning right after the base onCreate has set up the activity.
        SecurityUtils.registerEnterBackgroundTip(this);
    }

    /**
     * 初始化单位信息
     **/
    private void initCompanyViews(View view) {
        companyNameEdit = (EditText) view.findViewById(R.id.ed_company_names);
        taxpayerNumEdit = (EditText) view.findViewById(R.id.ed_taxpayer_num);
        // Each field gets the shared 18-character filter, which also drops any inserted text
        // holding a character that is not a letter, digit or Chinese character.
        companyNameEdit.setFilters(new InputFilter[]{maxLengthFilter});
        taxpayerNumEdit.setFilters(new InputFilter[]{maxLengthFilter});
        // One watcher serves both company fields, so editing either one rechecks both.
        companyNameEdit.addTextChangedListener(companyWatcher);
        taxpayerNumEdit.addTextChangedListener(companyWatcher);
        // Both orderType branches do the same thing: certificate type "10" on the owner prefills
        // the form, and anything else fetches corporation info from the server.
        if (modifyPlanReq != null && modifyPlanReq.orderType == 4) {
            if (owner != null) {
                if (!TextUtils.isEmpty(owner.getCertType()) && "10".equals(owner.getCertType())) {
                    taxpayerNumEdit.setText(owner.getCertId());
                    companyNameEdit.setText(owner.getName());
                    // Marks the company data as already held, which lets onViewClicked skip
                    // resubmitting a masked taxpayer number.
                    hasCertFilled = true;
                } else {
                    loadOwnerCertInfo();
                }
            }
        } else {
            if (owner != null) {
                if (!TextUtils.isEmpty(owner.getCertType()) && "10".equals(owner.getCertType())) {
                    taxpayerNumEdit.setText(owner.getCertId());
                    companyNameEdit.setText(owner.getName());
                    hasCertFilled = true;
                } else {
                    loadOwnerCertInfo();
                }
            }
        }
    }

    /**
     * 初始化个人信息
     **/
    private void initPersonViews(View view) {
        licenseNameEdit = (EditText) view.findViewById(R.id.ed_license_names);
        View cardTypeRl = view.findViewById(R.id.rl_card_type);
        cardTypeView = (TextView) view.findViewById(R.id.tv_card_type);
        loanTipView = (TextView) view.findViewById(R.id.tv_loan_tip);
        cardNumEdit = (EditText) view.findViewById(R.id.ed_card_num);
        View rlRoot = view.findViewById(R.id.v_root);
        TextView nameArrow = (TextView) view.findViewById(R.id.tv_name_arrow);
        militaryCardLayout = view.findViewById(R.id.ll_military_card);
        militaryWordNumEdit = (EditText) view.findViewById(R.id.ed_military_word_num);
        militaryNumEdit = (EditText) view.findViewById(R.id.ed_military_num);
        bankNumLine = view.findViewById(R.id.v_bank_num_line);
        licenseNameEdit.setFilters(new InputFilter[]{maxLengthFilter});
        cardNumEdit.setFilters(new InputFilter[]{maxLengthFilter});
        // The 18-character filter runs first, then the tighter caps of 3 and 8 characters for the
        // two military parts.
        militaryWordNumEdit.setFilters(new InputFilter[]{maxLengthFilter, new InputFilter.LengthFilter(3)});
        militaryNumEdit.setFilters(new InputFilter[]{maxLengthFilter, new InputFilter.LengthFilter(8)});

        //贷款信息填写
        if ("LOAN".equals(plan)) {
            // A LOAN plan disables the card type row and shows the loan tip instead of the arrow.
            cardTypeRl.setEnabled(false);
            nameArrow.setVisibility(View.GONE);
            loanTipView.setVisibility(View.VISIBLE);
        } else {
            cardTypeRl.setEnabled(true);
            nameArrow.setVisibility(View.VISIBLE);
            loanTipView.setVisibility(View.GONE);
        }

        //证件类型
        cardTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardTypePicker(cardTypeView);
            }
        });

        //点击空白处收起键盘
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the keyboard on any touch of the root view; returning false lets the touch
                // go on to the views underneath.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(licenseNameEdit.getWindowToken(), 0);
                }
                return false;
            }
        });

        //初始化证件信息
        loadCardTypes();
        // Watchers are attached after loadCardTypes starts, so the prefill that follows the async
        // card type load also runs the watchers.
        cardNumEdit.addTextChangedListener(cardNumWatcher);
        licenseNameEdit.addTextChangedListener(licenseNameWatcher);
        militaryNumEdit.addTextChangedListener(militaryWatcher);
        militaryWordNumEdit.addTextChangedListener(militaryWatcher);
    }

    @OnClick(R.id.mBtnConfirm)
    public void onViewClicked() {
        // A user who is not logged in gets no loading indicator and no request.
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        // Loading shows before any branch; each early exit hides it itself or leaves that to the
        // later request.
        showLoading();

        if ("PERSON".equals(ownerType)) {
            CertificatesReq certificatesReq = new CertificatesReq();
            String licenseName = licenseNameEdit.getText().toString().trim();
            String cardNum = cardNumEdit.getText().toString().trim();
            String militaryWord = militaryWordNumEdit.getText().toString().trim();
            String militaryNum = militaryNumEdit.getText().toString().trim();
            //含有"*"号不用重复向服务器传输数据
            if (cardNum.contains("*") || militaryNum.contains("*") || militaryWord.contains("*")) {
                // Masked text counts as unchanged only when a prefill set one of the filled flags;
                // otherwise the masked text is submitted like any other value.
                if (hasCertFilled || hasMilitaryCert) {
                    //锁单页面操作
                    if (modifyPlanReq != null) {
                        // orderType 1 hands the request back by posting it under the two modify
                        // tags and closing this screen.
                        if (modifyPlanReq.orderType == 1) {
                            hideLoading();
                            EventBus.getDefault().post(modifyPlanReq, "modify_local");
                            EventBus.getDefault().post(modifyPlanReq, "modify_lock_order");
                            finish();
                        } else if (modifyPlanReq.orderType == 4) {
                            hideLoading();
                            // orderType 4 goes straight to the next step here, while
                            // handleOrderType would submit the plan for that type.
                            PriceFormatter.navigateNext(orderId, modifyPlanReq);
                        } else {
                            // Other order types go through the usual dispatch without a
                            // certificate request.
                            handleOrderType();
                        }
                        return;
                    }
                }
            }
            // Military certificates are sent as one id built from the two fields, for example word
            // "A" and number "1234" give "A字第1234号"; fillOwnerInfo splits that form back apart.
            if (certType == 2) {
                militaryNum = militaryWord + "字第" + militaryNum + "号";
                certificatesReq.setCertId(militaryNum);
            } else {
                certificatesReq.setCertId(cardNum);
            }
            certificatesReq.setName(licenseName);
            certificatesReq.setType(certType);
            submitCertificates(certificatesReq);
        } else {
            CorporationsReq corporationsReq = new CorporationsReq();
            String companyName = companyNameEdit.getText().toString().trim();
            // The taxpayer number is upper-cased before both the mask check and submission.
            String taxpayerNum = taxpayerNumEdit.getText().toString().trim().toUpperCase();
            if (taxpayerNum.contains("*")) {
                if (hasCertFilled) {
                    //锁单页面操作
                    if (modifyPlanReq != null) {
                        if (modifyPlanReq.orderType == 1) {
                            hideLoading();
                            EventBus.getDefault().post(modifyPlanReq, "modify_local");
                            EventBus.getDefault().post(modifyPlanReq, "modify_lock_order");
                            finish();
                        } else if (modifyPlanReq.orderType == 4) {
                            hideLoading();
                            PriceFormatter.navigateNext(orderId, modifyPlanReq);
                        } else {
                            handleOrderType();
                        }
                        return;
                    }
                }
            }
            corporationsReq.setName(companyName);
            corporationsReq.setTaxNo(taxpayerNum);
            submitCorporation(corporationsReq);
        }
    }

    @Subscriber(tag = "LOCK_SUCCESS")
    public void orderLockSuccess(String str) {
        // A delivered LOCK_SUCCESS event closes this screen; the string payload is ignored.
        finish();
    }

    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        // A delivered payment success event also closes the screen, whatever the result holds.
        finish();
    }

    private void loadPersonInfo() {
        // Fetches the personal info on the IO scheduler and delivers it to PersonInfoSubscriber on
        // the main thread.
        ModelManager.getInstance().getApiService().getPersonInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonInfoSubscriber(this));
    }

    private boolean hasCardType(int type) {
        // Returns false for an empty or null list; otherwise true when any loaded card type has
        // the given id.
        if (!CollectionUtils.isListEmpty(cardTypes)) {
            for (MaintainPlanAdapter bean : cardTypes) {
                if (bean.getCardType().getId() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadCardTypes() {
        // Loading stays visible until CardTypesSubscriber handles the result.
        showLoading();
        ModelManager.getInstance().getApiService().getCardTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CardTypesSubscriber(this));
    }


    private void loadOwnerCertInfo() {
        // Company prefill fetch, used when the owner carries no type "10" certificate.
        ModelManager.getInstance().getApiService().getCorporationInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CorporationInfoSubscriber(this));
    }

    //填充个人车主信息
    void fillOwnerInfo() {
        // Reads modifyPlanReq.orderType and cardTypes.get(0) without checks, so it needs a request
        // and at least one loaded card type.
        if (modifyPlanReq.orderType == 4) {
            if (owner != null) {
                // A present certificate type other than "10" is used to prefill; a missing one or
                // "10" falls through to fetching personal info.
                if (!TextUtils.isEmpty(owner.getCertType()) && !"10".equals(owner.getCertType())) {
                    if ("LOAN".equals(plan)) {
                        // Under LOAN only type "0" keeps its number; any other type keeps the
                        // name, shows the first card type and resets certType to 0, so the user
                        // must enter a fresh number.
                        if ("0".equals(owner.getCertType())) {
                            licenseNameEdit.setText(owner.getName());
                            cardNumEdit.setText(owner.getCertId());
                            certType = Integer.valueOf(owner.getCertType());
                            hasCertFilled = true;
                            cardTypeView.setText(cardTypes.get(0).getPickerViewText());
                        } else {
                            licenseNameEdit.setText(owner.getName());
                            cardTypeView.setText(cardTypes.get(0).getPickerViewText());
                            certType = 0;
                        }
                    } else {
                        // Outside LOAN the owner's own type is kept; Integer.valueOf throws if the
                        // stored type is not numeric.
                        certType = Integer.valueOf(owner.getCertType());
                        licenseNameEdit.setText(owner.getName());
                        // Numbers and the type label are shown only when the type exists in the
                        // loaded list; otherwise the name is the only thing filled.
                        if (hasCardType(certType)) {
                            cardNumEdit.setText(owner.getCertId());
                            if (certType == 2) {
                                // In this branch a masked military id is shown as placeholder
                                // stars that fit the 3 and 8 character caps, and the star makes
                                // onViewClicked skip resubmitting it.
                                if (owner.getCertId().contains("*")) {
                                    militaryWordNumEdit.setText("*");
                                    militaryNumEdit.setText("********");
                                }
                                // hasMilitaryCert is set even when the id is not masked, though
                                // the skip in onViewClicked still needs a star in one of the
                                // fields.
                                hasMilitaryCert = true;
                                cardNumEdit.setVisibility(View.GONE);
                                bankNumLine.setVisibility(View.GONE);
                                militaryCardLayout.setVisibility(View.VISIBLE);
                            } else {
                                cardNumEdit.setVisibility(View.VISIBLE);
                                bankNumLine.setVisibility(View.VISIBLE);
                                militaryCardLayout.setVisibility(View.GONE);
                                hasCertFilled = true;
                            }
                            cardTypeView.setText(owner.getCertTypeName());
                        }
                    }
                } else {
                    // With no usable certificate on the owner, the personal info is loaded from
                    // the server.
                    loadPersonInfo();
                }
            }
        } else {
            if (owner != null) {
                if (!TextUtils.isEmpty(owner.getCertType()) && !"10".equals(owner.getCertType())) {
                    if ("LOAN".equals(plan)) {
                        if ("0".equals(owner.getCertType())) {
                            licenseNameEdit.setText(owner.getName());
                            cardNumEdit.setText(owner.getCertId());
                            certType = Integer.valueOf(owner.getCertType());
                            hasCertFilled = true;
                            cardTypeView.setText(cardTypes.get(0).getPickerViewText());
                        } else {
                            licenseNameEdit.setText(owner.getName());
                            cardTypeView.setText(cardTypes.get(0).getPickerViewText());
                            certType = 0;
                        }
                    } else {
                        certType = Integer.valueOf(owner.getCertType());
                        licenseNameEdit.setText(owner.getName());
                        if (hasCardType(certType)) {
                            if (certType == 2) {
                                cardNumEdit.setVisibility(View.GONE);
                                bankNumLine.setVisibility(View.GONE);
                                militaryCardLayout.setVisibility(View.VISIBLE);
                                // An unmasked military id is split around "字第", for example
                                // "A字第1234号" gives word "A" and number "1234", dropping its final
                                // character; ids without "字第" leave both fields empty.
                                if (owner.getCertId().contains("字第")) {
                                    int wordIndex = owner.getCertId().indexOf("字第");
                                    String tempWord = owner.getCertId().substring(0, wordIndex);
                                    // Starts two characters past the marker and stops one before
                                    // the end, which removes the trailing character added in
                                    // onViewClicked.
                                    String tempNum = owner.getCertId().substring(wordIndex + 2, owner.getCertId().length() - 1);
                                    militaryWordNumEdit.setText(tempWord);
                                    militaryNumEdit.setText(tempNum);
                                    hasMilitaryCert = true;
                                }
                            } else {
                                cardNumEdit.setText(owner.getCertId());
                                cardNumEdit.setVisibility(View.VISIBLE);
                                bankNumLine.setVisibility(View.VISIBLE);
                                militaryCardLayout.setVisibility(View.GONE);
                                hasCertFilled = true;
                            }
                            cardTypeView.setText(owner.getCertTypeName());
                        }
                    }
                } else {
                    loadPersonInfo();
                }
            }
        }
    }

    //选择证件类型
    private void showCardTypePicker(final TextView cardTypeView) {
        // Refuses to open before card types have loaded, with a toast asking the user to wait.
        if (CollectionUtils.isListEmpty(cardTypes)) {
            ToastUtils.show("请等待证件类型数据获取成功后选择");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = cardTypes.get(options1).getPickerViewText();
                // The chosen entry's id becomes certType, so the submit and the watchers follow
                // the new choice at once.
                certType = cardTypes.get(options1).getCardType().getId();
                cardTypeView.setText(tx);
                pickerPosition = options1;
                String licenseName = licenseNameEdit.getText().toString().trim();

                // Under LOAN the card number field is always the one shown, whatever type is
                // picked.
                if ("LOAN".equals(plan)) {
                    if (licenseName.length() == 0) {
                        mBtnConfirm.setEnabled(false);
                    } else {
                        if (cardNumEdit.getText().toString().trim().equals("")) {
                            mBtnConfirm.setEnabled(false);
                        } else {
                            mBtnConfirm.setEnabled(true);
                        }
                    }
                    // The button state is set before the fields are swapped, so the swap does not
                    // need to fire a watcher.
                    cardNumEdit.setVisibility(View.VISIBLE);
                    bankNumLine.setVisibility(View.VISIBLE);
                    militaryCardLayout.setVisibility(View.GONE);
                } else {
                    // Type id 2 shows the military fields and needs both parts; any other id shows
                    // the card number field and needs that number.
                    MaintainPlanAdapter item = cardTypes.get(pickerPosition);
                    if (item.getCardType().getId() == 2) {
                        cardNumEdit.setVisibility(View.GONE);
                        bankNumLine.setVisibility(View.GONE);
                        militaryCardLayout.setVisibility(View.VISIBLE);
                        if (licenseName.length() == 0) {
                            mBtnConfirm.setEnabled(false);
                        } else {
                            if (militaryWordNumEdit.getText().toString().trim().equals("") || militaryNumEdit.getText().toString().trim().equals("")) {
                                mBtnConfirm.setEnabled(false);
                            } else {
                                mBtnConfirm.setEnabled(true);
                            }
                        }
                    } else {
                        cardNumEdit.setVisibility(View.VISIBLE);
                        bankNumLine.setVisibility(View.VISIBLE);
                        militaryCardLayout.setVisibility(View.GONE);
                        if (licenseName.length() == 0) {
                            mBtnConfirm.setEnabled(false);
                        } else {
                            if (cardNumEdit.getText().toString().trim().equals("")) {
                                mBtnConfirm.setEnabled(false);
                            } else {
                                mBtnConfirm.setEnabled(true);
                            }
                        }
                    }
                }
            }
        })
                .setTitleText(getString(R.string.select_identity_type))//标题
                .setSubmitText(getString(R.string.complete))//确定按钮文字
                .setContentTextSize(22)//文字大小
                .build();

        // Preselects the entry matching the current certType; if several entries share the id, the
        // last one found is used.
        pvOptions.setPicker(cardTypes);
        for (int i = 0; i < cardTypes.size(); i++) {
            if (certType == cardTypes.get(i).getCardType().getId()) {
                pvOptions.setSelectOptions(i);
            }
        }
        pvOptions.show();
    }

    /**
     * Shared by every text field in both forms: at most 18 characters, and any inserted text
     * holding a character outside ASCII letters, digits and the given Chinese character range is
     * dropped whole, so a pasted "ab-12" inserts nothing.
     */
    private InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(18) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //source当前正在输入的文本
            //dstart开始位置
            //dend结束位置
            Pattern p = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
            // Scans only the text being inserted, not the text already in the field.
            Matcher m = p.matcher(source);
            if (m.find())
                return "";

            // Text that passes is left to the base LengthFilter, which trims it to fit 18
            // characters.
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    //订单类型
    void handleOrderType() {
        // With no request, nothing happens and the loading indicator is left as it is.
        if (modifyPlanReq != null) {
            if (modifyPlanReq.orderType == 2) {
                // orderTypes 2 and 4 both submit the modified plan through ModifyPlanHelper.
                submitModifyPlan();
            } else if (modifyPlanReq.orderType == 1) {
                //锁单提交
                hideLoading();
                EventBus.getDefault().post(modifyPlanReq, "modify_local");
                EventBus.getDefault().post(modifyPlanReq, "modify_lock_order");
                finish();
            } else if (modifyPlanReq.orderType == 4) {
                submitModifyPlan();
            } else {
                //其它提交
                hideLoading();
                // Any orderType other than 1, 2 and 4 moves on to the next step without submitting
                // a plan.
                PriceFormatter.navigateNext(orderId, modifyPlanReq);
            }
        }
    }

    private void submitCertificates(CertificatesReq certificatesReq) {
        ModelManager.getInstance().getApiService().submitCertificates(certificatesReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CertificatesSubmitSubscriber(this));
    }

    //提交单位信息
    private void submitCorporation(CorporationsReq corporationsReq) {
        ModelManager.getInstance().getApiService().submitCorporations(corporationsReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CorporationSubmitSubscriber(this, corporationsReq));
    }


    //变更方案提交
    private void submitModifyPlan() {
        // A delivery station with an empty id is removed from the request before submission.
        if (modifyPlanReq != null && modifyPlanReq.getDeliveryStation() != null && TextUtils.isEmpty(modifyPlanReq.getDeliveryStation().getDeliveryStationId())) {
            modifyPlanReq.setDeliveryStation(null);
        }
        // The result goes to ModifyPlanCallback, which holds this activity.
        new ModifyPlanHelper().modifyPlan(orderId, modifyPlanReq, new ModifyPlanCallback(this));
    }
}

/*
 * Drives the screen where a buyer picks who owns the car (person or company) and how it is paid
 * (full payment or loan) before an order is created, changed or saved as an intention. onCreate
 * reads the product and any earlier choice from the intent, sets the radio buttons, and labels the
 * bottom buttons by user type and order type. Radio changes keep the plan and ownerType strings
 * current through updatePlanViews. A tap on the bottom buttons builds an AffirmReq from those
 * strings, resolves a city id if one is missing, and then either submits through AffirmPresenter,
 * hands the order to a modify screen, or posts the result on EventBus and closes. Loan channels
 * reach the activity through onLoanChannelsLoaded, which picks a channel and plan and asks the
 * presenter to calculate the loan.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.business.usercomponent.ui.login.LoginRouter;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.LoanCalculatorReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.mall.entity.responsebody.LoanCalculatorRes;
import com.velveria.mall.entity.responsebody.LoanChannelRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.OwnerBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.util.SecurityUtils;
import com.velveria.oc.m01.helper.ConfigHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.BuyCarPlanWidgetBean;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.optional.presenter.BuyCarPlanPresenter;
import com.velveria.oc.m01.view.gui.mall.order.affirm.AffirmPresenter;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.WebDialogFragment;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.List;

import contract.BuyCarPlanContract;

import okhttp3.HttpUrl;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Reached through ARouter at this path; the tracker page id here matches the page_id_pvar value
 * set in onCreate.
 */
@Route(path = "/mall/BuyCarPlanActivity")
@TrackerPageVariable(pageId = "Page_Choose_Car_Purchase_Plan")
public class BuyCarPlanActivity extends BaseActivity implements BuyCarPlanContract.IView {


    @BindView(R.id.tb_optional)
    AmToolBar mTbOptional;
    @BindView(R.id.rb_buy_car_per)
    RadioButton mRbBuyCarPer;
    @BindView(R.id.rb_buy_car_company)
    RadioButton mRbBuyCarCompany;
    @BindView(R.id.rg_bug_car_type)
    RadioGroup mRgBugCarType;
    @BindView(R.id.tv_buy_car_type)
    TextView mTvBuyCarType;
    @BindView(R.id.rb_buy_car_full)
    RadioButton mRbBuyCarFull;
    @BindView(R.id.rb_buy_car_loan)
    RadioButton mRbBuyCarLoan;
    @BindView(R.id.rg_bug_car_plan)
    RadioGroup mRgBugCarPlan;
    @BindView(R.id.tv_fin_calculaor)
    View mTvFinCalculaor;
    @BindView(R.id.widget_full)
    FullBuyWidget mFullWidget;
    @BindView(R.id.tv_buy_car_plan)
    TextView mTvBuyCarPlan;
    @BindView(R.id.tv_generate_intention)
    TextView mTvGenerateIntention;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Serializable bean from the intent's "parameter1" extra; it carries the price, product and
     * variant ids, the intention id, booking amount, source code ("from") and any modify request.
     * It stays null when the extra is absent.
     */
    private BuyCarPlanBean buyCarPlanBean;

    /**
     * Submits orders and fetches the city through callbacks, apart from the contract presenter
     * built by createPresenter.
     */
    private AffirmPresenter affirmModel;
    /**
     * Earlier selection from the "parameter2" extra, holding plan, owner type, channel, periods
     * and down payment. A non-empty plan makes onCreate restore it, and requestLoanCalculation
     * writes adjusted values back into it.
     */
    private BuyCarPlanWidgetBean widgetBean;

    // UI State
    private String plan = "LOAN";
    /**
     * Either "PERSON" or "COMPANY" as set in this class; copied into the owner of every request
     * and into the calculator URL's userType.
     */
    private String ownerType = "PERSON";
    private String cityId;
    /**
     * Holds a percentage when the selected plan type is "RATE" and a loan amount otherwise;
     * requestLoanCalculation puts it into the matching request field.
     */
    private double downPayment;
    private String intentionId;
    private int actionType; // button that started the action: 0 verify, 1 next, 2 generate intention

    // Product Info
    private double salesPrice;
    /**
     * Passed with salesPrice to the full-payment widget; both stay zero when the intent has no
     * parameter bean.
     */
    private int bookingGold;
    private String productId = "";
    private String variantId = "";

    // Loan Info
    private LoanChannelRes loanChannel;
    /**
     * Last plan flagged as default in the current channel; selectDefaultPlan only assigns it, so
     * it keeps its old value when no plan is flagged.
     */
    private LoanChannelRes.PlanBean selectedPlan;
    /**
     * Plan type string of the plan last sent for calculation; "RATE" makes downPayment a
     * percentage.
     */
    private String planType = "";
    /**
     * Loan term sent to the calculator; it comes from the plan default or from widgetBean when
     * that term exists in the plan.
     */
    private int periods;

    /**
     * Rebuilt on every bottom-button tap and read later by the async city and submit callbacks, so
     * a second tap replaces the request those callbacks use.
     */
    private AffirmReq affirmReq;
    /**
     * Present when an existing order is being edited. Its orderType (1 to 5) chooses button labels
     * in onCreate and the submit route in onViewClicked and submitModifiedOrder.
     */
    private ModifyBuyCarPlanReq modifyReq;

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_buycar_plan;
    }

    public BuyCarPlanContract.IPresenter newOptionalPresenter() {
        return new BuyCarPlanPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecurityUtils.registerEnterBackgroundTip(this);

        // Both extras are optional; every later use of buyCarPlanBean and widgetBean is read
        // against these possibly null values.
        buyCarPlanBean = (BuyCarPlanBean) getIntent().getSerializableExtra("parameter1");
        widgetBean = (BuyCarPlanWidgetBean) getIntent().getSerializableExtra("parameter2");
        if (buyCarPlanBean != null) {
            salesPrice = buyCarPlanBean.salesPrice;
            productId = buyCarPlanBean.productId;
            variantId = buyCarPlanBean.variantId;
            intentionId = buyCarPlanBean.intentionId;
            bookingGold = buyCarPlanBean.bookingGold;
            modifyReq = buyCarPlanBean.mModifyBuyCarPlanReq;
        }
        // The back arrow only closes the screen; the right-hand icon is set here with no click
        // handler attached.
        mTbOptional.setTitle(R.string.select_buy_car_plan);
        mTbOptional.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        mTbOptional.setNavOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built directly rather than through createPresenter, so its callbacks run against this
        // activity's fields.
        affirmModel = new AffirmPresenter();
        // Amounts come from the intent bean, or stay zero when it was missing.
        mFullWidget.setAmounts(bookingGold, salesPrice);
        // The group listeners are attached before any radio is checked below, so the setChecked
        // calls in this method also run updatePlanViews. The plan and owner strings then end up
        // matching the checked buttons.
        mRgBugCarPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePlanViews();
            }
        });
        mRgBugCarType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePlanViews();
            }
        });
        // The same listener on all four buttons only reports the click to the tracker; state
        // changes are handled by the group listeners above.
        mRbBuyCarPer.setOnCheckedChangeListener(checkedListener);
        mRbBuyCarCompany.setOnCheckedChangeListener(checkedListener);
        mRbBuyCarFull.setOnCheckedChangeListener(checkedListener);
        mRbBuyCarLoan.setOnCheckedChangeListener(checkedListener);
        // A saved plan wins over the default; without one the screen opens on loan, and the owner
        // comes from widgetBean's type if given.
        if (widgetBean != null && !TextUtils.isEmpty(widgetBean.getPlan())) {
            restoreSelectionState();
        } else {
            //default loan
            mRbBuyCarLoan.setChecked(true);
            // The loan layout shows the plan selector and calculator link and hides the
            // full-payment widget.
            mTvBuyCarPlan.setVisibility(View.VISIBLE);
            mRgBugCarPlan.setVisibility(View.VISIBLE);
            mTvFinCalculaor.setVisibility(View.VISIBLE);
            mFullWidget.setVisibility(View.GONE);
            // Only the exact value "COMPANY" checks the company button; any other non-empty type
            // still checks the person button.
            if (widgetBean != null) {
                if (TextUtils.isEmpty(widgetBean.getType())) {
                    ownerType = "PERSON";
                    mRbBuyCarPer.setChecked(true);
                    mFullWidget.setisCompany(false);
                } else {
                    ownerType = widgetBean.getType();
                    if (widgetBean.getType().equals("COMPANY")) {
                        mRbBuyCarCompany.setChecked(true);
                        mFullWidget.setisCompany(true);

                    } else {
                        mRbBuyCarPer.setChecked(true);
                        mFullWidget.setisCompany(false);

                    }
                }

            } else {
                ownerType = "PERSON";
                mRbBuyCarPer.setChecked(true);
                mFullWidget.setisCompany(false);

            }
            plan = "LOAN";
        }

        // Sent as the order_status_pvar tracker variable and stays empty when no branch below
        // matches, e.g. for a user type other than 1 with no modify request.
        String status = "";
        // User type 1 never sees the intention button; its main button reads "next" for orderType
        // 4 and "verify" otherwise.
        if (ConfigHelper.getInstance().getUserType() == 1) {
            mTvGenerateIntention.setVisibility(View.GONE);
            if (modifyReq != null && modifyReq.orderType == 4) {
                mTvNext.setText(getString(R.string.next));
            } else {
                mTvNext.setText(getString(R.string.verify));
            }
            status = "Old_User";
        } else {
            // With no modify request the button labels stay as set in the layout. OrderType 4
            // shows "next", 5 shows "order now" plus the intention button, and 1, 2 or 3 show
            // "verify" when the source code is 106, or "confirm change" for any other source.
            if (modifyReq != null) {
                if (modifyReq.orderType == 4) {
                    mTvNext.setText(getString(R.string.next));
                    mTvGenerateIntention.setVisibility(View.GONE);
                    status = "New_User";
                } else {
                    if (modifyReq.orderType == 5) {
                        mTvNext.setText(getString(R.string.order_now));
                        mTvGenerateIntention.setVisibility(View.VISIBLE);
                        status = "New_User";
                    } else if (modifyReq.orderType == 3 || modifyReq.orderType == 1 || modifyReq.orderType == 2) {
                        if(buyCarPlanBean.from == 106){
                            mTvNext.setText(getString(R.string.verify));
                        } else {
                            mTvNext.setText(getString(R.string.confirm_change));
                        }
                        mTvGenerateIntention.setVisibility(View.GONE);
                        status = "Change_Order";
                    }
                }
            }
        }

        // The calculator link opens a web dialog rather than computing locally.
        mTvFinCalculaor.setOnClickListener(this::openLoanCalculator);
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Choose_Car_Purchase_Plan");
        Tracker.getInstance().setPageVariable(this, "order_status_pvar", status);
    }

    /**
     * Syncs visibility and the plan and ownerType strings from the checked radios. Full payment
     * shows the full-payment widget and hides the calculator link; loan does the reverse. Any
     * state where the person radio is unchecked counts as "COMPANY", including when neither owner
     * radio is checked yet.
     */
    private void updatePlanViews() {
        if (mRbBuyCarFull.isChecked()) {
            // 全款
            mTvBuyCarPlan.setVisibility(View.VISIBLE);
            mRgBugCarPlan.setVisibility(View.VISIBLE);
            mTvFinCalculaor.setVisibility(View.GONE);
            mFullWidget.setVisibility(View.VISIBLE);

            plan = "FULL";
            if (mRbBuyCarPer.isChecked()) {
                mFullWidget.setisCompany(false);
                ownerType = "PERSON";
            } else {
                // Repeats the visibility already set above; the company case differs only in the
                // widget's company flag and ownerType.
                mTvFinCalculaor.setVisibility(View.GONE);
                mFullWidget.setVisibility(View.VISIBLE);
                mFullWidget.setisCompany(true);
                ownerType = "COMPANY";
            }
        } else {
            // 金融
            mTvBuyCarPlan.setVisibility(View.VISIBLE);
            mRgBugCarPlan.setVisibility(View.VISIBLE);
            mTvFinCalculaor.setVisibility(View.VISIBLE);
            mFullWidget.setVisibility(View.GONE);
            plan = "LOAN";
            if (mRbBuyCarPer.isChecked()) {
                ownerType = "PERSON";
            } else {
                ownerType = "COMPANY";
            }
        }
    }

    /**
     * Applies a saved plan and owner type to the radios. The owner block runs after the plan
     * block, so for a company owner it overrides the widget's company flag set there.
     */
    private void restoreSelectionState() {
        if (widgetBean != null) {
            boolean isHaveOwner = widgetBean.isHaveOwner();
            ownerType = widgetBean.getType();
            // Any saved plan other than "FULL" is restored as loan.
            if ("FULL".equals(widgetBean.getPlan())) {
                mTvBuyCarPlan.setVisibility(View.VISIBLE);
                mRgBugCarPlan.setVisibility(View.VISIBLE);

                mRbBuyCarFull.setChecked(true);
                mRbBuyCarLoan.setChecked(false);
                mTvFinCalculaor.setVisibility(View.GONE);
                mFullWidget.setVisibility(View.VISIBLE);
                // Company flag starts false here and is turned on below only for a non-person
                // owner type.
                mFullWidget.setisCompany(false);
                plan = "FULL";
            } else {
                mTvBuyCarPlan.setVisibility(View.VISIBLE);
                mRgBugCarPlan.setVisibility(View.VISIBLE);

                mRbBuyCarFull.setChecked(false);
                mRbBuyCarLoan.setChecked(true);
                mTvFinCalculaor.setVisibility(View.VISIBLE);
                mFullWidget.setVisibility(View.GONE);
                plan = "LOAN";
            }

            // An empty type counts as person. Any other non-"PERSON" value is treated as company
            // and restores the saved plan string as-is.
            if (!TextUtils.isEmpty(widgetBean.getType()) && !"PERSON".equals(widgetBean.getType())) {
                mFullWidget.setisCompany(true);
                mRbBuyCarPer.setChecked(false);
                mRbBuyCarCompany.setChecked(true);
                ownerType = "COMPANY";
                plan = widgetBean.getPlan();
                // When isHaveOwner is false the other owner option is hidden, so the user cannot
                // switch owner kind.
                if (!isHaveOwner) {
                    mRbBuyCarPer.setVisibility(View.GONE);
                }
            } else {
                mTvBuyCarPlan.setVisibility(View.VISIBLE);
                mRgBugCarPlan.setVisibility(View.VISIBLE);
                mRbBuyCarPer.setChecked(true);
                mRbBuyCarCompany.setChecked(false);
                ownerType = "PERSON";
                if (!isHaveOwner) {
                    mRbBuyCarCompany.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a LoanCalculatorReq for the given plan and sends it through the contract presenter.
     * It first adopts widgetBean's down payment and term when they are valid for this plan, so a
     * reopened screen recalculates the user's earlier figures. It needs loanChannel already set,
     * because the channel code is read from it.
     */
    private void requestLoanCalculation(final LoanChannelRes.PlanBean mPlanBean) {
        planType = mPlanBean.getType();
        LoanCalculatorReq requestBody = new LoanCalculatorReq();
        // The price is truncated to whole units, e.g. 199999.9 becomes 199999.
        requestBody.setAmount((int) salesPrice);
        double tempPaymentSum = 0.0D;
        // A zero default means no default is set, so the first payment option of the first period
        // is used; both lists must then be non-empty.
        if (mPlanBean.getDefaultPaymentSum() != 0.0D) {
            tempPaymentSum = mPlanBean.getDefaultPaymentSum();
        } else {
            tempPaymentSum = mPlanBean.getPeriods().get(0).getPaymentSums().get(0);
        }
        // Earlier values are reused only for a saved loan choice whose owner type equals the
        // plan's buy-car type.
        if (widgetBean != null && "LOAN".equals(widgetBean.getPlan()) && mPlanBean.getBuyCarType().equals(widgetBean.getType())) {
            widgetBean.setChannelCode(loanChannel.getChannelCode());
            widgetBean.setChannelName(loanChannel.getChannelName());
            // Zero percentage and zero amount mean nothing was chosen before, so the plan defaults
            // apply.
            if (widgetBean.getDownPaymentPercentage() == 0.0D && widgetBean.getDownPaymentAmount() == 0.0D) {
                downPayment = tempPaymentSum;
                periods = mPlanBean.getDefaultPeriod();
            } else {
                // The saved percentage is checked first. For example, with saved term 36 and
                // percentage 30.0, 30.0 is kept only if it is among the payment sums of the plan's
                // 36-period entry.
                if (isPercentageInPaymentSums(widgetBean, mPlanBean)) {
                    downPayment = widgetBean.getDownPaymentPercentage();
                } else if (isAmountInPaymentSums(widgetBean, mPlanBean)) {
                    // Stores the financed amount, not the deposit: salesPrice 200000 and saved
                    // down payment 60000 give 140000, the value isAmountInPaymentSums looked up.
                    downPayment = salesPrice - widgetBean.getDownPaymentAmount();
                } else {
                    downPayment = tempPaymentSum;
                }
                // A saved term the plan does not offer falls back to the plan's default, and the
                // default is written back so widgetBean agrees with the request.
                if (hasMatchingPeriod(widgetBean, mPlanBean)) {
                    periods = widgetBean.getPeriods();
                } else {
                    periods = mPlanBean.getDefaultPeriod();
                    widgetBean.setPeriods(periods);
                }

            }
            // Whichever value was chosen, percentage or financed amount, is written back into the
            // percentage field.
            widgetBean.setDownPaymentPercentage(downPayment);


        }
        // Outside the widgetBean branch, periods and downPayment keep whatever the caller set,
        // normally the plan defaults from onLoanChannelsLoaded.
        requestBody.setPeriods(periods);
        requestBody.setType(planType);
        requestBody.setChannelCode(loanChannel.getChannelCode());
        // Only a "RATE" plan sends a percentage; any other type sends the same number as the loan
        // amount, and the other field is nulled.
        if (mPlanBean.getType().equals("RATE")) {
            requestBody.setPercentage(downPayment);
            requestBody.setLoanAmount(null);
        } else {
            requestBody.setLoanAmount(downPayment);
            requestBody.setPercentage(null);
        }
        requestBody.setProductId(productId);
        requestBody.setUserType(mPlanBean.getBuyCarType());
        ((BuyCarPlanContract.IPresenter) presenter).calculateLoan(requestBody, true, true);
    }

    /**
     * Makes the loaded channel whose code equals widgetBean's the current channel, picks its
     * default plan, and stamps the current ownerType on it. It returns false with loanChannel
     * unchanged when no code matches.
     */
    private boolean matchChannelByCode(final BuyCarPlanWidgetBean widgetBean, final List<LoanChannelRes> loanChannelsLoaded) {
        for (LoanChannelRes loanChannelRes : loanChannelsLoaded) {
            // Called with a channel whose code is null, this throws; the loaded channel's code is
            // the one dereferenced.
            if (loanChannelRes.getChannelCode().equals(widgetBean.getChannelCode())) {
                loanChannel = loanChannelRes;
                selectDefaultPlan(loanChannel);
                if (selectedPlan != null) {
                    selectedPlan.setBuyCarType(ownerType);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the plan's period entry equal to the saved term and reports whether the financed
     * amount (price minus saved down payment) is among its payment sums. Only the first matching
     * period is checked, and the result is false when the plan, its periods or a matching term is
     * absent.
     */
    private boolean isAmountInPaymentSums(final BuyCarPlanWidgetBean widgetBean, LoanChannelRes.PlanBean planBean) {
        if (planBean != null) {
            List<LoanChannelRes.PeriodsBean> mPeriods = planBean.getPeriods();
            if (CollectionUtils.isListEmpty(mPeriods)) {
                return false;
            }
            // Doubles are compared exactly by contains, so e.g. 140000.0 matches only an identical
            // 140000.0 entry.
            double tRepayamount = salesPrice - widgetBean.getDownPaymentAmount();
            for (int i = 0; i < mPeriods.size(); i++) {
                LoanChannelRes.PeriodsBean periodsBean = mPeriods.get(i);
                if (widgetBean.getPeriods() == periodsBean.getPeriod()) {
                    return periodsBean.getPaymentSums().contains(tRepayamount);
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as isAmountInPaymentSums, but it tests the saved down-payment percentage
     * directly.
     */
    private boolean isPercentageInPaymentSums(final BuyCarPlanWidgetBean widgetBean, LoanChannelRes.PlanBean planBean) {
        if (planBean != null) {
            List<LoanChannelRes.PeriodsBean> mPeriods = planBean.getPeriods();
            if (CollectionUtils.isListEmpty(mPeriods)) {
                return false;
            }
            for (int i = 0; i < mPeriods.size(); i++) {
                LoanChannelRes.PeriodsBean periodsBean = mPeriods.get(i);
                if (widgetBean.getPeriods() == periodsBean.getPeriod()) {
                    // Boxed doubles compare by value through equals, so 30.0 equals 30.0 but not
                    // 30.000001.
                    return periodsBean.getPaymentSums().contains(widgetBean.getDownPaymentPercentage());
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any period entry of the plan has the saved term; an empty or null plan gives
     * false.
     */
    private boolean hasMatchingPeriod(final BuyCarPlanWidgetBean widgetBean, LoanChannelRes.PlanBean planBean) {
        if (planBean != null) {
            List<LoanChannelRes.PeriodsBean> mPeriods = planBean.getPeriods();
            if (CollectionUtils.isListEmpty(mPeriods)) {
                return false;
            }
            for (int i = 0; i < mPeriods.size(); i++) {
                LoanChannelRes.PeriodsBean periodsBean = mPeriods.get(i);
                if (widgetBean.getPeriods() == periodsBean.getPeriod()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared handler for both bottom buttons. It builds one AffirmReq, sets actionType to record
     * which flow started, and sends users who are not logged in to login before anything is
     * submitted.
     */
    @OnClick({R.id.tv_next, R.id.tv_generate_intention})
    public void onViewClicked(View view) {
        // Returns without feedback when AccountUtils.canClick() is false, so repeated taps that it
        // rejects do nothing.
        if (!AccountUtils.canClick()) {
            return;
        }
        // The network check comes before showLoading, so an offline tap never leaves the loading
        // indicator up.
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }
        // From here each path must end in hideLoading, either directly or in a callback's
        // onSuccess or onNetError.
        showLoading();
        // A new request each tap, so the financial block below is normally new as well.
        affirmReq = new AffirmReq();
        affirmReq.setProductId(productId);
        affirmReq.setVariantId(variantId);
        affirmReq.setIntentionId(intentionId);
        FinancialReqBean financial;
        if (affirmReq.getFinancial() == null) {
            financial = new FinancialReqBean();
        } else {
            financial = affirmReq.getFinancial();
        }
        financial.setPlan(plan);
        affirmReq.setFinancial(financial);
        // The edited order's owner is reused only when it already has a cert id, keeping its
        // identity fields; otherwise a blank owner carrying just the type is used.
        OwnerReqBean owner = modifyReq != null && modifyReq.getOwner() != null && !TextUtils.isEmpty(modifyReq.getOwner().getCertId())
                ? modifyReq.getOwner() : null;
        if (owner == null) {
            owner = new OwnerReqBean();
        }
        owner.setType(ownerType);
        // The same financial and owner objects are set on modifyReq and affirmReq, so
        // submitModifiedOrder reads the current choice from either.
        if (modifyReq != null) {
            modifyReq.setOwner(owner);
            modifyReq.setFinancial(financial);
        }
        affirmReq.setOwner(owner);
        // City id priority: the edited order's city, then the logged-in user's city, then a remote
        // lookup in the submit helpers.
        if (modifyReq != null) {
            cityId = modifyReq.getCityId();
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = ModelManager.getInstance().getUserModel().getCityId();
        }
        // The main button splits by user type: type 1 goes through submitModifiedOrder, others
        // through order creation unless editing orderType 1, 2 or 4.
        if (view.getId() == R.id.tv_next) {
            //核身
            if (ConfigHelper.getInstance().getUserType() == 1) {
                // Recorded before the login check so loginSuccess knows how to refresh cityId
                // after login.
                actionType = 0;
                // Hides loading before leaving for login; the user must tap again after logging
                // in.
                if (!ModelManager.getInstance().getUserModel().isLoggedIn()) {
                    hideLoading();
                    LoginRouter.toLogin();
                    return;
                }
                // When the city is still unknown, the submit waits for the lookup, and hideLoading
                // runs in the callback instead.
                if (TextUtils.isEmpty(cityId)) {
                    affirmModel.requestCity(new AffirmPresenter.Callback<String>() {
                        @Override
                        public void onNetError() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            cityId = data;
                            affirmReq.setCityId(data);
                            submitModifiedOrder(affirmReq);
                        }
                    });
                } else {
                    affirmReq.setCityId(cityId);
                    submitModifiedOrder(affirmReq);
                }
            } else {
                //正式
                actionType = 1;
                // For these users loginSuccess clears cityId after login, so the next tap fetches
                // it again.
                if (!ModelManager.getInstance().getUserModel().isLoggedIn()) {
                    hideLoading();
                    LoginRouter.toLogin();
                    return;
                }
                // Editing orderType 1, 2 or 4 goes to the modify routing; all other cases,
                // including no modify request, create an order after resolving the city.
                if (modifyReq != null) {
                    if (modifyReq.orderType == 1 || modifyReq.orderType == 4 || modifyReq.orderType == 2) {
                        submitModifiedOrder(affirmReq);
                    } else {
                        requestCityThenSubmit();
                    }
                } else {
                    requestCityThenSubmit();
                }
            }
        } else if (view.getId() == R.id.tv_generate_intention) {
            // The intention flow needs login too, and it submits the same request with its
            // intention id cleared.
            actionType = 2;
            if (!ModelManager.getInstance().getUserModel().isLoggedIn()) {
                hideLoading();
                LoginRouter.toLogin();
                return;
            }
            generateIntention();
        }
    }

    /**
     * Finishing step after a successful order submit. OrderType 4 opens the order-modify screen
     * and this screen stays open; any other case broadcasts the request on "buy_car_plan" and
     * closes.
     */
    @Override
    public void onOrderCreated(OrderV2Bean orderV2Bean) {
        hideLoading();
        // Assumes buyCarPlanBean is present whenever orderType is 4, since its orderId is passed
        // on.
        if (modifyReq != null && modifyReq.orderType == 4) {
            PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
        } else {
            EventBus.getDefault().post(affirmReq, "buy_car_plan");
            finish();
        }
    }

    /**
     * Contract callback with the channels for a buy-car type. An empty list hides the loan option,
     * forces full payment and stops. Otherwise it picks a channel, takes its default plan's down
     * payment and term, and starts a calculation.
     */
    @Override
    public void onLoanChannelsLoaded(final List<LoanChannelRes> loanChannels, final String buyCarType) {
        // Hiding and checking here also fires updatePlanViews through the group listener,
        // switching plan to "FULL".
        if (CollectionUtils.isListEmpty(loanChannels)) {
            mRbBuyCarLoan.setVisibility(View.GONE);
            // A placeholder channel keeps loanChannel non-null for later reads.
            if (loanChannel == null) {
                loanChannel = new LoanChannelRes();
            }
            mRbBuyCarFull.setChecked(true);
            hideLoading();
            return;
        } else {
            mRbBuyCarLoan.setVisibility(View.VISIBLE);
        }
        // Only a saved loan choice tries to keep its earlier channel; otherwise, or when no code
        // matches, the first channel is used.
        if (widgetBean != null && "LOAN".equals(widgetBean.getPlan())) {
            if (!matchChannelByCode(widgetBean, loanChannels)) {
                loanChannel = loanChannels.get(0);
            }
        } else {
            loanChannel = loanChannels.get(0);
        }
        // Also called inside matchChannelByCode; running it again on the same channel gives the
        // same plan.
        selectDefaultPlan(loanChannel);
        if (selectedPlan != null) {
            selectedPlan.setBuyCarType(buyCarType);
            // These defaults are the starting values; requestLoanCalculation may replace them with
            // widgetBean's earlier choice.
            downPayment = selectedPlan.getDefaultPaymentSum();
            periods = selectedPlan.getDefaultPeriod();
            requestLoanCalculation(selectedPlan);
        }
    }

    /**
     * Contract callback after a certification check. It marks the edit as orderType 5 so the next
     * screen treats it as a new order, then goes to order confirmation when certified, or to the
     * "/app/cert" route with jump type 101 otherwise.
     */
    @Override
    public void onCertificationChecked(boolean hasCertificated) {
        // The modify request is stored back into the bean so whichever screen opens next receives
        // the changed orderType.
        if (modifyReq != null) {
            modifyReq.orderType = 5;
            buyCarPlanBean.mModifyBuyCarPlanReq = modifyReq;
        }
        if (hasCertificated) {
            PriceFormatter.toOrderAffirm(buyCarPlanBean);
        } else {
            ARouter.getInstance().build("/app/cert")
                    .withSerializable("parameter1", buyCarPlanBean)
                    .withInt("JUMPTYPE", 101)
                    .withString("optional_select_variantId", intentionId)
                    .navigation();
        }
    }

    /**
     * Scans all plans, and the last one flagged default wins; with a null or empty list, or no
     * flag, selectedPlan is left as it was.
     */
    private void selectDefaultPlan(final LoanChannelRes channelRes) {
        List<LoanChannelRes.PlanBean> mPlans = channelRes.getPlans();
        if (!CollectionUtils.isListEmpty(mPlans)) {
            for (LoanChannelRes.PlanBean mPlan : mPlans) {
                if (mPlan.isDefaultSelected()) {
                    selectedPlan = mPlan;
                }
            }
        }
    }

    /**
     * Login broadcast from the EventBus; after a 100 ms delay it refreshes cityId based on the
     * action that sent the user to login.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String loginInfo) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Verify and intention flows take the user's city from the user model, while the
                // order flow empties cityId so requestCityThenSubmit asks the server again.
                if (actionType == 0 || actionType == 2) {
                    cityId = ModelManager.getInstance().getUserModel().getCityId();
                } else if (actionType == 1) {
                    cityId = "";
                }
            }
        }, 100L);
    }

    /**
     * Broadcast with an updated order. While editing orderType 4 it copies the owner's cert id,
     * cert type, name and type into the pending modify request and keeps the screen; in every
     * other case it closes.
     */
    @Subscriber(tag = "modify_order")
    public void updateOrder(OrderV2Bean orderV2Bean) {
        if (modifyReq != null && modifyReq.orderType == 4) {
            if (orderV2Bean != null) {
                OwnerBean ownerBean = orderV2Bean.getOwner();
                if (ownerBean != null) {
                    // Relies on modifyReq already having an owner, which onViewClicked sets when a
                    // modify request exists.
                    modifyReq.getOwner().setCertId(ownerBean.getCertId());
                    modifyReq.getOwner().setCertType(ownerBean.getCertType());
                    modifyReq.getOwner().setName(ownerBean.getName());
                    modifyReq.getOwner().setType(ownerBean.getType());
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Closes on this broadcast unless the screen was opened from source 101; the posted request
     * itself is not read.
     */
    @Subscriber(tag = "modify_lock_order")
    public void updateOrder(ModifyBuyCarPlanReq modifyReq) {
        if (buyCarPlanBean != null && buyCarPlanBean.from == 101) {
            return;
        }
        finish();
    }

    /**
     * A completed payment ends this flow, so the screen closes.
     */
    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        finish();
    }

    /**
     * A locked order also ends this flow and closes the screen.
     */
    @Subscriber(tag = "LOCK_SUCCESS")
    public void orderLockSuccess(String orderId) {
        finish();
    }

    /**
     * The base activity stores this presenter in the presenter field that the loan calculation and
     * modify calls cast to the contract type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newOptionalPresenter();
    }

    /**
     * Fills affirmReq's city, fetching it first when cityId is empty, then creates the order
     * through submitAffirm. With no affirmModel nothing runs and loading stays visible.
     */
    private void requestCityThenSubmit() {
        if (affirmModel != null) {
            // The fetched city is cached in cityId so a later tap skips the lookup unless
            // loginSuccess clears it.
            if (TextUtils.isEmpty(cityId)) {
                affirmModel.requestCity(new AffirmPresenter.Callback<String>() {
                    @Override
                    public void onNetError() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        cityId = data;
                        affirmReq.setCityId(data);
                        submitAffirm();
                    }
                });
            } else {
                affirmReq.setCityId(cityId);
                submitAffirm();
            }
        }
    }

    /**
     * Submits affirmReq as a new order; success goes through onOrderCreated, and a network error
     * only hides loading.
     */
    private void submitAffirm() {
        if (affirmReq != null) {
            affirmModel.submitOrder(affirmReq, new AffirmPresenter.Callback<OrderV2Bean>() {
                @Override
                public void onNetError() {
                    hideLoading();
                }

                @Override
                public void onSuccess(OrderV2Bean data) {
                    onOrderCreated(data);
                }
            });
        }
    }

    /**
     * Same city resolution as requestCityThenSubmit, but it ends in submitAffirmRequest for the
     * intention flow.
     */
    private void generateIntention() {
        if (affirmModel != null) {
            if (TextUtils.isEmpty(cityId)) {
                affirmModel.requestCity(new AffirmPresenter.Callback<String>() {
                    @Override
                    public void onNetError() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        cityId = data;
                        affirmReq.setCityId(data);
                        submitAffirmRequest();
                    }
                });
            } else {
                affirmReq.setCityId(cityId);
                submitAffirmRequest();
            }
        }
    }

    /**
     * Submits the request as an intention: on success it broadcasts "buy_car_plan" and closes
     * without passing through onOrderCreated.
     */
    private void submitAffirmRequest() {
        if (affirmReq != null) {
            // The intention id set in onViewClicked is cleared before sending, so no existing
            // intention is referenced.
            affirmReq.setIntentionId(null);
            affirmModel.submitOrder(affirmReq, new AffirmPresenter.Callback<OrderV2Bean>() {
                @Override
                public void onNetError() {
                    hideLoading();
                }

                @Override
                public void onSuccess(OrderV2Bean data) {
                    hideLoading();
                    EventBus.getDefault().post(affirmReq, "buy_car_plan");
                    finish();
                }
            });
        }
    }

    /**
     * Routes an edited order by orderType. 3 resubmits and broadcasts but stays open. 1, 2 and 4
     * compare the new owner type and plan with widgetBean's earlier ones, and may send the user to
     * the order-modify screen. Any other type submits like a new order.
     */
    private void submitModifiedOrder(AffirmReq affirmReq) {
        if (modifyReq == null) {
            hideLoading();
            return;
        }
        // After a successful submit for orderType 3 the screen stays open; only the broadcast
        // tells other screens.
        if (modifyReq.orderType == 3) {
            affirmModel.submitOrder(affirmReq, new AffirmPresenter.Callback<OrderV2Bean>() {
                @Override
                public void onNetError() {
                    hideLoading();
                }

                @Override
                public void onSuccess(OrderV2Bean data) {
                    hideLoading();
                    EventBus.getDefault().post(affirmReq, "buy_car_plan");
                }
            });
        } else if (modifyReq.orderType == 1 || modifyReq.orderType == 4 || modifyReq.orderType == 2) {
            // Without both beans or an existing owner, nothing below runs and the loading
            // indicator is not hidden here.
            if (buyCarPlanBean != null && widgetBean != null) {
                String type = widgetBean.getType();
                // This local plan is the earlier plan from widgetBean and hides the field; the new
                // choice is read from affirmReq's financial block.
                String plan = widgetBean.getPlan();
                modifyReq.setFinancial(affirmReq.getFinancial());
                OwnerReqBean owner = modifyReq.getOwner();
                if (owner != null) {
                    owner.setType(ownerType);
                    // Orders placed on a user's behalf always go to the modify screen, whatever
                    // changed.
                    if (buyCarPlanBean != null && buyCarPlanBean.isHelpUserOrder) {
                        hideLoading();
                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                    } else {
                        // Any change is sent to the modify screen unless the owner's cert type is
                        // exactly "0". This applies when the owner is unchanged and the plan moves
                        // to loan for a non-company owner, or stays loan for a person, and when
                        // the owner changes to a person. For example, earlier PERSON/FULL, new
                        // PERSON/LOAN with cert type "1" goes to the modify screen.
                        if (affirmReq.getOwner().getType().equals(type)) {
                            // The plan changed: only a switch to loan for a non-company owner
                            // needs the cert-type check. Other switches fall through to the
                            // orderType handling.
                            if (!affirmReq.getFinancial().getPlan().equals(plan)) {
                                if (affirmReq.getFinancial().getPlan().equals("LOAN")
                                        && !affirmReq.getOwner().getType().equals("COMPANY")
                                ) {
                                    if (TextUtils.isEmpty(owner.getCertType())) {
                                        hideLoading();
                                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                        return;
                                    }
                                    if (!"0".equals(owner.getCertType())) {
                                        hideLoading();
                                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                        return;
                                    }
                                }
                            } else {
                                // The plan is unchanged: only a person on loan is checked; other
                                // combinations fall through.
                                if (affirmReq.getOwner().getType().equals("PERSON") && affirmReq.getFinancial().getPlan().equals("LOAN")) {
                                    if (TextUtils.isEmpty(owner.getCertType())) {
                                        hideLoading();
                                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                        return;
                                    }
                                    if (!"0".equals(owner.getCertType())) {
                                        hideLoading();
                                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // The owner type changed: to a person needs the cert check, to a
                            // company always goes to the modify screen.
                            if (affirmReq.getOwner().getType().equals("PERSON")) {
                                if (TextUtils.isEmpty(owner.getCertType())) {
                                    hideLoading();
                                    PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                    return;
                                }
                                if (!"0".equals(owner.getCertType())) {
                                    hideLoading();
                                    PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                    return;
                                }
                            } else {
                                if (affirmReq.getOwner().getType().equals("COMPANY")) {
                                    hideLoading();
                                    PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                                    return;
                                }
                            }
                        }
                        // Reached only when no redirect happened. Type 2 clears address and
                        // delivery station and asks the presenter to modify the order, type 1
                        // updates locally through broadcasts and closes, and type 4 opens the
                        // modify screen.
                        if (modifyReq.orderType == 2) {
                            // Address and delivery station are nulled before the request is sent,
                            // so the modify request carries only the new financial and owner data.
                            modifyReq.setAddress(null);
                            modifyReq.setDeliveryStation(null);
                            modifyReq.setFinancial(affirmReq.getFinancial());
                            modifyReq.setOwner(affirmReq.getOwner());
                            ((BuyCarPlanContract.IPresenter) presenter).modifyOrder(buyCarPlanBean.orderId, modifyReq);
                        } else if (modifyReq.orderType == 1) {
                            {
                                hideLoading();
                                // Two broadcasts share the request: "modify_local" and
                                // "modify_lock_order", the latter also reaching this activity's
                                // own subscriber.
                                EventBus.getDefault().post(modifyReq, "modify_local");
                                EventBus.getDefault().post(modifyReq, "modify_lock_order");
                                finish();
                            }
                        } else if (modifyReq.orderType == 4) {
                            hideLoading();
                            PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                        }
                    }
                }
            }
        } else {
            // Covers orderTypes other than 1 to 4, such as 5, by submitting a regular order.
            affirmModel.submitOrder(affirmReq, new AffirmPresenter.Callback<OrderV2Bean>() {
                @Override
                public void onNetError() {
                    hideLoading();
                }

                @Override
                public void onSuccess(OrderV2Bean data) {
                    hideLoading();
                    // This check repeats onOrderCreated's routing inside the callback; orderType 4
                    // cannot reach this branch.
                    if (modifyReq != null && modifyReq.orderType == 4) {
                        PriceFormatter.toOrderModify(buyCarPlanBean.orderId, modifyReq);
                    } else {
                        EventBus.getDefault().post(affirmReq, "buy_car_plan");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Opens the web loan calculator in a dialog, passing the truncated price, product id, owner
     * type and the edited order's city. The city fields stay empty strings without a modify
     * request.
     */
    private void openLoanCalculator(final View view){
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        String orderCityId = "";
        String cityName = "";
        // City name and id come only from the order being edited; the user-model city is not used
        // here.
        if(modifyReq != null){
            orderCityId = modifyReq.getCityId();
            cityName = modifyReq.getCityName();
        }

        // Only the scheme and host of WEB_HOST are kept; any path it has is replaced by
        // mall/one/calc.html, and OkHttp encodes the query values.
        HttpUrl url = new HttpUrl.Builder()
                .scheme(HttpUrl.get(ApiConfig.WEB_HOST).scheme())
                .host(HttpUrl.get(ApiConfig.WEB_HOST).host())
                .addPathSegment("mall")
                .addPathSegment("one")
                .addPathSegment("calc.html")
                .addQueryParameter("productPrice", "" + (int) salesPrice)
                .addQueryParameter("productId", productId)
                .addQueryParameter("userType", ownerType)
                .addQueryParameter("appLayer", "1")
                .addQueryParameter("cityId", orderCityId)
                .addQueryParameter("cityName", cityName)
                .build();
        String title = getString(R.string.loan_calculator);
        // An empty fragment tag is used, so the dialog cannot later be found by a distinct tag.
        WebDialogFragment.newInstance(url.toString(), title).show(getSupportFragmentManager(), "");
        Tracker.getInstance().trackEvent("c_default_u545X93338");
    }

    /**
     * Only dismisses the loading indicator; the calculated figures are not shown by this screen.
     */
    @Override
    public void onLoanCalculatorResult(LoanCalculatorRes planInfo, boolean fromCommit, boolean fromPeriods) {
        hideLoading();
    }

    /**
     * Fires on every checked-state change, including programmatic setChecked calls, so restoring
     * or defaulting the selection is tracked as clicks too.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            trackItemClick(buttonView);
        }
    };

    /**
     * Static so the listener field can call it without using any activity state; it only forwards
     * the view to the auto-track helper.
     */
    private static void trackItemClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
    }
}

/*
 * Shows a loan calculator for one financing plan: a row of period buttons, a seek bar over the
 * plan's allowed down-payment choices, and text fields for interest, rate, monthly payment and
 * loan sum. setCalculatorData does the first full fill, and refreshPlan and updatePlan later redo
 * parts of it, while setTabData, setTips and setAmmount feed the tabs, footer and total amount.
 * The fields plan, period, paymentSums and selectedPayment are shared by all of these and by the
 * click, tab and seek listeners, which store the user's choice and report it through
 * ICalculatorCallBack. Plans of type "RATE" keep ratios in paymentSums and show percents; any
 * other type keeps sums that are subtracted from loanAmount, so setAmmount must run before the
 * data is set.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ResourceUtils;
import com.velveria.mall.entity.responsebody.LoanCalculatorRes;
import com.velveria.mall.entity.responsebody.LoanChannelRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.order.BuyCarPlanWidgetBean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.html.RichTextView;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.util.android.ViewUtils;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import numberutil.NumberFormatUtils;

import org.simple.eventbus.EventBus;

/**
 * (期数/首付)组件
 */
public class LoanCalculaorWidget extends FrameLayout {

    /**
     * Holds one RadioButton per period of the current plan; buildPeriodButtons clears and refills
     * it on every call, and it is hidden when the plan has a single period.
     */
    @BindView(R2.id.rl_period)
    RadioGroup mRgEstimate;
    /**
     * Its range and tick count come from paymentSums, one tick per allowed choice;
     * updatePaymentSums hides it when only one choice exists.
     */
    @BindView(R2.id.seekbar)
    TickSeekBar mSeekBar;
    /**
     * May stay null; each notification checks it first, and the seek listener only stores a new
     * selectedPayment when it is set.
     */
    private ICalculatorCallBack callBack;

    /**
     * onCalculate receives selectedPayment, which is a ratio for "RATE" plans and a sum otherwise,
     * plus the plan type so the receiver can tell them apart; a period click calls onPeriodChanged
     * before onCalculate.
     */
    public interface ICalculatorCallBack {
        //amount 首付款  period 期数
        void onCalculate(double amount, int period, String type);

        void onPeriodChanged(int period);

        void onLoanAmountChanged(double loanAmount, int period);
    }

    @BindView(R2.id.tv_tips)
    RichTextView mTvTips;
    @BindView(R2.id.tl_header)
    TabLayout mTabLayout;
    /**
     * The plan on screen; its type picks ratio or amount mode everywhere, and setCalculatorData,
     * refreshPlan and updatePlan replace it.
     */
    private LoanChannelRes.PlanBean plan;
    /**
     * The allowed choices for the current period, copied from the plan by updatePaymentSums; both
     * seek-bar setups and the seek listener index into it.
     */
    private List<Double> paymentSums = new ArrayList<>();
    /**
     * selectedPayment is the current choice taken from paymentSums or from the server result;
     * loanAmount is the total set by setAmmount and stays 0 until then.
     */
    private double selectedPayment, loanAmount;
    /**
     * Number of periods currently chosen; 0 means none has been picked yet and triggers
     * first-period fallbacks.
     */
    private int period;
    private boolean useDownPayment = true;//true 使用用户选择的首付

    @BindView(R2.id.tv_total_interests)
    TextView mTvTotalInterests;
    @BindView(R2.id.tv_annualized_rates)
    TextView mAnnualizedRates;
    @BindView(R2.id.tv_estimate_monthly_supply)
    TextView mTvEstimateMonthlySupply;
    @BindView(R2.id.tv_estimate_monthly_supplys)
    TextView mTvEstimateMonthlySupplys;
    @BindView(R2.id.tv_loan_ammount)
    TextView mTvLoanAmmount;
    @BindView(R2.id.tv_loan_ammounts)
    TextView mTvLoanAmmounts;
    @BindView(R2.id.tv_estimate_payment)
    TextView mTvEstimatePayment;
    @BindView(R2.id.tv_estimate_payment3)
    TextView mTvEsPayment3;
    @BindView(R2.id.tv_estimate_payment2)
    TextView mTvEstimatePayment2;
    @BindView(R2.id.tv_estimate_payments)
    TextView mTvEstimatePayments;
    @BindView(R2.id.tv_dele_annual)
    TextView mTvDeleAnnual;
    @BindView(R2.id.tv_dele_total)
    TextView mTvDeleTotal;
    @BindView(R2.id.tv_estimate_payment_percen2)
    TextView mTvEstimatePaymentPercen2;
    @BindView(R2.id.tv_estimate_payment_percen)
    TextView mTvEstimatePaymentPercen;
    @BindView(R2.id.rl_estimate_payment)
    RelativeLayout mRlEstimatePayment;
    @BindView(R2.id.rl_es_payment_rate)
    RelativeLayout mRlEsPaymentRate;
    @BindView(R2.id.v_linne_estimeate_payment)
    View mVlineEstimeatePayment;

    @BindView(R2.id.tv_payment_min)
    TextView mTvPaymentMin;
    @BindView(R2.id.tv_payment_max)
    TextView mTvPaymentMax;

    @BindView(R2.id.rv_root)
    View mRootView;
    @BindView(R2.id.tv_periods)
    TextView mTvPeriods;
    @BindView(R2.id.layout_periods)
    RelativeLayout mPeriodsLayout;

    public LoanCalculaorWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoanCalculaorWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoanCalculaorWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Kept so setMBackgroundColor can resolve color resources after construction.
     */
    private Context context;

    /**
     * Every constructor ends here: inflate the layout into this frame, bind the annotated views,
     * then register this view with the default EventBus, so the fields above are only usable after
     * this returns.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_loan_calculaor, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//for注册
    }

    /**
     * Order matters: updatePeriod sets period before updatePaymentSums uses it to pick the list,
     * buildPeriodButtons checks buttons by that period, and the seek listener is attached only
     * after the bar's range and progress are set. bol is passed to buildPeriodButtons as its
     * isInit flag.
     */
    public void setCalculatorData(LoanCalculatorRes res, LoanChannelRes.PlanBean planBean, BuyCarPlanWidgetBean widgetBean, boolean bol) {
        //后台选上的方案
        plan = planBean;
        // Stored so updatePlan can skip work when the same channel comes back.
        channelName = res.getChannelName();
        updatePeriod(res);
        updatePaymentSums(plan);
        setFixedCalculator(res);
        buildPeriodButtons(widgetBean, bol);
        initPeriodSelection(res, widgetBean);
        // Any type other than "RATE", including a different case, falls into amount mode.
        if (plan.getType().equals("RATE")) {
            updatePercentSeekBar(res);
        } else {
            updateAmountSeekBar(res);
        }
        mSeekBar.setOnSeekChangeListener(seekListener);

    }

    /**
     * Picks period and selectedPayment together: for the period equal to res.getPeriods(), the
     * user's saved down-payment ratio wins when that period offers it and useDownPayment is true.
     * useDownPayment is set back to true afterwards, so a tab switch suppresses the saved value
     * for one call only.
     */
    private void initPeriodSelection(LoanCalculatorRes res, BuyCarPlanWidgetBean widgetBean) {
        period = 0;

        for (int i = 0; i < plan.getPeriods().size(); i++) {
            LoanChannelRes.PeriodsBean periodsBean = plan.getPeriods().get(i);
            //  选上默认方案的情况下 找期数
            if (periodsBean.getPeriod() == res.getPeriods()) {
                period = res.getPeriods();

                //选上期数以外 回显首付
                if (widgetBean != null && periodsBean.getPaymentSums().contains(widgetBean.getDownPaymentPercentage())
                        && useDownPayment) {
                    //回显用户 首付参数
                    selectedPayment = widgetBean.getDownPaymentPercentage();
                } else {
                    // Otherwise the plan default is used if this period offers it, else the
                    // period's first choice; e.g. sums [0.2, 0.3] with default 0.5 gives 0.2.
                    if (periodsBean.getPaymentSums().contains(plan.getDefaultPaymentSum())) {
                        selectedPayment = plan.getDefaultPaymentSum();
                    } else {
                        selectedPayment = periodsBean.getPaymentSums().get(0);
                    }

                }
            }
        }
        // 使用用户首付之后逻辑重置
        useDownPayment = true;
        //后台选的方案 找不到的话 使用默认期数
        if (period == 0) {
            //兜底处理
            period = plan.getPeriods().get(0).getPeriod();
            // When no period matched, both values fall back to the plan's first period and its
            // first choice, so the plan must have at least one period with at least one sum.
            selectedPayment = plan.getPeriods().get(0).getPaymentSums().get(0);
        }
    }


    /**
     * Copies the allowed choices of the period equal to the current period; if none matches, the
     * previous list stays, and an empty result is replaced by the first period's list.
     */
    private void updatePaymentSums(LoanChannelRes.PlanBean planBeBean) {
        if (planBeBean == null) {return;}
        List<LoanChannelRes.PeriodsBean> periods = planBeBean.getPeriods();
        for (int i = 0; i < periods.size(); i++) {
            LoanChannelRes.PeriodsBean bean = periods.get(i);
            if (this.period == bean.getPeriod()) {
                paymentSums = bean.getPaymentSums();
            }
        }
        //逻辑兜底
        if (CollectionUtils.isListEmpty(paymentSums)) {
            // Fallback for an empty list, reading the first period without a size check.
            paymentSums = periods.get(0).getPaymentSums();
        }

        //进度条 首付相等的时候  不显示 不能做line
        if (paymentSums.size() == 1) {
            // A single choice leaves nothing to slide between, so the bar and its min and max
            // labels are hidden; any other size shows them again.
            mSeekBar.setVisibility(GONE);
            mTvPaymentMin.setVisibility(GONE);
            mTvPaymentMax.setVisibility(GONE);
        } else {
            mSeekBar.setVisibility(VISIBLE);
            mTvPaymentMin.setVisibility(VISIBLE);
            mTvPaymentMax.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets period to res.getPeriods() when the plan offers that period, else to the plan's first
     * period, e.g. offered [12, 24, 36] with res 18 gives 12.
     */
    private void updatePeriod(LoanCalculatorRes res) {
        period = 0;
        for (int i = 0; i < plan.getPeriods().size(); i++) {
            LoanChannelRes.PeriodsBean periodsBean = plan.getPeriods().get(i);
            if (periodsBean.getPeriod() == res.getPeriods()) {
                period = res.getPeriods();
            }
        }
        if (period == 0) {
            period = plan.getPeriods().get(0).getPeriod();
        }
    }

    /**
     * Rebuilds the period buttons and checks the one matching period, or the first when period is
     * 0, which also sets period. On the first fill with a widget bean of the same buy-car type, a
     * non-zero saved period decides the checked button instead.
     */
    @SuppressLint("SetTextI18n")
    private void buildPeriodButtons(final BuyCarPlanWidgetBean planWidgetBean, boolean isInit) {
        mRgEstimate.removeAllViews();
        final List<LoanChannelRes.PeriodsBean> periodsBeanList = plan.getPeriods();
        if (!CollectionUtils.isListEmpty(periodsBeanList)) {


            /**
             * just one charge period(仅一个收费期数的时候，那么UI显示"X期" )
             * 收费期数只有一个时，UI显示, 住方案只有一个期数时， UI展示期数
             */
            if (periodsBeanList.size() == 1) {
                //期数为1的情况 UI 处理
                ViewUtils.setVisibilityIfChanged(mRgEstimate, GONE);
                // With one period, a plain "X" label replaces the radio group, though the hidden
                // button is still built below.
                ViewUtils.setVisibilityIfChanged(mPeriodsLayout, VISIBLE);
                mTvPeriods.setText(String.format("%d", periodsBeanList.get(0).getPeriod()));

            } else {
                //期数为n 的情况 UI处理
                ViewUtils.setVisibilityIfChanged(mRgEstimate, VISIBLE);
                ViewUtils.setVisibilityIfChanged(mPeriodsLayout, GONE);
            }

            // Weight sum is never below 3: two periods give 3, five give 5.
            if (periodsBeanList.size() <= 3) {
                mRgEstimate.setWeightSum(3);
            } else {
                mRgEstimate.setWeightSum(periodsBeanList.size());
            }
            for (int i = 0; i < periodsBeanList.size(); i++) { //渲染期数列表
                LoanChannelRes.PeriodsBean bean = periodsBeanList.get(i); //这里的action 因为在 触发动作后，需要做群体同事件
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setBackground(getResources().getDrawable(R.drawable.bg_buy_car_calculaor));
                radioButton.setButtonDrawable(null);
                radioButton.setText(bean.getPeriod() + M01Application.getInstance().getString(R.string.period));
                radioButton.setTextColor(getResources().getColor(R.color.gray_666));
                // Posted so the runnable runs after layout, when the button's left, top, right and
                // bottom are real.
                radioButton.post(new CheckedBackgroundRunnable(radioButton));
                // Attached before any setChecked call below, so the initially checked button also
                // gets white text.
                radioButton.setOnCheckedChangeListener(new CheckedTextColorListener(radioButton));
                radioButton.setOnClickListener(new PeriodClickListener(bean));
                mRgEstimate.addView(radioButton);
                //方案匹配
                if (isInit && null != planWidgetBean && plan.getBuyCarType().equals(planWidgetBean.getType())) {
                    // A saved period of 0 means none was stored, so the checks fall back to period
                    // as in the other branch.
                    if (planWidgetBean.getPeriods() != 0) {
                        if (bean.getPeriod() == planWidgetBean.getPeriods()) {
                            radioButton.setChecked(true);
                        }
                    } else {
                        //匹配方案,默认方案匹配依旧 需要依据期数逻辑勾选 首付款按照方案的逻辑走
                        if (period != 0) {
                            if (bean.getPeriod() == period) {
                                radioButton.setChecked(true);
                            } else {
                                radioButton.setChecked(false);
                            }
                        } else {
                            if (i == 0) {
                                period = bean.getPeriod();
                                radioButton.setChecked(true);
                            } else {
                                radioButton.setChecked(false);
                            }
                        }
                    }

                } else {
                    // Period comes from updatePeriod, so normally the matching button is checked;
                    // the i == 0 case only runs when period is still 0.
                    if (period != 0) {
                        if (bean.getPeriod() == period) {
                            radioButton.setChecked(true);
                        } else {
                            radioButton.setChecked(false);
                        }
                    } else if (i == 0) {
                        period = bean.getPeriod();
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }


            }
        }
    }


    /**
     * Swaps the button background for a StateListDrawable: order_green when checked or selected,
     * white in any other state, bounded to the button's laid-out position.
     */
    private class CheckedBackgroundRunnable implements Runnable {
        RadioButton radioButton;

        public CheckedBackgroundRunnable(RadioButton radioButton) {
            this.radioButton = radioButton;

        }

        public void run() {
            int left = radioButton.getLeft();
            int top = radioButton.getTop();
            int right = radioButton.getRight();
            int bottom = radioButton.getBottom();

            StateListDrawable listDrawable = new StateListDrawable();
            listDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(getResources().getColor(R.color.order_green)));
            listDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(getResources().getColor(R.color.order_green)));
            listDrawable.addState(new int[]{}, new ColorDrawable(getResources().getColor(R.color.white)));
            listDrawable.setBounds(left, top, right, bottom);//这一行代码很关键；少了这行代码将不会显示你背景图片。

            radioButton.setBackgroundDrawable(listDrawable);
        }
    }

    /**
     * Handles a tap on one period button; the bean it holds is the period that button stands for.
     */
    private class PeriodClickListener implements OnClickListener {
        LoanChannelRes.PeriodsBean bean;

        public PeriodClickListener(LoanChannelRes.PeriodsBean periodsBean) {
            bean = periodsBean;
        }

        public void onClick(View view) {
            // Tapping the already chosen period does nothing and sends no callback.
            if (LoanCalculaorWidget.this.period != bean.getPeriod()) {
                LoanCalculaorWidget.this.period = bean.getPeriod();
                // Keeps selectedPayment when the new period offers it, else takes that period's
                // first choice; paymentSums and the seek bar are not changed here.
                LoanCalculaorWidget.this.selectPaymentSum(bean);
                //通知在外部调整接口 period
                if (callBack != null) {
                    callBack.onPeriodChanged(LoanCalculaorWidget.this.period);
                    callBack.onCalculate(LoanCalculaorWidget.this.selectedPayment, LoanCalculaorWidget.this.period, plan.getType());
                }
            }
        }
    }

    /**
     * Keeps text color in step with the checked state: white when checked, order_gray when
     * unchecked.
     */
    private class CheckedTextColorListener implements RadioButton.OnCheckedChangeListener {
        RadioButton radioButton;

        public CheckedTextColorListener(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                radioButton.setTextColor(getResources().getColor(R.color.white));
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.order_gray));
            }
        }
    }

    /**
     * Starts empty, so the first updatePlan with a non-empty channel name always runs its full
     * refresh.
     */
    private String channelName = "";

    /**
     * 金额作为选择
     */
    private void updateAmountSeekBar(LoanCalculatorRes calculatorRes) {
        // Amount mode: shows the rate row and hides the ratio-only views, the label and line.
        mRlEsPaymentRate.setVisibility(View.VISIBLE);
        mVlineEstimeatePayment.setVisibility(GONE);
        mTvEstimatePayment2.setVisibility(GONE);
        mTvEstimatePaymentPercen.setVisibility(GONE);

        mTvEstimatePayment.setText(getResources().getText(R.string.down_payment_amount));
        mTvEstimatePayments.setText(PriceFormatter.formatPrice(calculatorRes.getDownPaymentAmount() + ""));
        //改变起始值 做seekbar 的起始值
        if (!CollectionUtils.isListEmpty(paymentSums)) {
            // paymentSums hold loan sums here, so the bar shows down payment = total minus loan;
            // e.g. total 200000 with sums [140000, 100000] gives min 60000 and max 100000.
            minPayment = loanAmount - paymentSums.get(0);
            maxPayment = loanAmount - paymentSums.get(paymentSums.size() - 1);
            mTvPaymentMin.setText(PriceFormatter.formatPrice(minPayment + ""));
            mTvPaymentMax.setText(PriceFormatter.formatPrice(maxPayment + ""));
        }
        //处理seekbar bug
        if (minPayment > mSeekBar.getMax()) {
            mSeekBar.setMax((float) maxPayment);
            mSeekBar.setMin((float) minPayment);
        } else {
            mSeekBar.setMin((float) minPayment);
            mSeekBar.setMax((float) maxPayment);
        }
        mSeekBar.setTickCount(paymentSums.size());

        double progress = calculatorRes.getLoanAmount() != 0 ? calculatorRes.getLoanAmount()
                : plan.getDefaultPaymentSum();
        // Progress is the down payment: total minus the server loan sum, or minus the plan default
        // when the server sent 0; e.g. 200000 - 120000 = 80000.
        mSeekBar.setProgress((float) (loanAmount - progress));
    }

    /**
     * Kept between calls; in amount mode an empty paymentSums leaves the previous range in place.
     */
    private double minPayment, maxPayment;

    @SuppressLint("SetTextI18n")
    private void setFixedCalculator(LoanCalculatorRes calculatorRes) {
        // Rates arrive as fractions and are shown as percents, e.g. 0.045 becomes 4.5 before
        // formatting and "%".
        float interestRates = (float) (calculatorRes.getAnnualInterest() * 100);
        mTvTotalInterests.setText(PriceFormatter.formatPrice(calculatorRes.getInterestAmount() + ""));
        mAnnualizedRates.setText(NumberFormatUtils.formatRate(interestRates) + "%");
        mTvEstimateMonthlySupplys.setText(PriceFormatter.formatPrice(calculatorRes.getPeriodAmount() + ""));
        mTvLoanAmmounts.setText(PriceFormatter.formatAmount(calculatorRes.getLoanAmount() + ""));

        //删除线的部分
        float deleInterestRates = (float) (calculatorRes.getDeletedAnnualInterest() * 100);
        // The struck-through old rate is shown only when it is non-zero and differs from the
        // current rate; the old total below follows the same rule.
        if (calculatorRes.getDeletedAnnualInterest() != 0 && calculatorRes.getDeletedAnnualInterest() != calculatorRes.getAnnualInterest()) {
            mTvDeleAnnual.setVisibility(View.VISIBLE);
        } else {
            mTvDeleAnnual.setVisibility(GONE);

        }
        if (calculatorRes.getDeletedInterestAmount() != 0 && calculatorRes.getDeletedInterestAmount() != calculatorRes.getInterestAmount()) {
            mTvDeleTotal.setVisibility(View.VISIBLE);
        } else {
            mTvDeleTotal.setVisibility(View.GONE);
        }
        mTvDeleAnnual.setText(NumberFormatUtils.formatRate(deleInterestRates) + "%");
        mTvDeleAnnual.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        mTvDeleTotal.setText(PriceFormatter.formatPrice(calculatorRes.getDeletedInterestAmount() + ""));
        mTvDeleTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线


        //首付款不同的情况下 金额格式化不一样
        if (plan.getType().equals("RATE")) {
            // In ratio mode the server's down payment sum is shown; in amount mode it is total
            // minus the plan default sum.
            mTvEstimatePayments.setText(PriceFormatter.formatAmount(calculatorRes.getDownPaymentAmount() + ""));
        } else {
            double downPaymentSum = loanAmount - plan.getDefaultPaymentSum();
            mTvEstimatePayments.setText(PriceFormatter.formatPrice(downPaymentSum + ""));
        }

        if (plan.getType().equals("RATE")) {
            // Ratio plans cut the percent to a whole number, e.g. 0.3 gives "30%"; other plans
            // keep one decimal, e.g. 0.355 gives "35.5%".
            mTvEstimatePaymentPercen.setText((int) (calculatorRes.getPercentage() * 100) + "%");
            mTvEstimatePaymentPercen2.setText((int) (calculatorRes.getPercentage() * 100) + "%");
        } else {
            mTvEstimatePaymentPercen.setText(NumberFormatUtils.formatDecimal((float) (calculatorRes.getPercentage() * 100), 1) + "%");
            mTvEstimatePaymentPercen2.setText(NumberFormatUtils.formatDecimal((float) (calculatorRes.getPercentage() * 100), 1) + "%");
        }


    }

    /**
     * 百分比作为选择
     */
    @SuppressLint("SetTextI18n")
    private void updatePercentSeekBar(LoanCalculatorRes calculatorRes) {
        // Ratio mode: hides the rate row, shows the payment row, the line and both ratio labels.
        mRlEsPaymentRate.setVisibility(GONE);
        mRlEstimatePayment.setVisibility(VISIBLE);
        mVlineEstimeatePayment.setVisibility(VISIBLE);
        mTvEstimatePayment2.setVisibility(VISIBLE);
        mTvEstimatePaymentPercen.setVisibility(VISIBLE);

        mTvEstimatePayment.setText(getResources().getText(R.string.estimate_payment_));
        mTvEstimatePayment2.setText(getResources().getText(R.string.estimate_payment_ratio));
        mTvEstimatePayments.setText(PriceFormatter.formatAmount(calculatorRes.getDownPaymentAmount() + ""));

        //改变起始值 做seekbar 的起始值

        minPayment = paymentSums.get(0) * 100;
        // Ratios become whole-number bar values, e.g. sums [0.2, 0.3, 0.5] give a range of 20 to
        // 50 labelled "20%" and "50%". The list is read without an empty check, so it needs at
        // least one entry.
        maxPayment = paymentSums.get(paymentSums.size() - 1) * 100;
        mTvPaymentMin.setText((int) minPayment + "%");
        mTvPaymentMax.setText((int) maxPayment + "%");
        //处理seekbar bug
        if (minPayment > mSeekBar.getMax()) {
            mSeekBar.setMax((float) maxPayment);
            mSeekBar.setMin((float) minPayment);
        } else {
            mSeekBar.setMin((float) minPayment);
            mSeekBar.setMax((float) maxPayment);
        }
        mSeekBar.setTickCount(paymentSums.size());

        double progress = calculatorRes.getPercentage() != 0 ? calculatorRes.getPercentage()
                : plan.getDefaultPaymentSum();
        // The server ratio, or the plan default when it is 0, scaled to the bar's units, e.g. 0.3
        // becomes 30.
        progress = progress * 100;
        mSeekBar.setProgress((float) progress);
    }

    /**
     * One shared instance, so setTabData can remove exactly the listener it added before.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedListener();

    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        /**
         * A plan switch by the user turns off restoring the saved down payment for the next
         * initPeriodSelection.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 切换方案后不回显用户首付
            useDownPayment = false;
            if (tab.getCustomView() != null) {
                TextView tabTile = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tabTile.setTextColor(getResources().getColor(R.color.order_green));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                TextView tabTile = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tabTile.setTextColor(getResources().getColor(R.color.black_2f));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // 重复选中不处理
        }
    }

    /**
     * Builds one tab per plan with a custom title view, green for the plan marked default and
     * black_2f for the others.
     */
    public void setTabData(LoanChannelRes calculatorRes) {
        //防止 重复回调问题
        mTabLayout.removeAllTabs();
        // Removed while tabs are added, since TabLayout selects the first tab added to an empty
        // layout and the listener would clear useDownPayment; re-added afterwards once, so
        // repeated calls never stack listeners.
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        List<LoanChannelRes.PlanBean> tabRes = calculatorRes.getPlans();
        if (!CollectionUtils.isListEmpty(tabRes)) {
            for (int i = 0; i < tabRes.size(); i++) {
                LoanChannelRes.PlanBean bean = tabRes.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setCustomView(R.layout.layout_tab_fina);
                if (tab.getCustomView() != null) {
                    TextView tabTile = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    if (bean.isDefaultSelected()) {
                        tabTile.setTextColor(getResources().getColor(R.color.order_green));
                    } else {
                        tabTile.setTextColor(getResources().getColor(R.color.black_2f));
                    }
                    tabTile.setText(bean.getName());
                }

                mTabLayout.addTab(tab);
            }
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }


    /**
     * Leaves selectedPayment alone when the period offers it, otherwise resets it to the period's
     * first choice; the list must not be empty.
     */
    private void selectPaymentSum(LoanChannelRes.PeriodsBean periodInfoBean) {
        List<Double> sums = periodInfoBean.getPaymentSums();

        //确定默认选择值
        if (!sums.contains(selectedPayment)) {
            //变成默认值
            selectedPayment = sums.get(0);
        }
    }


    /**
     * Turns the position where the user lets go of the bar into one entry of paymentSums and
     * reports it.
     */
    private OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        private int thumbPosition;


        @Override
        public void onSeeking(SeekParams seekParams) {
            Logger2.log("seekbar=" + seekParams.progress);
            Logger2.log("seekbar thumbPosition=" + seekParams.thumbPosition);
            // Remembered here because onStopTrackingTouch does not receive the tick index.
            thumbPosition = seekParams.thumbPosition;
        }

        @Override
        public void onStartTrackingTouch(TickSeekBar seekBar) {
            Logger2.log("seekbar= onStartTrackingTouch=" + seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(TickSeekBar seekBar) {
            Logger2.log("seekbar= onStopTrackingTouch=" + seekBar.getProgress());
            Double select;//可能是 百分比的值 可能是金额的值 要统一化
            // Nothing to choose from, or a progress of 0, ends the gesture without a callback.
            if (CollectionUtils.isListEmpty(paymentSums) || seekBar.getProgress() == 0) {
                return;// 处理再进行点击的热区的事件消费
            }
            // Clamped so the index below stays inside the list.
            if (thumbPosition >= paymentSums.size()) {
                thumbPosition = paymentSums.size() - 1;
            }
            // With two or fewer choices the value is recovered from progress instead of the tick
            // index, and used only if it matches a choice exactly; any other value falls back to
            // the last choice.
            if (paymentSums.size() <= 2) {
                double progress;
                //这里对类型进行转换
                if (plan.getType().equals("RATE")) {
                    //100, 95到 1.05，0.95
                    progress = seekBar.getProgress() / 100.00;
                } else {
                    // Turns the down payment back into a loan sum, e.g. total 200000 with progress
                    // 80000 gives 120000.
                    progress = loanAmount - seekBar.getProgress();
                }
                if (paymentSums.contains(progress)) {
                    select = progress;
                } else {
                    select = paymentSums.get(paymentSums.size() - 1);//默认给最后一个
                }
            } else {
                // With three or more choices the tick index maps one to one onto paymentSums.
                select = paymentSums.get(thumbPosition);
            }


            if (select == null) {
                return;
            }
            // The choice is stored only when a callback is set, and reported only when both it and
            // period are non-zero.
            if (callBack != null) {
                selectedPayment = select;
                if (selectedPayment != 0.0 && period != 0) {
                    callBack.onCalculate(selectedPayment, period, plan.getType());
                }
            }
        }
    };

    /**
     * Swaps in a new plan but keeps the current period: texts, paymentSums, selectedPayment and
     * the bar are redone, while the period buttons are not rebuilt.
     */
    public void refreshPlan(LoanCalculatorRes calculatorRes, LoanChannelRes.PlanBean buyCarPlanRes) {
        this.plan = buyCarPlanRes;
        setFixedCalculator(calculatorRes);
        updatePaymentSums(plan);
        // selectedPayment comes from the server result, the ratio for "RATE" plans or the loan sum
        // otherwise, with the plan default when that value is 0.
        if (plan.getType().equals("RATE")) {
            if (calculatorRes.getPercentage() != 0) {
                selectedPayment = calculatorRes.getPercentage();
            } else {
                selectedPayment = plan.getDefaultPaymentSum();
            }
        } else {
            if (calculatorRes.getLoanAmount() != 0) {
                selectedPayment = calculatorRes.getLoanAmount();
            } else {
                selectedPayment = plan.getDefaultPaymentSum();
            }
        }
        if (plan.getType().equals("RATE")) {
            updatePercentSeekBar(calculatorRes);
        } else {
            updateAmountSeekBar(calculatorRes);
        }
    }

    /**
     * The plan is always replaced, but the rest only runs when the channel name changed; it then
     * redoes period, choices, texts, selection and bar like refreshPlan, and also rebuilds the
     * buttons.
     */
    public void updatePlan(LoanCalculatorRes calculatorRes, LoanChannelRes.PlanBean buyCarPlanRes) {
        this.plan = buyCarPlanRes;
        if (!channelName.equals(calculatorRes.getChannelName())) {
            this.channelName = calculatorRes.getChannelName();
            updatePeriod(calculatorRes);
            updatePaymentSums(plan);
            setFixedCalculator(calculatorRes);
            if (plan.getType().equals("RATE")) {
                if (calculatorRes.getPercentage() != 0) {
                    selectedPayment = calculatorRes.getPercentage();
                } else {
                    selectedPayment = plan.getDefaultPaymentSum();
                }
            } else {
                if (calculatorRes.getLoanAmount() != 0) {
                    selectedPayment = calculatorRes.getLoanAmount();
                } else {
                    selectedPayment = plan.getDefaultPaymentSum();
                }
            }
            if (plan.getType().equals("RATE")) {
                updatePercentSeekBar(calculatorRes);
            } else {
                updateAmountSeekBar(calculatorRes);
            }
            // No widget bean and not the first fill, so the button matching period is checked.
            buildPeriodButtons(null, false);

        }

    }

    /**
     * 设置总金额
     */
    public void setAmmount(double ammount) {
        // The total that amount-mode math subtracts loan sums from; call it before
        // setCalculatorData, refreshPlan or updatePlan for correct amounts.
        loanAmount = ammount;
    }


    public void showTabLayout() {
        mTabLayout.setVisibility(VISIBLE);
    }

    public void hideTabLayout() {
        mTabLayout.setVisibility(GONE);
    }

    /**
     * An empty footer leaves the tips view as it was; otherwise the footer is shown as HTML.
     */
    public void setTips(LoanChannelRes planWidgetRes) {
        if (TextUtils.isEmpty(planWidgetRes.getFooter())) {
            return;
        }
        // 尾部的信息
        String content = planWidgetRes.getFooter();
        // 解析数据
        mTvTips.setHtml(content);
    }

    /**
     * Replaces any earlier callback; passing null turns notifications off.
     */
    public void setICalculaorCallBack(ICalculatorCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMBackgroundColor(int color) {
        // color is a resource id, resolved through the context stored by init.
        mRootView.setBackgroundColor(ResourceUtils.getColor(context, color));
    }

}

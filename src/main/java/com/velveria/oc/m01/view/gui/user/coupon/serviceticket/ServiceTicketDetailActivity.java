/*
 * Shows one service ticket's details, looked up by a ticket id and/or sale order id taken from the
 * intent extras. initEventAndData reads the extras, sets up the toolbar and retry handler, then
 * calls initData, which either starts the request or shows an offline error. loadTicketDetail runs
 * the request on the IO scheduler and hands the result to TicketDetailObserver on the main thread.
 * The observer either shows an error state or passes the ticket to bindTicket, which fills the
 * views. The copy buttons copy whatever text the card views currently show.
 */
package com.velveria.oc.m01.view.gui.user.coupon.serviceticket;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.mall.entity.responsebody.ServiceTicketReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.user.coupon.CopyHelper;
import com.velveria.oc.m01.view.gui.user.coupon.DateFormatUtils;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.android.view.AmToolBar;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务礼品卡-详细页面
 */
public class ServiceTicketDetailActivity extends SimpleActivity{

    public static final String TAG = "ServiceTicketDetailActivity";

    /**
     * Read from the "parameter1" extra and sent as "id" only when non-empty.
     */
    private String ticketId;

    /**
     * Read from the "parameter2" extra and sent as "saleOrderId" only when non-empty.
     */
    private String saleOrderId;

    @BindView(R.id.load_view)
    LoadingView mLoadingView;

    @BindView(R.id.toolbar)
    AmToolBar mToolBar;

    @BindView(R.id.tv_name)
    TextView mTVName;

    @BindView(R.id.tv_date)
    TextView mTVDate;

    @BindView(R.id.tv_date_label)
    TextView mTVDateLabel;

    @BindView(R.id.iv_service)
    ImageView mIVService;

    @BindView(R.id.tv_use_rule)
    TextView mTVUseRule;

    @BindView(R.id.ll_card_num)
    LinearLayout mLLCardNum;

    @BindView(R.id.ll_card_password)
    LinearLayout mLLCardPassword;

    @BindView(R.id.tv_card_num_tag)
    TextView mTVCardNumTag;

    @BindView(R.id.tv_card_num)
    TextView mTVCardNum;

    @BindView(R.id.tv_card_password_tag)
    TextView mTVCardPasswordTag;

    @BindView(R.id.tv_password)
    TextView mTVPassword;

    /**
     * Created at the end of initEventAndData and used only by onClick.
     */
    private CopyHelper copyHelper;

    /**
     * Runs on the main thread from onNext and hides the loading view before filling anything in.
     */
    private void bindTicket(ServiceTicketReq.ServiceTicketBean ticketBean) {
        mLoadingView.hideLoading();
        mTVName.setText(ticketBean.getName());
        // The date range appears only when both ends are present, as "start-end" after formatting.
        // Otherwise the label is INVISIBLE, so it keeps its space, and the date text is cleared.
        if(!TextUtils.isEmpty(ticketBean.getStartedAt()) && !TextUtils.isEmpty(ticketBean.getExpiredAt())){
            mTVDateLabel.setVisibility(View.VISIBLE);
            mTVDate.setText(DateFormatUtils.format(ticketBean.getStartedAt()) + "-" + DateFormatUtils.format(ticketBean.getExpiredAt()));
        }else {
            mTVDateLabel.setVisibility(View.INVISIBLE);
            mTVDate.setText("");
        }
        ImageLoader.getInstance().load(mContext, ticketBean.getImage(), mIVService);
        mTVUseRule.setText(ticketBean.getUseRule());

        // With both key and number, both rows show with their own tags. With only a key, the
        // number row is reused under the card password label. With no key, neither row is touched
        // here.
        if(!TextUtils.isEmpty(ticketBean.getCardKey()) && !TextUtils.isEmpty(ticketBean.getCardNumber())){
            mLLCardNum.setVisibility(View.VISIBLE);
            mLLCardPassword.setVisibility(View.VISIBLE);

            mTVCardNum.setText(ticketBean.getCardNumber());
            mTVPassword.setText(ticketBean.getCardKey());
            mTVCardNumTag.setText(M01Application.getInstance().getString(R.string.service_ticket_detail_tips));
            mTVCardPasswordTag.setText(M01Application.getInstance().getString(R.string.service_ticket_detail_tips_six));

        }else if(!TextUtils.isEmpty(ticketBean.getCardKey())){
            // 只有卡密时，卡号一栏显示卡密
            mLLCardNum.setVisibility(View.VISIBLE);
            mTVCardNumTag.setText(R.string.card_password);
            mTVCardNum.setText(ticketBean.getCardKey());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_ticket_detail;
    }

    /**
     * Shared by first load and the retry button, so each retry re-checks connectivity first.
     */
    public void initData() {
        if (NetworkUtils2.isConnected(this)) {
            mLoadingView.showLoading();
            loadTicketDetail(ticketId, saleOrderId);
        }else{
            mLoadingView.showError(0);
        }
    }

    @Override
    public void initEventAndData() {
        ticketId = getIntent().getStringExtra("parameter1");
        saleOrderId = getIntent().getStringExtra("parameter2");
        // Closes only when both ids are missing; either one alone is enough, because
        // loadTicketDetail sends whichever is present.
        if(TextUtils.isEmpty(ticketId) && TextUtils.isEmpty(saleOrderId)){
            Logger2.w(TAG, "id不能为空");
            finish();
            return;
        }
        mToolBar.setTitle(R.string.service_ticket_detail);
        mToolBar.setNavOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        // Retry goes back through initData rather than loadTicketDetail, so an offline retry shows
        // the error again without making a request.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        copyHelper = new CopyHelper(this);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    private void loadTicketDetail(String ticketId, String saleOrderId) {
        // Holds only non-empty parameters. For example, ticketId "a" with an empty saleOrderId
        // yields just {id=a}.
        Map<String, String> map = new HashMap<>(16);
        if (!TextUtils.isEmpty(ticketId)) {
            map.put("id", ticketId);
        }
        if (!TextUtils.isEmpty(saleOrderId)) {
            map.put("saleOrderId", saleOrderId);
        }
        // The network call runs on the IO scheduler. Delivery is switched to the Android main
        // thread because the observer updates views.
        ModelManager.getInstance().api().getServiceTicket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketDetailObserver());
    }

    class TicketDetailObserver implements Observer<ServiceTicketReq> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable error) {
            // Any failure shows the exception state, from which the retry listener can reload.
            mLoadingView.showError(LoadingView.ERROR_TYPE_EXCEPTION);
        }

        @Override
        public void onNext(ServiceTicketReq ticketReq) {
            // A null body or a body without a ticket shows the empty state instead of binding.
            if (ticketReq == null || ticketReq.getServiceTicket() == null) {
                mLoadingView.showError(LoadingView.ERROR_TYPE_EMPTY);
                return;
            }
            bindTicket(ticketReq.getServiceTicket());
        }
    }

    @OnClick({R.id.tv_copy_card_num, R.id.tv_copy_password})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.tv_copy_card_num){
            copyHelper.copy(mTVCardNum.getText().toString());
        }else if(id == R.id.tv_copy_password){
            copyHelper.copy(mTVPassword.getText().toString());
        }
    }

}

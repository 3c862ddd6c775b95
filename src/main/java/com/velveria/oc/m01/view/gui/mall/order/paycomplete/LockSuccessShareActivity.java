/*
 * Shows the success page after a car order is locked: it reads an order id from the launching
 * intent, asks the presenter for the order, and fills in the user's nickname, a tip, the estimated
 * delivery and the first product's group image. The image is downloaded through Glide on an IO
 * thread and then handed to a scale image view on the main thread. Tapping share disables the
 * button until the presenter answers with either showShareDialog or onShareFailed, and each of
 * these turns it back on. Activity results are passed to the share dialog's handler once a dialog
 * exists.
 */
package com.velveria.oc.m01.view.gui.mall.order.paycomplete;

import app.booking.BookingUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import order.OrderCancelHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.bumptech.glide.Glide;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.mall.entity.responsebody.VehicleOrderInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.ImageRotationUtils;
import com.velveria.oc.m01.helper.ShareHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.map.widget.CenteredImageSpan;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.ShareDialog;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 支付完成分享页
 */
@TrackerPageVariable(pageId = "Page_Lock_CarOrder_Success")
@Route(path = "/mall/order_lock_success_activity")
public class LockSuccessShareActivity extends BaseActivity<PayCompletePresenter> implements PayCompleteContract.PayCompleteView {
    /**
     * Intent extra key; if the extra is missing, initEventAndData returns early, so mOrderId,
     * mIvContent and mOrderFinishHelper stay null.
     */
    public static final String ORDER_ID = "orderId";
    private static final String EMPTY_STRING = "";

    private String mOrderId;
    private OrderCancelHelper mOrderFinishHelper;
    private Activity mActivity;
    /**
     * Stays null until the first share URL arrives, which is why onActivityResult and
     * onShareFailed check it before use.
     */
    ShareDialog mShareDialog;

    /**
     * Not bound by ButterKnife; it is looked up by hand in initEventAndData after the order id
     * check.
     */
    SubsamplingScaleImageView mIvContent;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    @BindView(R.id.loading_view)
    LoadingView mLoading;

    @BindView(R.id.container)
    FrameLayout mContainer;

    @Override
    public int getLayout() {
        return R.layout.activity_book_success_share;
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        // Blocks repeat share requests while one is pending; showShareDialog or onShareFailed
        // makes it clickable again.
        mTvShare.setClickable(false);
        presenter.getShareUrl(mOrderId);
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        mActivity = LockSuccessShareActivity.this;
        // Hidden before the intent check, so an early return leaves no spinner on screen.
        mLoading.hide();
        if (getIntent() == null || getIntent().getStringExtra(ORDER_ID) == null) {
            return;
        }
        mOrderFinishHelper = new OrderCancelHelper();
        mIvContent = (SubsamplingScaleImageView) findViewById(R.id.iv_a);
        mIvContent.setZoomEnabled(false);
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        // An empty id skips the request but still sets the tracker variable; a null id has already
        // returned above.
        if (!EMPTY_STRING.equals(mOrderId)) {
            presenter.getOrderDetail(mOrderId);
        }

        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Lock_CarOrder_Success");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, as long as a dialog with a handler
        // exists.
        if (mShareDialog != null && mShareDialog.getShareHandler() != null)
            mShareDialog.getShareHandler().handleResultIntent(data, this);
    }

    @OnClick(R.id.call_kefu)
    public void onCallKefu() {
        if (AccountUtils.isLogin()) {
            // Only logged-in users reach the service portal; otherwise the tap does nothing. The
            // current order id is passed with fixed item values.
            BookingUtils.openServicePortalFrom(this, new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("13", null, mOrderId)));
        }
    }

    @SuppressLint("CheckResult")
    private void loadGroupImage(SubsamplingScaleImageView view, String url) {
        view.setPanEnabled(false);
        // Glide's submit().get() blocks, so the emitter runs on the IO scheduler and the file is
        // delivered on the main thread; exceptions thrown inside create reach logError.
        Observable.<File>create(emitter -> downloadImageFile(url, emitter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> showImageFile(view, file), throwable -> logError(throwable));
    }

    private static void downloadImageFile(String fileUrl, ObservableEmitter<File> emitter) throws Exception {
        // Emits exactly one downloaded file, then completes.
        emitter.onNext(Glide.with(M01Application.getContext()).download(fileUrl).submit().get());
        emitter.onComplete();
    }

    private static void logError(Throwable throwable) throws Exception {
        // Load failures are ignored.
    }

    private static void showImageFile(SubsamplingScaleImageView view, File file) throws Exception {
        if (view != null) {
            // Clears any image already held by the view before the new one is set.
            view.recycle();
            view.setMinimumScaleType(3);
            view.setMaxScale(5f);
            // The helper's result is used as the initial scale of the ImageViewState, centred at
            // (0, 0) with orientation 0.
            float degrees = ImageRotationUtils.getScale(file.getAbsolutePath(), DensityUtils2.dp2px(20));
            view.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(degrees, new PointF(0, 0), 0));
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PayCompletePresenter createPresenter() {
        return new PayCompletePresenter();
    }

    @Override
    public void onOrderLoaded(OrderV2Bean res) {
        mLoading.hide();

        // An empty nickname leaves the layout's default text in place.
        String name = ModelManager.getInstance().getUser().getNickname();
        if (!TextUtils.isEmpty(name))
            mTvName.setText(name);

        // With no products, the image, tip and delivery message are all left unset; only the first
        // product is used.
        if (CollectionUtils.isListEmpty(res.getProducts()))
            return;

        ProductBean product = res.getProducts().get(0);
        String url = product.getGroupImage();
        if (!TextUtils.isEmpty(url))
            loadGroupImage(mIvContent, url);

        mTvTip.setText(getResources().getString(R.string.lock_order_success_tip));

        // The estimate string is shown exactly as the order returns it.
        if (res.getDelivery() != null)
            mTvMsg.setText(res.getDelivery().getEstimateDeliveringAt());
    }

    @Override
    public void onOrderError(RestApiBaseResponseV2<OrderV2Bean> response) {
        String error;

        // Uses the first server error message when there is one, and the generic retry text
        // otherwise.
        if (response.getErrors() == null || response.getErrors().size() <= 0) {
            error = getResources().getString(R.string.base_loading_error_view_server_retry);
        } else {
            error = response.getErrors().get(0).getMessage();
        }

        mLoading.showError(0, error);
    }

    @Override
    public void showShareDialog(String url) {
        mLoading.hide();

        View container = findViewById(R.id.container);
        ShareDialog.ShareDialogParams params = new ShareDialog.ShareDialogParams();
        params.setUrl(url);
        mShareDialog = new ShareDialog();
        mShareDialog.setParams(params);
        // 设置弹框Tab显示
        mShareDialog.setShowTab(true);
        // The class name is used as the fragment tag.
        mShareDialog.show(getSupportFragmentManager(), "LockSuccessShareActivity");

        // Re-enables the share button that onClick disabled.
        mTvShare.setClickable(true);
        mShareDialog.hideLoading();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onShareFailed(RestApiBaseResponseV2<String> response) {
        // A failure can arrive before any dialog has been created, hence the null check below.
        ToastUtils.show(getResources().getString(R.string.server_error_tip));
        mTvShare.setClickable(true);
        if (mShareDialog != null)
            mShareDialog.hideLoading();
    }

    @Override
    public void onComplete() {
        // Called when a share succeeds; it notifies ShareHelper and shows a confirmation toast.
        ShareHelper.getInstance().notifyShareSuccess();
        ToastUtils.show("分享成功");
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.finish)
    public void onFinish() {
        // When set up, the helper runs before the activity closes.
        if (mOrderFinishHelper != null)
            mOrderFinishHelper.navigateToOrder(mOrderId);
        // Runs whether or not the helper was created; the helper is null when the intent had no
        // order id.
        finish();
    }

    /**
     * Joins the option values with " | " and covers each pipe with a divider drawable. For the
     * values A and B, sb becomes "A | B", dividerPoint[0] = 3 (the length after "A | " minus one),
     * and the span covers index 2, the pipe. The options list must be non-empty: size - 1 sets the
     * array length, and an empty list makes it negative, which throws.
     */
    private SpannableString buildOptionsText(VehicleOrderInfoRes.ProductsBean detailBean) {
        StringBuilder sb = new StringBuilder();
        int size = detailBean.getOptions().size();
        int[] dividerPoint = new int[size - 1];
        for (int i = 0; i < size; i++) {
            sb.append(detailBean.getOptions().get(i).getValue());
            if (i == size - 1)
                break;
            sb.append(" | ");
            dividerPoint[i] = sb.length() - 1;
        }

        SpannableString ss = new SpannableString(sb);
        for (int i = 0; i < dividerPoint.length; i++) {
            Drawable drawable = getResources().getDrawable(R.drawable.divider_car_options_desk, null);
            // An ImageSpan draws nothing useful unless its drawable has bounds, so they are set to
            // the drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 4);
            ss.setSpan(imageSpan, dividerPoint[i] - 1, dividerPoint[i], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}

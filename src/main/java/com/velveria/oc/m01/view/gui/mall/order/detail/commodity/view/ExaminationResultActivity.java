/*
 * Loads one order's detail off the main thread when the screen starts, then fills a title line and
 * a result text from it on the main thread. The order id comes from the launching intent's extra.
 * On success the payload goes to showResult; on failure the response message is written into the
 * result view.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.text.TextUtils;
import android.widget.TextView;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.ChildrenNodeBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.SimpleActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看结果：the result of an order's survey or service (the steps of its performance, each with its state),
 * for the order named by KEY_ORDER_ID. The order's status line heads the steps; a failed load shows the
 * backend's message.
 */
public class ExaminationResultActivity extends SimpleActivity {
    public static final String KEY_ORDER_ID = "order_id";

    private TextView mTvTitle;
    private TextView mTvResult;

    @Override
    public int getLayout() {
        return R.layout.activity_examination_result;
    }

    @Override
    public void initEventAndData() {
        mTvTitle = findViewById(R.id.tv_result_title);
        mTvResult = findViewById(R.id.tv_result_content);
        // The request runs on the io scheduler and delivers on the main thread, because both
        // callbacks touch views. If the extra is absent, getStringExtra yields null and that null
        // is passed along with the fixed string order,performance.
        ModelManager.getInstance().getMallApi().getOrderDetail(getIntent().getStringExtra(KEY_ORDER_ID), "order,performance")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OrderV2Bean>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        showResult(response.getData());
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OrderV2Bean> response) {
                        mTvResult.setText(response.getMsg());
                    }
                });
    }

    /**
     * Builds one line per performance node: the node's name, plus two spaces and its state text
     * when that text is non-empty. Nodes A (state done) and B (no state) give "A  done", a
     * newline, then "B". With no performance or no nodes the result view is set to an empty text.
     */
    private void showResult(OrderV2Bean order) {
        mTvTitle.setText(order.getOrder() != null ? order.getOrder().getStatusName() : "");
        StringBuilder steps = new StringBuilder();
        if (order.getPerformance() != null && !CollectionUtils.isListEmpty(order.getPerformance().getChildrenNode())) {
            for (ChildrenNodeBean node : order.getPerformance().getChildrenNode()) {
                if (steps.length() > 0) {
                    steps.append('\n');
                }
                steps.append(node.getName());
                if (!TextUtils.isEmpty(node.getStateShow())) {
                    steps.append("  ").append(node.getStateShow());
                }
            }
        }
        mTvResult.setText(steps);
    }
}

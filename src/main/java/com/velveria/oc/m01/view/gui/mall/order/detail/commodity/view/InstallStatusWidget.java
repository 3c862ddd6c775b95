/*
 * Fills a status block from an order in one setData pass: the status and memos as text, one
 * inflated row per performance node, then three tappable rows. Each of the three rows is shown
 * only if a phone, an install url or a contract exists. Taps do not act directly; each row's
 * listener calls the host's InstallStatusCallBack. That callback is read at tap time, so
 * setInstallStatusCallBack may be called before or after setData.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.ChildrenNodeBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PointerBean;
import com.velveria.mall.entity.responsebody.PointerButtonListBean;
import com.velveria.oc.m01.R;

/**
 * 功能描述: 订单详情 安装进度：the status of a charging pile's survey or install (the order's status name, its
 * memos and the steps of its performance), with the counselor's phone, the install page (the first
 * performance button with a url) and the contract. Each row shows only when the order has what it opens,
 * and a tap goes to the host's callback.
 */
public class InstallStatusWidget extends FrameLayout {
    private final TextView mTvStatus;
    private final TextView mTvMemo;
    private final LinearLayout mLlSteps;
    private final TextView mTvPhone;
    private final TextView mTvInstallLink;
    private final TextView mTvContract;
    /**
     * Null until the host sets it; bindRow's listeners check it on every tap and do nothing while
     * it is null.
     */
    private InstallStatusCallBack callBack;

    public InstallStatusWidget(Context context) {
        this(context, null);
    }

    public InstallStatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_install_status, this, true);
        mTvStatus = findViewById(R.id.tv_install_status);
        mTvMemo = findViewById(R.id.tv_install_memo);
        mLlSteps = findViewById(R.id.ll_install_steps);
        mTvPhone = findViewById(R.id.tv_install_phone);
        mTvInstallLink = findViewById(R.id.tv_install_link);
        mTvContract = findViewById(R.id.tv_install_contract);
    }

    public void setInstallStatusCallBack(InstallStatusCallBack callBack) {
        this.callBack = callBack;
    }

    public void setData(OrderV2Bean order) {
        mTvStatus.setText(order.getOrder() != null ? order.getOrder().getStatusName() : "");
        // Memos are joined one per line; an empty or missing list leaves the memo text empty.
        mTvMemo.setText(CollectionUtils.isListEmpty(order.getMemos()) ? "" : TextUtils.join("\n", order.getMemos()));

        // Old step rows are removed first, so calling setData again replaces the steps instead of
        // appending to them.
        mLlSteps.removeAllViews();
        String installUrl = null;
        PointerBean performance = order.getPerformance();
        if (performance != null) {
            if (!CollectionUtils.isListEmpty(performance.getChildrenNode())) {
                for (ChildrenNodeBean node : performance.getChildrenNode()) {
                    TextView step = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.item_order_product_row, mLlSteps, false);
                    step.setText(TextUtils.isEmpty(node.getStateShow()) ? node.getName() : node.getName() + "  " + node.getStateShow());
                    mLlSteps.addView(step);
                }
            }
            if (!CollectionUtils.isListEmpty(performance.getButtonList())) {
                for (PointerButtonListBean button : performance.getButtonList()) {
                    // Only the first button with a non-empty url is used. Its show text becomes
                    // the link row's label, and the loop stops there.
                    if (!TextUtils.isEmpty(button.getUrl())) {
                        installUrl = button.getUrl();
                        mTvInstallLink.setText(button.getShow());
                        break;
                    }
                }
            }
        }

        String phone = order.getCounselor() != null ? order.getCounselor().getMobile() : null;
        bindRow(mTvPhone, phone, () -> callBack.onPhoneClick(phone));
        // installUrl is reassigned above, so the lambda cannot capture it; this effectively final
        // copy is what the click hands over.
        String url = installUrl;
        bindRow(mTvInstallLink, url, () -> callBack.onInstallLinkClick(url));
        String contract = CollectionUtils.isListEmpty(order.getContracts()) ? null : order.getContracts().get(0).getFileUrl();
        // The contract row's visibility depends on the fixed string, which is non-empty whenever
        // the contract list has an entry. A tap passes the first contract's file url, which may
        // itself be empty.
        bindRow(mTvContract, CollectionUtils.isListEmpty(order.getContracts()) ? null : "contract", () -> callBack.onContractClick(contract));
    }

    /**
     * Hides the row and removes its listener when value is null or empty. Otherwise it shows the
     * row and wires a tap that runs onClick only if a callback is set.
     */
    private void bindRow(View row, String value, Runnable onClick) {
        if (TextUtils.isEmpty(value)) {
            row.setVisibility(GONE);
            row.setOnClickListener(null);
            return;
        }
        row.setVisibility(VISIBLE);
        row.setOnClickListener(v -> {
            if (callBack != null) {
                onClick.run();
            }
        });
    }

    public interface InstallStatusCallBack {
        void onPhoneClick(String phone);

        void onInstallLinkClick(String iframeUrl);

        void onContractClick(String url);
    }
}

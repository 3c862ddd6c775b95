/*
 * Bottom agreement row of the order page: it shows a contract title with a check icon and records
 * whether the user has ticked it. setContent sets the text and installs two listeners. Tapping the
 * text opens a ContractDialog for the contract type, and tapping the root toggles the checked
 * flag, swaps the icon and notifies the OnCheckChangedListener. Both clicks are reported to
 * FedDataAutoTrackHelper first. setCheck changes only the flag, never the icon, so the two can
 * disagree.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class OrderUserOrderBlueBottomWidget extends RelativeLayout {
    /**
     * The only type with special handling. Any other type wraps pdfUrl in a local asset page, and
     * tapping its text opens no dialog.
     */
    public static final int TYPE_CONTRACT = 0;

    @BindView(R.id.tv_contract_content)
    TextView mTvContractContent;

    @BindView(R.id.iv_tip_contract)
    ImageView mIvTipContract;

    @BindView(R.id.rl)
    RelativeLayout mRoot;

    /**
     * Holds the most recently opened dialog; each contract tap replaces it.
     */
    public ContractDialog contractDialog;

    private OnCheckChangedListener checkChangedListener;

    /**
     * Starts false; toggleCheck and setCheck are the only writers.
     */
    private boolean checked;

    public OrderUserOrderBlueBottomWidget(Context context) {
        super(context);

        initView(context);
    }

    public OrderUserOrderBlueBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public OrderUserOrderBlueBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_bottom_blue_order_info, this, true);
        ButterKnife.bind(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheck(boolean isCheck) {
        this.checked = isCheck;
    }

    /**
     * With type 0 and content "X", the text shows 《X》 and pdfUrl passes unchanged. With any other
     * type the text shows as given, and pdfUrl becomes the query string of the asset index.html.
     * Each call replaces both click listeners.
     */
    public void setContent(int type, String content, String pdfUrl) {
        if (type == TYPE_CONTRACT) {
            content = "《" + content + "》";
        }else {
            pdfUrl = "file:///android_asset/index.html?" + pdfUrl;
        }

        mTvContractContent.setText(content);

        mTvContractContent.setOnClickListener(new ContractTextClickListener(this, type, pdfUrl));
        mRoot.setOnClickListener(new ContractRootClickListener(this));
    }

    /**
     * 打开合同
     */
    private void openContractDialog(int type, String pdfUrl, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (type == TYPE_CONTRACT) {
            Tracker.getInstance().trackEvent("lxzz_51000002_Content_Click_Bookingagreement");
            contractDialog = new ContractDialog(getContext(), pdfUrl);
            contractDialog.showDialog();
        }
    }

    /**
     * Flips the flag and the icon together, then passes the new value to the listener if one is
     * set.
     */
    private void toggleCheck(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);

        if (checked) {
            checked = false;
            mIvTipContract.setImageResource(R.drawable.comm_icon_unselected);
        } else {
            checked = true;
            mIvTipContract.setImageResource(R.drawable.comm_icon_selected);
        }

        if (checkChangedListener != null) {
            checkChangedListener.onClick(checked);
        }
    }

    public void setOnClickItemClickListener(OnCheckChangedListener onClickItemClickListener) {
        this.checkChangedListener = onClickItemClickListener;
    }

    /**
     * Captures type and pdfUrl as they were at setContent time, so a later setContent call
     * installs a fresh listener rather than changing this one.
     */
    private static class ContractTextClickListener implements OnClickListener {
        private OrderUserOrderBlueBottomWidget view;
        private int type;
        private String pdfUrl;

        public ContractTextClickListener(OrderUserOrderBlueBottomWidget view, int type, String pdfUrl) {
            this.view = view;
            this.type = type;
            this.pdfUrl = pdfUrl;
        }

        @Override
        public void onClick(View v) {
            view.openContractDialog(type, pdfUrl, v);
        }
    }

    private static class ContractRootClickListener implements OnClickListener {
        private OrderUserOrderBlueBottomWidget view;

        public ContractRootClickListener(OrderUserOrderBlueBottomWidget view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            view.toggleCheck(v);
        }
    }

    public interface OnCheckChangedListener {
        void onClick(boolean isCheck);
    }
}

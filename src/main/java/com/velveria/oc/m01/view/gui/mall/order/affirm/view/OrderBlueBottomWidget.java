/*
 * Bottom bar showing one contract title beside a checkbox row. init inflates
 * item_bottom_blue_order_info and binds the three views. setContract then sets the title text, a
 * click on it that may open a ContractDialog, and a click on the root row that toggles checked and
 * the icon. Each toggle is reported to the CheckChangeListener given to
 * setOnClickItemClickListener, while setCheck changes the flag without touching the icon.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OrderBlueBottomWidget extends RelativeLayout {
    public static final int TYPE_AGREEMENT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7972)
    ImageView mIvTipContract;
    @BindView(9166)
    RelativeLayout mRoot;
    @BindView(9809)
    TextView mTvContractContent;
    /**
     * Flipped by toggleCheck, which also swaps the icon; setCheck changes only the flag.
     */
    private boolean checked;
    private CheckChangeListener listener;
    public ContractDialog popupWebView;

    public OrderBlueBottomWidget(Context context) {
        super(context);
        init(context);
    }

    public OrderBlueBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderBlueBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface CheckChangeListener {
        void onClick(boolean z);
    }

    public void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013298, new Class[]{Context.class}, Void.TYPE).isSupported) {
            LayoutInflater.from(context).inflate(R.layout.item_bottom_blue_order_info, this, true);
            ButterKnife.bind(this);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Records the click, then opens the dialog only for position 0, sending a tracker event before
     * showing it.
     */
    private void handleContractClick(int position, String contractContent, View rootView) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(rootView);
        if (!PatchProxy.proxy(new Object[]{new Integer(position), contractContent, rootView}, this, changeQuickRedirect, false, 164013301, new Class[]{Integer.TYPE, String.class, View.class}, Void.TYPE).isSupported && position == 0) {
            Tracker.getInstance().trackEvent("lxzz_51000002_Content_Click_Bookingagreement");
            this.popupWebView = new ContractDialog(getContext(), contractContent);
            this.popupWebView.show();
        }
    }

    /**
     * Flips checked and sets the matching icon, then reports the new value when a listener is set.
     */
    private void toggleCheck(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013300, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.checked) {
                this.checked = false;
                this.mIvTipContract.setImageResource(R.drawable.comm_icon_unselected);
            } else {
                this.checked = true;
                this.mIvTipContract.setImageResource(R.drawable.comm_icon_selected);
            }
            CheckChangeListener listener = this.listener;
            if (listener != null) {
                listener.onClick(this.checked);
            }
        }
    }

    public void setContract(int position, String contractTitle, String contractContent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), contractTitle, contractContent}, this, changeQuickRedirect, false, 164013299, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            if (position == 0) {
                contractTitle = "《" + contractTitle + "》";
            } else {
                contractContent = "file:///android_asset/index.html?" + contractContent;
            }
            // The lambda below needs an effectively final copy, since contractContent may be
            // reassigned above.
            final String contractUrl = contractContent;
            this.mTvContractContent.setText(contractTitle);
            this.mTvContractContent.setOnClickListener(v -> handleContractClick(position, contractUrl, v));
            // Both listeners are replaced on each call.
            this.mRoot.setOnClickListener(this::toggleCheck);
        }
    }

    public void setCheck(boolean check) {
        this.checked = check;
    }

    public void setOnClickItemClickListener(CheckChangeListener onClickItemClickListener) {
        this.listener = onClickItemClickListener;
    }
}

/*
 * Displays the header of a proposal detail: tag, title, browse and post counts, an optional
 * official reply, and a step-by-step process built from status changes. Every constructor inflates
 * the layout into this view and binds the fields through ButterKnife, so setData can be called any
 * time after construction. setData copies one ProposalDetailHeadInfoRes into those views. It also
 * turns the status records into ItemInfo points for ProposalProcessView, hiding that view when
 * there are none.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalDetailHeadInfoRes;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.prilania.android.util.android.DateUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import detail.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ProposalHeaderWidget extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7856)
    ViewGroup mLLProposalReplay;
    @BindView(8311)
    ProposalProcessView mPointProposalProcess;
    @BindView(8978)
    TextView mTvBrowseNum;
    @BindView(9384)
    TextView mTvPostNum;
    @BindView(9400)
    TextView mTvProposalTag;
    @BindView(9402)
    TextView mTvProposalTitle;
    @BindView(9337)
    TextView mTvReplyContent;
    @BindView(9338)
    TextView mTvReplyTime;

    public ProposalHeaderWidget(Context context) {
        super(context);
        initView();
    }

    public ProposalHeaderWidget(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ProposalHeaderWidget(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public ProposalHeaderWidget(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // View.inflate with this as root attaches the layout's views to this widget. Binding must
        // follow so the bound fields point to those views.
        View.inflate(getContext(), R.layout.circle_widget_proposal_header, this);
        ButterKnife.bind(this);
    }

    /**
     * Null input returns without touching the views, so the previous data stays on screen. Counts
     * are compacted by DisplayFormatUtils before being inserted into the localized format strings.
     */
    public void setData(ProposalDetailHeadInfoRes proposalDetailHeadInfoRes) {
        if (PatchProxy.proxy(new Object[]{proposalDetailHeadInfoRes}, this, changeQuickRedirect, false, 5000451, new Class[]{ProposalDetailHeadInfoRes.class}, Void.TYPE).isSupported || proposalDetailHeadInfoRes == null) {
            return;
        }
        String browseNumText = String.format(getContext().getString(R.string.search_result_topic_watch_num), DisplayFormatUtils.formatCompactNumber(proposalDetailHeadInfoRes.getBrowseNum()));
        String postNumText = String.format(getContext().getString(R.string.proposal_post_num), DisplayFormatUtils.formatCompactNumber(proposalDetailHeadInfoRes.getContentNum()));
        this.mTvBrowseNum.setText(browseNumText);
        this.mTvPostNum.setText(postNumText);
        this.mTvProposalTag.setText(proposalDetailHeadInfoRes.getTypeName());
        this.mTvProposalTitle.setText(proposalDetailHeadInfoRes.getName());
        // The reply block is hidden when the reply is null or empty. Its text and time are still
        // set, so they always hold whatever the latest data carried.
        this.mLLProposalReplay.setVisibility(TextUtils.isEmpty(proposalDetailHeadInfoRes.getReply()) ? View.GONE : View.VISIBLE);
        this.mTvReplyContent.setText(proposalDetailHeadInfoRes.getReply());
        this.mTvReplyTime.setText(proposalDetailHeadInfoRes.getReplyAt());
        List<ItemInfo> itemList = new ArrayList<>();
        if (proposalDetailHeadInfoRes.getStatusRecordVoList() != null) {
            for (ProposalDetailHeadInfoRes.StatusRecordVoListBean statusRecordVoListBean : proposalDetailHeadInfoRes.getStatusRecordVoList()) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setTitle(statusRecordVoListBean.getStatusName());
                // changeAt is a millisecond value, formatted by formatMillisOrForever with the
                // pattern yyyy-MM-dd. Example: records with changeAt 1000 and 0 give two points,
                // the first checked and the second not.
                itemInfo.setTime(DateUtil.formatMillisOrForever(statusRecordVoListBean.getChangeAt(), "yyyy-MM-dd"));
                // a step counts as reached once it has a change time
                itemInfo.setChecked(statusRecordVoListBean.getChangeAt() > 0);
                itemList.add(itemInfo);
            }
        }
        // Null or empty status records produce an empty list, which hides the process view.
        if (itemList.size() == 0) {
            this.mPointProposalProcess.setVisibility(View.GONE);
        } else {
            this.mPointProposalProcess.setVisibility(View.VISIBLE);
        }
        // The list is passed even when empty, so the process view always receives the latest data.
        this.mPointProposalProcess.setPointBeanList(itemList);
    }
}

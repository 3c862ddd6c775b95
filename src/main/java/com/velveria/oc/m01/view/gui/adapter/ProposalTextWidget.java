/*
 * Shows one proposal tip line that highlights the proposal text and opens the proposal detail when
 * tapped. Each constructor runs init, which inflates layout_proposal_text into this layout and
 * binds mTvProposalTip. setProposalText must then be called to fill the text and attach the click
 * handler, and each call replaces both.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.prilania.android.util.android.HighlightUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

public class ProposalTextWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_proposal_tip)
    TextView mTvProposalTip;

    public ProposalTextWidget(Context context) {
        super(context);
        init(context);
    }

    public ProposalTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProposalTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007423,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // attachToRoot is true, so the inflated views become children of this RelativeLayout. That
        // is why ButterKnife.bind(this) below can find tv_proposal_tip inside the widget itself.
        LayoutInflater.from(context).inflate(R.layout.layout_proposal_text, this, true);
        ButterKnife.bind(this);
    }

    /**
     * @param proposalContent 提议正文
     * @param proposalId      提议id
     */
    public void setProposalText(String proposalContent, String proposalId) {
        if (PatchProxy.proxy(new Object[]{proposalContent, proposalId}, this, changeQuickRedirect, false, 5007424,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // proposalContent is formatted into the proposal_tips1 string. newText wraps the content
        // in 【】 brackets: content abc gives 【abc】. The bracketed form, the template and the parsed
        // colour are passed to HighlightUtil.highlightFirstMatch, and its result becomes the text.
        String templateText = getResources().getString(R.string.proposal_tips1, proposalContent);
        String newText = "【" + proposalContent + "】";
        int color = Color.parseColor("#cc000000");
        mTvProposalTip.setText(HighlightUtil.highlightFirstMatch(getContext(), color, templateText, newText));
        mTvProposalTip.setOnClickListener(new TopicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isClickEnabled() {
                return true;
            }

            @Override
            public void onViewClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007422,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // proposalId is captured from this call. Without privacy consent, a tap only posts
                // an empty string tagged CHANGER_TOURIST on the default EventBus. Otherwise it
                // routes to the proposal detail page and passes proposalId as both parameter1 and
                // parameter2.
                if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
                    EventBus.getDefault().post("", "CHANGER_TOURIST");
                } else {
                    ARouter.getInstance()
                            .build("/circle/proposal/detail")
                            .withString("parameter1", proposalId)
                            .withString("parameter2", proposalId)
                            .navigation();
                }
            }
        });
    }
}

/*
 * Shows a list of proposals in a RecyclerView and opens a proposal's detail screen when its row is
 * tapped. setProposals and setProposalList both replace the whole list and redraw.
 * onCreateViewHolder inflates a row whose ViewHolder records the status label's default look.
 * onBindViewHolder fills the title, participant count, up to five avatars and a coloured status
 * label, and taps reach onProposalClick, which routes with the proposal id and the source string
 * from setDetailSource. Most methods first let PatchProxy handle the call and return early when it
 * reports support.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalListInfoRes;
import com.velveria.oc.m01.business.circle.constant.CircleProposalStatus;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.view.gui.location.widget.ImageOverlapView;
import com.velveria.oc.m01.view.widget.TagAndTitleWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProposalListAdapter extends RecyclerView.Adapter<ProposalListAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Null until a setter is called. getItemCount treats null as zero rows, so no row is bound
     * while it is null. The caller's list is kept by reference, not copied.
     */
    private List<ProposalListInfoRes.ResultsBean> proposals;
    /**
     * Read at click time, not at bind time, so calling setDetailSource later also changes what
     * rows already on screen send. It is null if never set.
     */
    private String detailSource;

    public ProposalListAdapter(Context context) {
        this.context = context;
    }

    public void setProposals(List<ProposalListInfoRes.ResultsBean> proposals) {
        if (PatchProxy.proxy(new Object[]{proposals}, this, changeQuickRedirect, false, 5000336, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.proposals = proposals;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000340, new Class[0], Integer.TYPE);
        // A supported patch result supplies the count. Otherwise a null list gives 0 and, for
        // example, a 3-element list gives 3.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.proposals != null ? this.proposals.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 5000339, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // RecyclerView binds only positions below getItemCount, so the list is non-null here and i
        // is in range.
        ProposalListInfoRes.ResultsBean resultsBean = this.proposals.get(i);
        viewHolder.mProposalTitle.setTagAndTitle(resultsBean.getTypeName(), resultsBean.getName());
        String formatCompactNumber = DisplayFormatUtils.formatCompactNumber(resultsBean.getParticipantsNum());
        viewHolder.mTvNumber.setText(this.context.getString(R.string.circle_proposal_number, formatCompactNumber));
        if (!CollectionUtils.isListEmpty(resultsBean.getAccountList())) {
            ArrayList arrayList = new ArrayList();
            // This replaces the bean's own list, so later binds of the same bean see the shortened
            // one. For example, 6 accounts become 5, while exactly 5 stay 5.
            if (resultsBean.getAccountList().size() > 5) {
                resultsBean.setAccountList(resultsBean.getAccountList().subList(0, 5));
            }
            Iterator<ProposalListInfoRes.ResultsBean.AccountListBean> it = resultsBean.getAccountList().iterator();
            while (it.hasNext()) {
                // Collects avatar URLs in the account order, after the trim above, so at most five
                // images reach the view.
                arrayList.add(it.next().getAvatar());
            }
            // Converts 10 dp to pixels for the screen density. The margin is 0 dp, which is 0 px
            // at any density.
            viewHolder.mLlUser.setSpWidth(ScreenUtils.dp2px(this.context, 10.0f));
            viewHolder.mLlUser.setItemMargin(ScreenUtils.dp2px(this.context, 0.0f));
            viewHolder.mLlUser.setHasBorder(true);
            viewHolder.mLlUser.setReverse(true);
            viewHolder.mLlUser.setUrls(arrayList, 24);
            // Rows with a null or empty account list hide
            // mLlProposalNumber entirely.
            viewHolder.mLlProposalNumber.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlProposalNumber.setVisibility(View.GONE);
        }
        // The lambda captures this position's bean. Each bind of a recycled holder sets a new
        // listener, so a tap never opens the row the holder showed before.
        viewHolder.mRlProposal.setOnClickListener(view -> onProposalClick(resultsBean, view));
        String statusName = resultsBean.getStatusName();
        // A null or empty name hides the label. The text is still set, so an earlier row's name
        // does not linger.
        viewHolder.mTvProposalStatus.setVisibility(TextUtils.isEmpty(statusName) ? View.GONE : View.VISIBLE);
        viewHolder.mTvProposalStatus.setText(statusName);
        // An empty status, or a code with no branch here, keeps the label's original colours.
        viewHolder.mTvProposalStatus.setBackground(viewHolder.mDefaultStatusBackground != null ? viewHolder.mDefaultStatusBackground.newDrawable() : null);
        viewHolder.mTvProposalStatus.setTextColor(viewHolder.mDefaultStatusTextColors);
        // Status codes are compared as strings with CircleProposalStatus values. Each matched
        // branch except unsolved uses a background with the text colour's RGB at a low 0x19 alpha;
        // unsolved uses a faint black and a colour resource. Solving and developing share a blue
        // pair, and solved, completed and replied share a green one.
        if (!TextUtils.isEmpty(resultsBean.getStatus())) {
            if (CircleProposalStatus.STATUS_CREATED.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#19FFBD24"));
                viewHolder.mTvProposalStatus.setTextColor(Color.parseColor("#FFBD24"));
            } else if (CircleProposalStatus.STATUS_INCLUDED.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#19FF7029"));
                viewHolder.mTvProposalStatus.setTextColor(Color.parseColor("#FF7029"));
            } else if (CircleProposalStatus.STATUS_SOLVING.getStatus().equals(resultsBean.getStatus()) || CircleProposalStatus.STATUS_DEVELOPING.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#191E6FFF"));
                viewHolder.mTvProposalStatus.setTextColor(Color.parseColor("#1E6FFF"));
            } else if (CircleProposalStatus.STATUS_SOLVED.getStatus().equals(resultsBean.getStatus()) || CircleProposalStatus.STATUS_COMPLETED.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#1900B259"));
                viewHolder.mTvProposalStatus.setTextColor(Color.parseColor("#00B259"));
            } else if (CircleProposalStatus.STATUS_UNSOLVED.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#0A000000"));
                viewHolder.mTvProposalStatus.setTextColor(ContextCompat.getColor(this.context, R.color.base_black_40));
            } else if (CircleProposalStatus.STATUS_REPLIED.getStatus().equals(resultsBean.getStatus())) {
                viewHolder.mTvProposalStatus.setBackgroundColor(Color.parseColor("#1900B259"));
                viewHolder.mTvProposalStatus.setTextColor(Color.parseColor("#00B259"));
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 5000338, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        // Passing the parent with attachToRoot false lets the row's layout params apply, while
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.circle_item_proposal_list, viewGroup, false));
    }

    private void onProposalClick(ProposalListInfoRes.ResultsBean resultsBean, View view) {
        // Tracking runs before the patch check and the click check, so taps that end without
        // navigating are still recorded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // A false result from ClickUtils.isClickAllowed drops the tap without navigating.
        if (PatchProxy.proxy(new Object[]{resultsBean, view}, this, changeQuickRedirect, false, 5000341, new Class[]{ProposalListInfoRes.ResultsBean.class, View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
            return;
        }
        // Opens the detail route with the proposal id as parameter1 and detailSource, possibly
        // null, as parameter2.
        ARouter.getInstance().build("/circle/proposal/detail").withString("parameter1", resultsBean.getProposalId()).withString("parameter2", this.detailSource).navigation();
    }

    public void setDetailSource(String str) {
        this.detailSource = str;
    }

    public void setProposalList(List<ProposalListInfoRes.ResultsBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5000337, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.proposals = list;
        notifyDataSetChanged();
    }

    /**
     * The binding class's constructor, run by ButterKnife.bind, fills these annotated fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7855)
        LinearLayout mLlProposalNumber;
        @BindView(7906)
        ImageOverlapView mLlUser;
        @BindView(8331)
        TagAndTitleWidget mProposalTitle;
        @BindView(8495)
        RelativeLayout mRlProposal;
        @BindView(9332)
        TextView mTvNumber;
        @BindView(9399)
        TextView mTvProposalStatus;
        /**
         * The status label's look as inflated, kept so each bind can undo the colours set for an
         * earlier row. A null state means the label had no background.
         */
        Drawable.ConstantState mDefaultStatusBackground;
        ColorStateList mDefaultStatusTextColors;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, because mTvProposalStatus is null until then. It
            // also runs before any bind changes the label, so the captured values are the layout's
            // own.
            Drawable background = mTvProposalStatus.getBackground();
            mDefaultStatusBackground = background != null ? background.getConstantState() : null;
            mDefaultStatusTextColors = mTvProposalStatus.getTextColors();
        }
    }
}

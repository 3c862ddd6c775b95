/*
 * Renders list items of type 3 as a card holding a horizontal carousel of recommended accounts, a
 * tip area and a clickable accessory text. createViewHolder inflates the card, gives its inner
 * RecyclerView a horizontal LinearLayoutManager and a new RecommedAttentionAdapter, and routes
 * that adapter's attention changes through tracking to the outer ItemClickListener. bindItem loads
 * the item's recommended beans into the inner adapter and shows or hides the divider and tip area.
 * The needScroll flag ties the two paths together: an accessory click sets it true and an
 * attention change sets it false, so the next bind jumps the carousel back to the start only after
 * an accessory click. Both click paths do nothing unless an ItemClickListener has been set.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.SpaceItemDecoration;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 未关注的adapter
 */

public class UnAttentionAdapter extends BaseAdapterDelegate<RecommedBean, UnAttentionAdapter.UnAttentionViewHolder> {
    /**
     * Every method here first calls PatchProxy.proxy with this field; when the returned result
     * reports isSupported, that result replaces the rest of the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reassigned by every createViewHolder call, so it holds the inner adapter of the most recently
     * created holder.
     */
    public RecommedAttentionAdapter attentionAdapter;
    Activity activity;
    private ItemClickListener itemClickListener;
    /**
     * Starts true, so the first bind shows the carousel from its first entry.
     */
    private boolean needScroll = true;
    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
    private boolean showDividing;

    /**
     * The activity is the context for each holder's LinearLayoutManager and inner adapter.
     */
    public UnAttentionAdapter(Activity mActivity) {
        this.activity = mActivity;
    }

    public void setOnAdapterItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5007128, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This delegate claims only items whose getType() is 3.
        if (item.getType() == 3) {
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(UnAttentionViewHolder holder, final int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5007130, new Class[]{UnAttentionViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.showDividing) {
            ViewUtils.setViewVisibility(holder.dividingLine, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(holder.dividingLine, View.GONE);
        }
        ((RecommedAttentionAdapter) holder.recyclerView.getAdapter()).setData(item.getRecommedAttentionBeans());
        // After an attention toggle needScroll is false, so the rebind that follows keeps the
        // carousel where the user left it.
        if (this.needScroll) {
            holder.recyclerView.scrollToPosition(0);
        }
        // The tip area is shown only when the item reports no attention data.
        if (item.isHaveAttentionData()) {
            ViewUtils.setViewVisibility((View) holder.tipLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility((View) holder.tipLayout, View.VISIBLE);
        }
        holder.titleView.setText(R.string.feed_un_attention_tips_one);
        holder.accessoryView.setText(R.string.feed_un_attention_tips_two);
        holder.arrowView.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled view only ever reports the position
        // from its latest bind.
        holder.accessoryView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Tracking, the needScroll reset and forwarding all run only when a listener is
                // set; otherwise the click has no effect beyond the auto-track call.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007127, new Class[]{View.class}, Void.TYPE).isSupported && UnAttentionAdapter.this.itemClickListener != null) {
                    UnAttentionAdapter.this.needScroll = true;

                    TrackerModel trackerModel = new TrackerModel();
                    // to_account_id is the signed-in user's own account id.
                    trackerModel.to_account_id = UserManager.getInstance().getUserPreferences().getAccountId();
                    trackerModel.page_id = String.valueOf(20000009);
                    TrackerManager.getInstance().trackModelEvent("lxzz_10000003_Interactive_Click_Change", trackerModel);

                    UnAttentionAdapter.this.itemClickListener.onAccessoryClick(position, holder.accessoryView);
                }
            }
        });
    }

    @Override
    public UnAttentionViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007129, new Class[]{ViewGroup.class}, UnAttentionViewHolder.class);
        if (result.isSupported) {
            return (UnAttentionViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_un_attention_list, parent, false);
        UnAttentionViewHolder viewHolder = new UnAttentionViewHolder(view);
        setupLayoutManager(viewHolder.recyclerView);
        // Each holder gets its own inner adapter, and the public field is overwritten every time,
        // so it refers to the newest holder's adapter only.
        this.attentionAdapter = new RecommedAttentionAdapter(this.activity);
        viewHolder.recyclerView.setAdapter(this.attentionAdapter);
        this.attentionAdapter.setOnAdapterItemClickListener(new RecommedAttentionAdapter.AdapterItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAttentionChanged(boolean attention, String attentionId) {
                // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false.
                if (!PatchProxy.proxy(new Object[]{new Byte(attention ? (byte) 1 : 0), attentionId}, this, changeQuickRedirect, false, 5007126, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported && UnAttentionAdapter.this.itemClickListener != null) {
                    // Cleared so that rebinding after a follow change does not reset the
                    // carousel's scroll position.
                    UnAttentionAdapter.this.needScroll = false;

                    TrackerModel trackerModel = new TrackerModel();
                    // account_id here is the toggled account, unlike to_account_id in the
                    // accessory click.
                    trackerModel.account_id = attentionId;
                    trackerModel.page_id = String.valueOf(20000009);
                    TrackerManager.getInstance().trackModelEvent("lxzz_10000003_Other_Click_RecAttention", trackerModel);

                    UnAttentionAdapter.this.itemClickListener.onAttentionChanged(attention, attentionId);
                }
            }
        });
        return viewHolder;
    }

    private void setupLayoutManager(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5007131, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        // This inner list lays out sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setShowDividing(boolean showDividing) {
        this.showDividing = showDividing;
    }

    /**
     * onAccessoryClick gets the bind-time position and the accessory TextView; onAttentionChanged
     * passes on the inner adapter's flag and account id unchanged.
     */
    public interface ItemClickListener {
        void onAccessoryClick(int position, View view);

        void onAttentionChanged(boolean isAttention, String accountId);
    }

    public static class UnAttentionViewHolder extends RecyclerView.ViewHolder {
        TextView accessoryView;
        View arrowView;
        public RecyclerView recyclerView;
        RelativeLayout tipLayout;
        TextView titleView;
        View dividingLine;

        public UnAttentionViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_attention);
            this.tipLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tip);
            this.dividingLine = itemView.findViewById(R.id.dividing_line);
            this.titleView = (TextView) itemView.findViewById(R.id.titleView);
            this.accessoryView = (TextView) itemView.findViewById(R.id.accessoryView);
            this.arrowView = itemView.findViewById(R.id.arrowView);

            // The decoration is added once, in the constructor, so rebinding a recycled holder
            // does not stack decorations; the three spacing values are converted from 20, 10 and
            // 20 dp to pixels.
            SpaceItemDecoration decoration = new SpaceItemDecoration(new int[]{DeviceUtils2.dpToPxSystem(20), DeviceUtils2.dpToPxSystem(10), DeviceUtils2.dpToPxSystem(20)}, 0);
            this.recyclerView.addItemDecoration(decoration);
        }
    }
}

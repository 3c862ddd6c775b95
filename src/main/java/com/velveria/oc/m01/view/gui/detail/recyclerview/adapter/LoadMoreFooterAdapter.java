/*
 * Drives a footer row shown under a list while more data loads. loadState picks which of the
 * progress animation, the "more" text and the end text are visible, and setLoadState schedules a
 * redraw of row 0 so the footer shows the new state. setItems supplies the rows, but their strings
 * are never read: only their count decides how many footer rows exist, and every row is bound with
 * the same state. Each method first offers its call to PatchProxy and skips its own body when the
 * result reports it supported.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> items;

    /**
     * Starts at 0, which matches none of the three states, so a footer bound before setLoadState
     * keeps the visibilities from its layout.
     */
    private int loadState = 0;

    public final int stateLoading = 1;
    public final int stateIdle = 2;
    public final int stateEnd = 3;

    public LoadMoreFooterAdapter() {
        items = new ArrayList<>();
    }

    public int getLoadState() {
        return loadState;
    }


    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008236, new Class[]{}, int.class);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // With the constructor's empty list this is 0, so no footer is drawn until setItems
        // supplies a non-empty list.
        return items != null ? items.size() : 0;
    }

    // 刷新第一条
    private void refreshFirstItem() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008238, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Only position 0 is redrawn, so with more than one item the other rows keep the state
        // they were last bound with.
        notifyItemChanged(0);
    }


    public void setLoadState(int loadState) {
        if (PatchProxy.proxy(new Object[]{loadState}, this, changeQuickRedirect, false, 5008237, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The state is stored at once, so getLoadState and any bind in the meantime already see
        // it, while the redraw of row 0 runs 50 ms later on a new SafeHandler; quick successive
        // calls each post their own refresh.
        this.loadState = loadState;

        // 延迟刷新第一个
        new SafeHandler().postDelayed(() -> refreshFirstItem(), 50);
    }

    public void setItems(List<String> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 5008233, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // An empty or null list leaves the previous items in place, yet notifyDataSetChanged still
        // runs, so every row is rebound with the current state.
        if (!CollectionUtils.isListEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5008235, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each case sets all three views so no visibility lingers from an earlier state; idle
            // hides the spinner and text with INVISIBLE, so they still take up space, while end
            // removes them with GONE.
            switch (loadState) {
                case stateLoading:
                    // 加载圆圈
                    footerViewHolder.progressView.setVisibility(View.VISIBLE);
                    footerViewHolder.moreText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case stateIdle:
                    //空闲
                    footerViewHolder.progressView.setVisibility(View.INVISIBLE);
                    footerViewHolder.moreText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    // 没有数据了
                    footerViewHolder.progressView.setVisibility(View.GONE);
                    footerViewHolder.moreText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5008234, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_base_footer, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * The views are looked up once per holder, and the placeholder's visibility is decided only
     * here, so a privacy agreement given later shows only in holders created after it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView moreText;

        TextView endText;

        // 隐私协议未同意时有底部摩擦的view
        View placeHolder;

        LottieAnimationView progressView;

        FooterViewHolder(View holderView) {
            super(holderView);
            moreText = holderView.findViewById(R.id.listview_foot_more);
            endText = holderView.findViewById(R.id.listview_foot_end);
            placeHolder = holderView.findViewById(R.id.place_holder);
            progressView = holderView.findViewById(R.id.listview_foot_progress);
            // 未同意同意协议，需要显示
            placeHolder.setVisibility(PrivacyAgreementHelper.isPrivacyAgreed() ? View.GONE :
                    View.VISIBLE);
        }

    }

}

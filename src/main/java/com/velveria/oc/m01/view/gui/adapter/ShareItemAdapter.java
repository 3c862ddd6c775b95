/*
 * Shows share targets as a horizontal-style row of items, each with a picture on a colored frame
 * and a caption. setItems swaps in a new list and refreshes it. onBindViewHolder shows a left
 * spacer on the first item and, through bindItemViews, a right spacer on the last. A tap goes
 * through onItemClicked to the listener set by setOnAdapterItemClickListener. Each method first
 * lets PatchProxy handle the call and returns early if it does.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.ShareItemBean;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    /**
     * Can become null through setItems(null). getItemCount allows for that.
     */
    private List<ShareItemBean> items;
    private OnItemClickListener listener;

    public ShareItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    public void setItems(List<ShareItemBean> elements) {
        if (PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5007594, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Keeps the caller's list reference, so later changes to it show up only after another
        // notify.
        items = elements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007597,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5007595,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null entry returns early, so the row keeps whatever it showed before.
        ShareItemBean shareItemBean = items.get(position);
        if (shareItemBean == null) return;
        // Spacers mark the ends of the list. With 3 items, position 0 shows the left spacer and
        // position 2 the right one. A single item shows both.
        if (position == 0) {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderLeft, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderLeft, View.GONE);
        }
        int bg = shareItemBean.getViewGroupBg();
        int resId = shareItemBean.getResId();
        bindItemViews(holder.rlOnePicRoot, holder.ivPic, bg, resId, holder, position, shareItemBean);

        // The position and bean are fixed at bind time. Every setItems rebinds all rows, which
        // refreshes them.
        holder.llRoot.setOnClickListener(v -> onItemClicked(position, shareItemBean, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                changeQuickRedirect, false, 5007593, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_view_share, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Tracks the click first. Clicks made before a listener is set are tracked but otherwise
     * dropped.
     */
    private void onItemClicked(int position, ShareItemBean item, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{position, item, view}, this, changeQuickRedirect, false, 5007598,
                new Class[]{int.class, ShareItemBean.class, View.class}, void.class).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    /**
     * viewGroupBg and imgResId are resource ids, read from the bean by onBindViewHolder.
     */
    private void bindItemViews(ViewGroup rl_one_pic_root, UniversalView imageView, int viewGroupBg, int imgResId, ViewHolder holder, int position, ShareItemBean one) {
        if (PatchProxy.proxy(new Object[]{rl_one_pic_root, imageView, viewGroupBg, imgResId, holder, position, one},
                this, changeQuickRedirect, false, 5007596,
                new Class[]{ViewGroup.class, UniversalView.class, int.class, int.class, ViewHolder.class, int.class,
                        ShareItemBean.class}, void.class).isSupported) {
            return;
        }
        // The last index depends on the current list size, so appending items moves the right
        // spacer on the next full refresh.
        if (position == (items.size() - 1)) {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderRight, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.mViewHolderRight, View.GONE);
        }
        rl_one_pic_root.setBackgroundResource(viewGroupBg);
        imageView.setImageResource(imgResId);
        holder.mTvSave.setText(one.getName());


    }

    /**
     * Receives the bind-time position and the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ShareItemBean item);
    }

    public void setOnAdapterItemClickListener(OnItemClickListener onAdapterItemClickListener) {
        listener = onAdapterItemClickListener;
    }

    public interface ShareAdapterListener {
    }

    /**
     * Its fields are filled by ButterKnife.bind when the holder is built. mViewHolder is bound but
     * is not touched by this adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.view_holder_left)
        View mViewHolderLeft;
        @BindView(R.id.view_holder)
        View mViewHolder;
        @BindView(R.id.view_holder_right)
        View mViewHolderRight;
        @BindView(R.id.tv_save)
        TextView mTvSave;
        @BindView(R.id.rl_one_pic_root)
        FrameLayout rlOnePicRoot;
        @BindView(R.id.iv_pic)
        UniversalView ivPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Shows circles in a RecyclerView, one row per CircleRes, each with a cover image, a highlighted
 * name, a member-count line and a selection mark. Callers fill the rows through setCircles,
 * appendCircles or clearCircles, and each of these redraws every row. Callers also set the
 * selected group id and a listener. onBindViewHolder reads that shared state for each row and
 * sends row taps to the listener. The adapter callbacks, the list methods and handleItemClick each
 * first ask PatchProxy.proxy whether a patch handles the call, and if so they return its result
 * without running the body.
 */
package com.velveria.oc.m01.business.circle.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.jalsania.load.widget.UniversalView;
import com.velveria.business.circle.R;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;
import image.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表适配器
 */
public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * The adapter owns this list. setCircles and appendCircles copy elements into it rather than
     * keeping the caller's list, so later changes to that list do not reach the adapter.
     */
    private List<CircleRes> circleList = new ArrayList<>();
    private CircleItemListener itemListener;
    /**
     * Group id of the circle that shows the selection mark; null or empty marks none. Changing it
     * does not redraw anything, so the mark moves only when rows are next bound.
     */
    private String selectedGroupId;
    /** The query the shown circles were searched with (the server marks its matches in the names). */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CircleAdapter() {
        // Every cover is requested at 50dp by 50dp, converted to pixels. This is set once, on the
        // single options object that all rows share.
        imageOptions.setImageSize(new ImageSize(DeviceUtils2.dpToPxSystem(50), DeviceUtils2.dpToPxSystem(50)));
    }

    /**
     * One instance serves every row, so each bind sets its path and scale type again before
     * preloadImage.
     */
    ImageOptions imageOptions = new ImageOptions(2);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect,
                false, 5000324, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Saved for onBindViewHolder, which reads context to build the member-count string.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5000325,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CircleRes circle = circleList.get(position);
        String imgPath = circle.getSurfacePlot();
        // A row without a cover path gets the bundled default drawable instead of a load request.
        if (TextUtils.isEmpty(imgPath)) {
            holder.mIvTopicBg.setImageResource(R.drawable.hd_default_image);
        } else {
            imageOptions.setLocalPath(imgPath);
            imageOptions.setScaleType(DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius));
            holder.mIvTopicBg.preloadImage(imageOptions);
        }

        // When highlightText returns null, the name is shown with stripSpecialChars applied
        // instead.
        SpannableStringBuilder ssb = SearchHelper.highlightText(holder.itemView.getContext(), R.color.comm_text_link, circle.getName());
        if (ssb != null) {
            holder.mTvTopicTitle.setText(ssb);
        } else {
            holder.mTvTopicTitle.setText(SearchHelper.stripSpecialChars(circle.getName()));
        }

        // Both branches set visibility because holders are recycled, and a mark left from another
        // row must be hidden. INVISIBLE keeps the icon's space. An empty selectedGroupId such as
        // "" hides the mark on every row.
        if (!TextUtils.isEmpty(selectedGroupId) && circle.getGroupId().equals(selectedGroupId)) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSelect.setVisibility(View.INVISIBLE);
        }

        // The member count goes through formatCompactNumber and into the circle_particapte_num
        // format string.
        holder.mTvTopicTips.setText(context.getString(R.string.circle_particapte_num, DisplayFormatUtils.formatCompactNumber(circle.getMemberNum())));
        // The lambda captures this row's CircleRes, so a tap reports the circle most recently
        // bound to the holder.
        holder.rootView.setOnClickListener(v -> handleItemClick(circle, v));
    }


    /**
     * 圈子的点击事件
     */
    private void handleItemClick(CircleRes circle, View v) {
        // Click tracking runs before the patch check, so a tap is recorded even when a patch takes
        // over the rest.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{circle, v}, this, changeQuickRedirect, false, 5000327,
                new Class[]{CircleRes.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no listener set, taps are tracked but otherwise ignored.
        if (itemListener != null) {
            itemListener.onCircleSelected(circle);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000326,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return circleList != null ? circleList.size() : 0;
    }

    /**
     * 添加更多数据
     */
    public void appendCircles(List<CircleRes> circleList) {
        if (PatchProxy.proxy(new Object[]{circleList}, this, changeQuickRedirect, false, 5000321, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Adds to the end of the current rows. A null list throws from ArrayList.addAll. The whole
        // list is redrawn, not only the new range.
        this.circleList.addAll(circleList);
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     */
    public void setCircles(List<CircleRes> circleList) {
        if (PatchProxy.proxy(new Object[]{circleList}, this, changeQuickRedirect, false, 5000322, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Clearing and then copying replaces the rows but keeps the same list instance.
        this.circleList.clear();
        this.circleList.addAll(circleList);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearCircles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.circleList.clear();
        notifyDataSetChanged();
    }

    public void setItemListener(CircleItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }

    public String getSelectedGroupId() {
        return selectedGroupId;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_bg)
        UniversalView mIvTopicBg;
        @BindView(R.id.tv_topic_title)
        TextView mTvTopicTitle;
        @BindView(R.id.tv_topic_tips)
        TextView mTvTopicTips;
        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.iv_item_select)
        ImageView mIvSelect;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs CircleAdapter$ViewHolder_ViewBinding, which fills the five
            // @BindView fields below.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped circle. handleItemClick calls it only when a listener is set.
     */
    public interface CircleItemListener {
        void onCircleSelected(CircleRes circle);
    }
}

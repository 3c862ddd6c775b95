/*
 * Shows each ProductDetailRes from its own list in a full-width VideoSurfacePlotLayout. setItems
 * replaces that list and redraws everything. onBindViewHolder loads the player with the detail's
 * cover, orientation, share model and video URL, then passes the player to the listener.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The video of a question's detail page: one player per item (the detail itself). Each bound player is
 * reported to the listener, which keeps it as the page's question video.
 */
public class VideoQuestionAdapter extends RecyclerView.Adapter<VideoQuestionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(VideoSurfacePlotLayout videoLayout);
    }

    /**
     * Context from the constructor, used to build the players instead of the parent's context.
     */
    private final Context context;
    /**
     * Owned list: setItems copies the caller's elements into it and never keeps the caller's list.
     */
    private final List<ProductDetailRes> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public VideoQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ProductDetailRes> list) {
        // A null list clears the adapter and leaves it empty rather than failing.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Whole-list refresh, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoSurfacePlotLayout layout = new VideoSurfacePlotLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailRes detail = items.get(position);
        VideoSurfacePlotLayout video = holder.videoLayout;
        video.setProductDetailRes(detail);
        video.setPosition(position);
        video.setId(detail.getId());
        video.setSurfacePlot(detail.getSurfacePlot());
        // Orientation comes from the detail's pixel value through RecommendHelper; the player is
        // told whether to lay out as vertical.
        video.setVerticalDataVideo(RecommendHelper.isVerticalVideo(detail.getVideoPixel()));
        video.setShareModel(ProductModelMapper.toProductModel(detail));
        video.setVideoRes(VideoUrlUtils.getProductVideoUrl(detail));
        // Fires on every bind, so rebinding the same position reports the player again. With
        // several items, the most recently bound player is the one reported last.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(video);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoSurfacePlotLayout videoLayout;

        ViewHolder(@NonNull VideoSurfacePlotLayout itemView) {
            super(itemView);
            videoLayout = itemView;
        }
    }
}

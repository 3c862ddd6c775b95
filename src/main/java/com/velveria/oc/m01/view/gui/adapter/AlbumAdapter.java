/*
 * Shows album items in rows sized to a third of the screen width. Each row loads an image, labels
 * videos with their play time and GIFs with "GIF", and opens a full-screen image/video preview on
 * click. Two lists are kept in step: albumBeans holds the items, and previewModels holds one
 * preview model per item in the same order, so an adapter position is also an index into the
 * preview list. addData, setData and removeAt each change albumBeans, rebuild previewModels and
 * notify the RecyclerView. Every overridden or public method except the plain getter first asks
 * PatchProxy and returns early when the call is reported as handled.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.AlbumRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;
import image.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned as the live list by getAlbumBeans, so changes made through it skip the preview
     * rebuild and the notify call.
     */
    private List<AlbumRes.ResultsBean> albumBeans = new ArrayList<>();
    private Context context;
    private List<ImgVideoModel> previewModels = new ArrayList<>();
    /**
     * Pixel edge used for both image width and height in onBindViewHolder.
     */
    private int itemSize;

    public AlbumAdapter(Context context) {
        this.context = context;
        // Integer division, e.g. a 1080 px wide screen gives 360, and 1081 also gives 360.
        itemSize = (DeviceUtils2.getScreenWidth(context)) / 3;
    }


    private void openPreview(int currentIndex) {
        // When PatchProxy reports the call as supported, the preview is not opened.
        if (PatchProxy.proxy(new Object[]{new Integer(currentIndex)}, this, changeQuickRedirect, false, 5007103,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // currentIndex is an adapter position and selects the same item in previewModels because
        // both lists share one order.
        ImgVideoLauncher.create(context)
                .setModelList(previewModels) // 图片数据列表
                .setSelectPosition(currentIndex) // 图片初始化位置
                .navigate();
    }


    private void onAlbumClick(AlbumRes.ResultsBean item, int position, View v) {
        // The click is recorded for tracking before the PatchProxy check, so it is logged even
        // when the rest of the handler is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), v}, this, changeQuickRedirect, false, 5007106,
                new Class[]{AlbumRes.ResultsBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks that ClickUtils rejects neither send a tracking event nor open the preview.
        if (ClickUtils.isClickAllowed()) {
            TrackGioModel trackGioModel = new TrackGioModel();
            trackGioModel.content_id = item.getContentId();
            trackGioModel.content_type = String.valueOf(item.getType());
            trackGioModel.title = item.getContent();
            // Type 3 is handled as a video: the tracked URL is the video source and the event name
            // differs from the picture case.
            if (item.getType() == 3) {
                trackGioModel.url = item.getVideoUrlSource();
                //将资讯数据传给 track
                TrackerManager.getInstance().trackGioEvent("FeedStream_Click_video", trackGioModel);
            } else {
                trackGioModel.url = item.getUrl();
                TrackerManager.getInstance().trackGioEvent("FeedStream_Click_picView", trackGioModel);
            }
            openPreview(position);
        }

    }

    public void addData(List<AlbumRes.ResultsBean> contains) {
        if (PatchProxy.proxy(new Object[]{contains}, this, changeQuickRedirect, false, 5007098,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are appended without any duplicate check; a null list would throw from addAll.
        albumBeans.addAll(contains);
        previewModels.clear();
        // Rebuilds previews for the whole list, not only the appended items, so indices stay
        // aligned.
        rebuildPreviewModels();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007102,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return albumBeans.size();
    }


    public String getBestUrl(AlbumRes.ResultsBean item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5007104,
                new Class[]{AlbumRes.ResultsBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Picks the first non-blank of high, standard and video source URL; e.g. blank high and
        // standard with a set video source returns the video source.
        if (!StringUtils2.isBlank(item.getUrlHigh()))
            return item.getUrlHigh();
        else if (!StringUtils2.isBlank(item.getUrlStandard())) return item.getUrlStandard();
        else if (!StringUtils2.isBlank(item.getVideoUrlSource())) return item.getVideoUrlSource();
        // All three blank yields an empty string rather than null.
        return "";
    }

    public List<AlbumRes.ResultsBean> getAlbumBeans() {
        return albumBeans;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007101,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final AlbumRes.ResultsBean item = albumBeans.get(position);
        //尺寸是否存疑
        boolean loaded = DeviceUtils2.isOversizedResolution(item.getImageRes());
        // wh holds width then height, parsed from the item's resolution text or a default size.
        float[] wh = DeviceUtils2.parseSizeOrDefault(item.getImageRes(), false);
        ImageOptions imageOptions = new ImageOptions(1);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        imageOptions.setLoaded(loaded);
        imageOptions.setImageSize(new ImageSize((int) wh[0], (int) wh[1]));
        imageOptions.setHeight(itemSize);
        imageOptions.setWidth(itemSize);
        imageOptions.setLocalPath(item.getUrl()); //图片地址
        // The thumbnail URL worked out by the image options is stored on the item, and
        // rebuildPreviewModels copies it into the preview model.
        item.setThumbnail(imageOptions.getUrlText());
        holder.mIvAlbum.preloadImage(imageOptions);
        // The time label is shown for videos and GIFs and hidden for other pictures, so a recycled
        // row never keeps an old label.
        if (item.getType() == 3) {
            holder.mTvAlbumTime.setVisibility(View.VISIBLE);
            holder.mTvAlbumTime.setText(item.getPlayTime());

        } else {
            if (GlideImageLoader.getInstance().isGif(item.getUrl())) {
                holder.mTvAlbumTime.setVisibility(View.VISIBLE);
                holder.mTvAlbumTime.setText("GIF");
            } else {
                holder.mTvAlbumTime.setVisibility(View.GONE);

            }

        }
        // The lambda captures the item and the position at bind time, and that position is passed
        // to openPreview.
        holder.mIvAlbum.setOnClickListener((v) -> onAlbumClick(item, position, v));
    }

    @NonNull
    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5007100, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album, parent, false);
        return new ViewHolder(itemView);
    }

    public void removeAt(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5007099,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0..size-1.
        albumBeans.remove(position);
        notifyDataSetChanged();
        rebuildPreviewModels();
    }

    /**
     * Replaces previewModels with one model per album item, in list order.
     */
    public void rebuildPreviewModels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007105,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (albumBeans != null) {
            previewModels.clear();
            for (AlbumRes.ResultsBean item : albumBeans) {
                ImgVideoModel temp = new ImgVideoModel();
                if (item.getType() == 3) {
                    temp.setVideo(true);
                    // For videos the preview gets the best available URL from getBestUrl as its
                    // video id.
                    temp.setVideoId(getBestUrl(item));
                    temp.setImageRes(item.getImageRes());
                } else {
                    temp.setVideo(false);
                }
                // 展示图直接使用预览图
                temp.setThumbnail(item.getThumbnail());
                temp.setImgUrl(item.getUrl());
                temp.setType(item.getType());
                // 配置点赞和评论的id
                temp.setArticleId(item.getId());
                temp.setCommentNum(item.getCommentSum());
                temp.setLikeNum(item.getFavourSum());
                temp.setLike(item.isLike());
                temp.setContent(item.getContent());
                temp.setShowContent(true);
                previewModels.add(temp);
            }
        }
    }

    public void setData(List<AlbumRes.ResultsBean> contains) {
        if (PatchProxy.proxy(new Object[]{contains}, this, changeQuickRedirect, false, 5007097,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list that CollectionUtils reports as empty leaves the current items in place, but
        // previews are still rebuilt and the view refreshed.
        if (!CollectionUtils.isListEmpty(contains)) {
            albumBeans.clear();
            albumBeans.addAll(contains);
        }
        previewModels.clear();
        rebuildPreviewModels();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_album)
        UniversalView mIvAlbum;
        @BindView(R2.id.tv_album_time)
        TextView mTvAlbumTime;


        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mIvAlbum and mTvAlbumTime through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}

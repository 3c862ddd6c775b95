/*
 * Shows up to nine images in a grid of square cells with rounded outer corners. When showMore is
 * set, the last visible cell carries a "+N" label for the images left out. getItemCount decides
 * how many cells exist: all images when detailShowMore is set, otherwise getDisplayCount.
 * onBindViewHolder loads each image through one shared ImageOptions, rounds the cell's corners
 * based on its position and spanCount, and sends clicks to the listener given by
 * setOnClickViewListener.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import image.ImageSize;

import java.util.List;

public class NineImgAdapter extends RecyclerView.Adapter<NineImgAdapter.GridViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_MORE = 1;
    private ImageClickListener onClickListener;
    private ImageOptions imageOptions = new ImageOptions(1);

    private Context context;
    private List<RecommedBean.ImageBean> images;
    private LinearLayout.LayoutParams layoutParams;
    private int spanCount;
    private boolean showMore;
    private boolean showMax;
    private boolean detailShowMore;


    /**
     * width sets both sides of the one LayoutParams object shared by every cell. count is the
     * column count and must be positive, because onBindViewHolder takes remainders by it.
     */
    public NineImgAdapter(Context context, List<RecommedBean.ImageBean> data, int width, boolean isShowMore, int count, boolean isShowMax, boolean mDetailShowMore) {
        this.context = context;
        this.images = data;
        this.showMore = isShowMore;
        this.spanCount = count;
        this.showMax = isShowMax;
        this.detailShowMore = mDetailShowMore;
        layoutParams = new LinearLayout.LayoutParams(width, width);
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007346, new Class[]{ViewGroup.class, Integer.TYPE}, GridViewHolder.class);
        if (proxy.isSupported) {
            return (GridViewHolder) proxy.result;
        }
        // Inflates with the constructor's context rather than the parent's, and without attaching,
        // because RecyclerView adds the view itself.
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007347, new Class[]{GridViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.rlOnePicRoot.setLayoutParams(layoutParams);
        RecommedBean.ImageBean imageBean = images.get(position);
        // A null entry leaves the image untouched but still gets corners, click handling and the
        // count label.
        if (imageBean != null) {
            boolean needLimit = DeviceUtils2.isTwentyToNineRatio(imageBean.getImageRes());
            float[] imageWH = DeviceUtils2.parseSizeOrDefault(imageBean.getImageRes(), needLimit);
            // imageOptions is shared by all cells, so the circle flag, the loaded state and the
            // path are reset on every bind.
            imageOptions.setCircle(false);
            imageOptions.setLoaded(false);
            imageOptions.setLocalPath(imageBean.getImageUrl());
            // Images whose resolution string passes isTwentyToNineRatio get the parsed size, the
            // cell's width and height, and loaded count 2. Other images get only the parsed width,
            // height 0 and loaded count 1, and the bean's thumbnail is then set from the options'
            // URL text.
            if (needLimit) {
                imageOptions.setLoadedCount(2);
                imageOptions.setImageSize(new ImageSize((int) imageWH[0], (int) imageWH[1]));
                imageOptions.setHeight(layoutParams.height);
                imageOptions.setWidth(layoutParams.width);
                holder.ivMorePic.displayImage(imageOptions);
            } else {
                imageOptions.setImageSize(new ImageSize((int) imageWH[0], 0));
                imageOptions.setWidth(layoutParams.width);
                imageOptions.setHeight(0);
                imageOptions.setLoadedCount(1);
                holder.ivMorePic.displayImage(imageOptions);
                imageBean.setThumbnail(imageOptions.getUrlText());
            }
        }
        int dp4 = DeviceUtils2.dpToPx(4.0F);
        // The first cell rounds all corners when showMax is set, otherwise only top-left; cell
        // spanCount-1 rounds top-right. Bottom-right is rounded only when the last row is full,
        // and bottom-left goes to the first cell of the last row. With spanCount 3 and 4 cells, 4
        // % 3 is 1, so bottom-left goes to cell 3 and no cell gets bottom-right. With 6 cells,
        // bottom-left goes to cell 3 and bottom-right to cell 5.
        if (position == 0) {
            if (showMax) {
                holder.rlOnePicRoot.setRadius(dp4);
            } else {
                holder.rlOnePicRoot.setTopLeftRadius(dp4);
            }
        }
        if (getItemCount() % spanCount == 0 && (position == getItemCount() - 1)) {
            holder.rlOnePicRoot.setBottomRightRadius(dp4);
        }
        if (position == spanCount - 1) {
            holder.rlOnePicRoot.setTopRightRadius(dp4);
        }
        if (getItemCount() % spanCount == 0) {
            if (position == getItemCount() - spanCount) {
                holder.rlOnePicRoot.setBottomLeftRadius(dp4);
            }
        } else {
            if (position == getItemCount() - getItemCount() % spanCount) {
                holder.rlOnePicRoot.setBottomLeftRadius(dp4);
            }
        }
        // The lambda captures position as it was at bind time, and that is the index the listener
        // receives.
        holder.ivMorePic.setOnClickListener(v -> onItemClicked(position, v));
        // With 12 images and showMore set, cell 8 is the overflow cell and shows "+3". Every other
        // cell hides the label, which also clears it on recycled holders.
        if (isOverflowPosition(position, images.size()) && showMore) {
            String txt = "+" + getOverflowCount(images.size());
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(txt);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007349, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (CollectionUtils.isListEmpty(images)) {
            return 0;
        }
        int imageSize = images.size();
        if (detailShowMore) {
            return imageSize;
        }
        return getDisplayCount(imageSize);
    }


    /**
     * 一共a张图，显示的数量为b，那么超出数量就是 a-b
     */
    private int getOverflowCount(int imageSize) {
        // This is only reached when isOverflowPosition is true (5, 7 or 8, or more than 9 images),
        // so the result is at least 1: 5 images give 1, 8 give 2 and 12 give 3.
        if(imageSize<6){
            return imageSize-4;
        }else if(imageSize<9){
            return imageSize-6;
        }else{
            return imageSize-9;
        }
    }

    /**
     * 根据图片个数确认最终需要显示的个数
     */
    private int getDisplayCount(int imageSize) {
        // Exactly 6 images fall in neither range and show all 6; 3 images show 3, and 12 show 9.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(imageSize)}, this, NineImgAdapter.changeQuickRedirect, false, 5007348, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // 大于4小于6时，最多只显示4个
        if (imageSize > 4 && imageSize < 6) {
            return 4;
        }
        //大于6小于9时，最多显示6个
        if (imageSize > 6 && imageSize < 9) {
            return 6;
        }
        //最多只显示9个
        return Math.min(imageSize, 9);
    }

    private boolean isOverflowPosition(int position, int imageSize) {
        // Each overflow position is the last cell that getDisplayCount leaves: index 3 of 4, index
        // 5 of 6, index 8 of 9. Exactly 4, 6 or 9 images have no overflow cell.
        if (position == 3 && imageSize > 4 && imageSize < 6) {
            return true;
        }
        if (position == 5 && imageSize > 6 && imageSize < 9) {
            return true;
        }
        if (position == 8 && imageSize > 9) {
            return true;
        }
        return false;
    }


    private void onItemClicked(int position, View v) {
        // Tracking runs before the proxy check, so the click is recorded even if the proxy handles
        // it. With no listener set, the click does nothing further.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, NineImgAdapter.changeQuickRedirect, false, 5007350, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (onClickListener != null) {
            onClickListener.onClick(position);
        }
    }


    public static class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(7504)
        UniversalView ivMorePic;
        @BindView(8453)
        RCRelativeLayout rlOnePicRoot;
        @BindView(9036)
        TextView tvCount;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ImageClickListener {
        void onClick(int position);
    }

    public void setOnClickViewListener(ImageClickListener onClickViewListener) {
        this.onClickListener = onClickViewListener;
    }


}

/*
 * Binds product images into the cells of a nested list. When the list holds exactly one image, its
 * cell uses full-width layouts: an oversized non-GIF image goes to a subsampling scale view fed
 * from a local cache, and any other image goes to a cropped image view. With several images, each
 * cell is a square of the given size in a grid, and only the grid's corner cells are rounded.
 * Binding stores a thumbnail url on the image beans, and openImagePreview copies these into the
 * models for the full-screen preview that every click handler opens. Each method first asks
 * PatchProxy and returns early when it reports support.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Tracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.ImageUtils;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.ImageSizeHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgDataManager;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import image.ImageSize;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class DetailNineImgAdapter extends RecyclerView.Adapter<DetailNineImgAdapter.GridViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private List<ProductDetailRes.ImagesBean> images;
    private RelativeLayout.LayoutParams rootLayoutParams;
    private RelativeLayout.LayoutParams picLayoutParams;
    /**
     * Column count, used only for the corner arithmetic in bindMultiImage; DetailTextImageAdapter
     * passes 0 for a one-image list, which never reaches that modulo.
     */
    private int spanCount;
    private String productId;
    private String groupId;
    /**
     * A single options object reused by every grid-cell bind; each bind rewrites the fields it
     * reads before displaying.
     */
    private ImageOptions imageOptions = new ImageOptions(1);

    public DetailNineImgAdapter(Context context, List<ProductDetailRes.ImagesBean> data, int itemSize, int
            spanCount, String productId, String groupId) {
        this.context = context;
        this.images = data;
        this.spanCount = spanCount;
        this.productId = productId;
        this.groupId = groupId;
        // -100 means no fixed cell size, and both params stay null. bindMultiImage reads them
        // unconditionally, so -100 is passed only for a one-image list, which binds through
        // bindSingleImage instead.
        if (itemSize != -100) {
            rootLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
            picLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                false, 5007925, new Class[]{ViewGroup.class, int.class}, GridViewHolder.class);
        if (result.isSupported) {
            return (GridViewHolder) result.result;
        }
        // Inflating with the parent but without attaching lets the layout take the parent's params
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.detail_item_more_pic, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect,
                false, 5007926, new Class[]{GridViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ProductDetailRes.ImagesBean imagesBean = images.get(position);
        // The layout depends on list size, not position: exactly one image gets the full-width
        // single layout, and any larger list gets grid cells.
        if (images.size() == 1) {
            bindSingleImage(imagesBean, position, holder);
        } else {
            bindMultiImage(imagesBean, position, holder);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5007929, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null or empty list gives 0 cells.
        return CollectionUtils.isListEmpty(images) ? 0 : images.size();
    }


    private void bindMultiImage(ProductDetailRes.ImagesBean imagesBean, int position, GridViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{imagesBean, position, holder}, this, changeQuickRedirect,
                false, 5007927, new Class[]{ProductDetailRes.ImagesBean.class, int.class, GridViewHolder.class},
                void.class).isSupported) {
            return;
        }
        // 单图
        ViewUtils.setViewVisibility(holder.rlOnePicRoot, View.VISIBLE);
        // Both single-image containers are hidden so only the square grid cell shows.
        ViewUtils.setViewVisibility(holder.mRcLongRoot, View.GONE);
        ViewUtils.setViewVisibility(holder.mRlSmallRoot, View.GONE);
        // Both views take the itemSize x itemSize params built in the constructor.
        holder.rlOnePicRoot.setLayoutParams(rootLayoutParams);
        holder.ivMorePic.setLayoutParams(picLayoutParams);

        if (imagesBean != null) {
            // The resolution string decides whether the image is 20:9; parseSizeOrDefault then
            // yields the width at [0] and the height at [1] for that case.
            boolean twentyToNine = DeviceUtils2.isTwentyToNineRatio(imagesBean.getImageRes());
            float[] floats = DeviceUtils2.parseSizeOrDefault(imagesBean.getImageRes(), twentyToNine);
            imageOptions.setCircle(false);
            imageOptions.setLoaded(false);
            imageOptions.setLocalPath(imagesBean.getImageUrl());
            // A 20:9 image is requested at its parsed width and height, drawn at the cell size,
            // with loaded count 2. Any other image is requested by width only (height 0) with
            // loaded count 1, and only that branch records the url text as the bean's thumbnail.
            if (twentyToNine) {
                imageOptions.setLoadedCount(2);
                imageOptions.setImageSize(new ImageSize((int) floats[0], (int) floats[1]));
                imageOptions.setHeight(rootLayoutParams.height);
                imageOptions.setWidth(rootLayoutParams.width);
                holder.ivMorePic.displayImage(imageOptions);
            } else {
                imageOptions.setImageSize(new ImageSize((int) floats[0], 0));
                imageOptions.setWidth(rootLayoutParams.width);
                imageOptions.setHeight(0);
                imageOptions.setLoadedCount(1);
                holder.ivMorePic.displayImage(imageOptions);
                imagesBean.setThumbnail(imageOptions.getUrlText());
            }
        }

        imageOptions.setWidth(rootLayoutParams.width);
        holder.ivMorePic.displayImage(imageOptions);

        // All four radii are reset to 0 first because holders are recycled and would otherwise
        // keep rounded corners from an earlier position; radius is 4 dp in pixels.
        int radius = DeviceUtils2.dpToPx(4);
        holder.rlOnePicRoot.setTopLeftRadius(0);
        holder.rlOnePicRoot.setTopRightRadius(0);
        holder.rlOnePicRoot.setBottomLeftRadius(0);
        holder.rlOnePicRoot.setBottomRightRadius(0);
        // 设置首图圆角
        if (position == 0) {
            holder.rlOnePicRoot.setTopLeftRadius(radius);
        }
        // 设置尾图圆角
        if (getItemCount() % spanCount == 0) {
            if (position == getItemCount() - 1) {
                holder.rlOnePicRoot.setBottomRightRadius(radius);
            }
        }
        // 设置右上角圆角
        if (position == spanCount - 1) {
            holder.rlOnePicRoot.setTopRightRadius(radius);
        }
        // 设置左下角圆角
        if (getItemCount() % spanCount == 0) {
            if (position == getItemCount() - spanCount) {
                holder.rlOnePicRoot.setBottomLeftRadius(radius);
            }
        } else {
            if (position == getItemCount() - (getItemCount() % spanCount)) {
                holder.rlOnePicRoot.setBottomLeftRadius(radius);
            }
        }

        // The listener captures this bound position, and a later bind of the holder replaces it.
        holder.ivMorePic.setOnClickListener((View v) -> onMorePicClick(position, v));
    }

    private void bindSingleImage(ProductDetailRes.ImagesBean imagesBean, int position, GridViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{imagesBean, position, holder}, this, changeQuickRedirect,
                false, 5007928, new Class[]{ProductDetailRes.ImagesBean.class, int.class, GridViewHolder.class},
                void.class).isSupported) {
            return;
        }
        // The parsed array is read as [0] for the container height (named rcWidth) and [1], [2]
        // for the width and height of the thumbnail url; a null or empty result keeps the
        // MATCH_PARENT and WRAP_CONTENT defaults.
        int[] size = ImageSizeHelper.getInstance().parseImageSize(imagesBean.getImageRes());
        int imgWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int imgHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int rcWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (size != null && size.length > 0) {
            imgWidth = size[1];
            imgHeight = size[2];
            rcWidth = size[0];
        }
        // 单图
        ViewUtils.setViewVisibility(holder.rlOnePicRoot, View.GONE);
        //长图
        if (!GlideImageLoader.getInstance().isGif(imagesBean.getImageUrl()) && GlideImageLoader.getInstance().isOversized
                (imagesBean.getImageRes())) {
            // Oversized non-GIF images use the long-image container. The scale view stays hidden,
            // with the placeholder showing, until showScaleImage swaps them once a local file is
            // available.
            holder.mScaleImageView.setVisibility(View.GONE);
            holder.mRlSmallRoot.setVisibility(View.GONE);
            ViewUtils.setViewVisibility(holder.mRcLongRoot, View.VISIBLE);
            ViewUtils.setViewVisibility(holder.iv_place_holder, View.VISIBLE);
            SubsamplingScaleImageView ivContent = holder.mScaleImageView;
            View mRlRoot = holder.mRcLongRoot;
            ImageView ivPlaceHolder = holder.iv_place_holder;
            //获取裁剪路径
            String url = GlideImageLoader.getInstance().buildThumbWithFileKey(imagesBean.getImageUrl(),
                    imgWidth, imgHeight, false);
            // The existing params are edited in place to full width and rcWidth tall;
            // setLayoutParams is not called on either view.
            RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) mRlRoot.getLayoutParams();
            final RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();
            rootParams.height = rcWidth;
            rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentParams.height = rcWidth;
            contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            AppLogger.debugForClass(ImageTextAdapter.class, "url=" + url);
            loadImage(ivContent, ivPlaceHolder, url);
            // The cropped url becomes the bean's thumbnail, so the preview can show it.
            imagesBean.setThumbnail(url);
            ivContent.setOnClickListener((v) -> {
                onScaleImageClick(position, v);
            });
            // This early return keeps the regular-image setup below from running for a long image.
            return;
        }
        boolean twentyToNine = DeviceUtils2.isTwentyToNineRatio(imagesBean.getImageRes());
        float[] floats = DeviceUtils2.parseSizeOrDefault(imagesBean.getImageRes(), twentyToNine);
        // Regular images get a fresh options object per call, unlike the shared one used for grid
        // cells.
        ImageOptions options = new ImageOptions(1);
        options.setCircle(false);
        options.setLoaded(false);
        options.setImageSize(new ImageSize((int) floats[0], (int) floats[1]));
        options.setLocalPath(imagesBean.getImageUrl());
        options.setLoadedCount(1);
        holder.ivMorePic.displayImage(options);
        imagesBean.setThumbnail(options.getUrlText());

        // The placeholder request code is set only after ivMorePic has been displayed, so it
        // affects only the preload into mImageView below.
        options.setRequestCode(R.drawable.ic_default_pic_text);
        ViewUtils.setViewVisibility(holder.mRcLongRoot, View.GONE);
        ViewUtils.setViewVisibility(holder.mRlSmallRoot, View.VISIBLE);
        UniversalView mImageView = holder.mImageView;
        options.setLocalPath(imagesBean.getImageUrl());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // The image and its container are full width and rcWidth tall, and CENTER_CROP fills that
        // box.
        imageLayoutParams.height = rcWidth;
        imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        RelativeLayout.LayoutParams rlSmallLayoutParams = (RelativeLayout.LayoutParams) holder.mRlSmallRoot
                .getLayoutParams();
        rlSmallLayoutParams.height = rcWidth;
        rlSmallLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.mImageView.preloadImage(options);
        holder.mImageView.setOnClickListener((v) -> {
            onSmallImageClick(position, v);
        });
        imagesBean.setThumbnail(options.getUrlText());

        // This listener replaces the one set just above, so a tap goes through onRichImageClick;
        // both open the preview at this position.
        holder.mImageView.setOnClickListener(v -> onRichImageClick(position, v));

    }

    /**
     * 图文大图显示
     */
    private void showScaleImage(SubsamplingScaleImageView ivContent, ImageView ivPlaceHolder, String resultUri) {
        if (PatchProxy.proxy(new Object[]{ivContent, ivPlaceHolder, resultUri}, this, changeQuickRedirect,
                false, 5007931, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        if (ivContent != null) {
            // recycle releases whatever image the view held from an earlier bind before the new
            // source is set.
            ivContent.recycle();
            ivContent.setMinimumScaleType(3);
            ivContent.setMaxScale(100F);
            // The starting scale comes from ImageUtils for the local file with 40 dp of padding.
            // It is applied through the initial ImageViewState at point (0, 0) with orientation 0,
            // and the max scale of 100 leaves room to zoom above it.
            float scaleWithPadding = ImageUtils.calcScaleWithPadding(resultUri, DeviceUtils2.dpToPxSystem(40));
            ivContent.setImage(ImageSource.uri(resultUri), new ImageViewState(scaleWithPadding, new PointF(0, 0), 0));
            // The content appears and the placeholder hides only once an image source is set.
            ivContent.setVisibility(View.VISIBLE);
            ivPlaceHolder.setVisibility(View.GONE);
        }
    }


    private void openImagePreview(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect,
                false, 5007932, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // A null or empty list leaves nothing to preview.
        if (CollectionUtils.isListEmpty(images)) {
            return;
        }
        List<ImgVideoModel> imgModels = new ArrayList<>();

        // The models follow the image order, so position selects the same image in the preview.
        // Thumbnails are whatever each bean holds, set during binding for cells that were bound.
        for (int i = 0; i < images.size(); i++) {
            String imgUrl = images.get(i).getImageUrl();
            ImgVideoModel model = new ImgVideoModel();
            model.setImgUrl(imgUrl);
            model.setVideo(false);
            model.setContent("");
            model.setImageRes(images.get(i).getImageRes());
            model.setThumbnail(images.get(i).getThumbnail());
            imgModels.add(model);
        }
        // Tracking runs before the click throttle, so it is recorded even when ClickUtils blocks
        // navigation.
        Tracker.trackImagePreview(imgModels.get(position).getImgUrl(), productId);
        if (ClickUtils.isClickAllowed()) {
            ImgVideoLauncher.create(context)
                    .setModelList(imgModels)
                    .setGroupId(groupId)
                    .setSelectPosition(position)
                    .navigate();
        }
    }


    /**
     * Reports the click to FedDataAutoTrackHelper before the proxy check, so the click is tracked
     * even when the proxy takes over; the other three click handlers follow the same order.
     */
    private void onMorePicClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect,
                false, 5007936, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        openImagePreview(position);
    }

    /**
     * Tap on the long-image scale view; it opens the preview at the bound position.
     */
    private void onScaleImageClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect,
                false, 5007935, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        openImagePreview(position);
    }

    /**
     * Tap on the regular single-image view; the listener that calls it is replaced right after
     * being set in bindSingleImage.
     */
    private void onSmallImageClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect,
                false, 5007934, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        openImagePreview(position);
    }

    /**
     * Tap on the regular single-image view, reached through the listener that stays in place.
     */
    private void onRichImageClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect,
                false, 5007933, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        openImagePreview(position);
    }

    /**
     * 图文大图显示
     */
    private void loadImage(SubsamplingScaleImageView ivContent, ImageView ivPlaceHolder, String originUrl) {
        if (PatchProxy.proxy(new Object[]{ivContent, ivPlaceHolder, originUrl}, this, changeQuickRedirect,
                false, 5007930, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        // A non-empty cached local path is shown at once; otherwise the image is cached first and
        // shown from the success callback.
        String path = ImgDataManager.getInstance().getCachedPath(originUrl);
        if (ivContent != null && !TextUtils.isEmpty(path)) {
            showScaleImage(ivContent, ivPlaceHolder, path);
        } else {
            ImgDataManager.getInstance().cacheImage(originUrl, new ImgDataManager.Callback2() {

                @Override
                public void onSuccess(String finalPath) {
                    if (PatchProxy.proxy(new Object[]{finalPath}, this, changeQuickRedirect,
                            false, 5007922, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    if (ivContent != null) {
                        showScaleImage(ivContent, ivPlaceHolder, finalPath);
                    }
                }

                @Override
                public void onError(String failedUrl) {
                    if (PatchProxy.proxy(new Object[]{failedUrl}, this, changeQuickRedirect,
                            false, 5007923, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    // On failure, the placeholder stays shown and the failed url is logged.
                    if (ivContent != null) {
                        AppLogger.debugForClass(DetailNineImgAdapter.class, "cache failed url=" + failedUrl);
                    }
                }
            });
        }
    }


    /**
     * Holds every view any cell might use; each bind path shows the views it needs and hides the
     * others.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_more_pic)
        UniversalView ivMorePic;
        @BindView(R.id.rl_one_pic_root)
        RCRelativeLayout rlOnePicRoot;
        @BindView(R.id.iv_richtext_img)
        UniversalView mImageView;
        @BindView(R.id.sv_richtext_img)
        SubsamplingScaleImageView mScaleImageView;
        @BindView(R.id.iv_place_holder)
        ImageView iv_place_holder;
        @BindView(R.id.rl_small_root)
        RelativeLayout mRlSmallRoot;
        @BindView(R.id.rc_long_root)
        RelativeLayout mRcLongRoot;

        public GridViewHolder(View itemView) {
            super(itemView);
            // bind must run first because it fills mScaleImageView. Zoom and pan are turned off so
            // the scale view in the list ignores those gestures while still taking clicks.
            ButterKnife.bind(this, itemView);
            mScaleImageView.setZoomEnabled(false);
            mScaleImageView.setPanEnabled(false);
        }
    }
}

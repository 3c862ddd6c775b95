/*
 * Shows a product's image list in a RecyclerView, choosing for each image between a regular
 * UniversalView and a SubsamplingScaleImageView. GIFs and images that are not oversized go to the
 * UniversalView with center crop. Other images get a thumbnail URL that ImgDataManager caches, and
 * they are then shown from the returned local path. Binding records each image's displayed URL as
 * its thumbnail. Tapping any image builds a preview list from all images and opens it at the
 * tapped position, and the subsampling view's tag ties an asynchronous cache result to the row
 * that asked for it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgDataManager;
import com.prilania.preview.img.ImgVideoModel;

import logging3.AppLogger;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder> {

    /**
     * Backing list; it is never reassigned, so setImages and updateImages copy into it with addAll
     * rather than keep the caller's list.
     */
    private List<ProductDetailRes.ImagesBean> images = new ArrayList<>();
    /**
     * Copied into every preview model; if it is not set before a tap, the models carry null.
     */
    private String articleId;

    private Context context;

    public ImageTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ImageTextViewHolder holder, int position) {
        ProductDetailRes.ImagesBean imagesBean = images.get(position);
        if (imagesBean == null) {
            return;
        }
        // Defaults when no size can be parsed: -2 equals LayoutParams.WRAP_CONTENT, and since this
        // value becomes the row height below, an unparsed image gets a wrap-content row.
        int width = -2;
        int height = -1;
        int thumbHeight = -2;
        //init imageview height
        int[] rgAex = ImageSizeHelper.getInstance().parseImageSize(imagesBean.getImageRes());
        // A non-empty result is read at indices 0 to 2, so the helper has to return at least three
        // entries; entry 0 sizes the row, and entries 1 and 2 only feed the thumbnail URL.
        if (rgAex != null && rgAex.length > 0){
            width = rgAex[0];
            height = rgAex[1];
            thumbHeight = rgAex[2];
        }
        // GIFs always take the regular-view path, even when oversized; only oversized stills use
        // the subsampling view.
        if (GlideImageLoader.getInstance().isGif(imagesBean.getImageUrl())
                || !GlideImageLoader.getInstance().isOversized(imagesBean.getImageRes())) {
            ImageOptions options = new ImageOptions(1);
            options.setRequestCode(R.drawable.ic_default_pic_text);
            ViewUtils.setViewVisibility(holder.longRoot, View.GONE);
            ViewUtils.setViewVisibility(holder.smallRoot, View.VISIBLE);
            // Clearing the tag makes any pending cache callback from an earlier binding of this
            // holder fail its tag check, so that callback cannot draw into a row that now shows a
            // regular image.
            holder.subsamplingImage.setTag(null);
            UniversalView universalView = holder.universalImage;
            options.setLocalPath(imagesBean.getImageUrl());
            // The original URL doubles as the thumbnail that openPreview hands to the preview
            // screen.
            imagesBean.setThumbnail(imagesBean.getImageUrl());


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) universalView.getLayoutParams();
            RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) holder.smallRoot.getLayoutParams();
            // The image and its container both take the first parsed entry as their height and
            // fill the parent's width, so the row height is fixed before loading starts.
            params.height = width;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            rootParams.height = width;
            rootParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // True only for the last item (with three images, position 2), which drops its bottom
            // margin; every other row keeps 10dp below.
            if (!(position < images.size() - 1)) {
                rootParams.setMargins(DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10), DeviceUtils2.dpToPxSystem(15), 0);
            } else {
                rootParams.setMargins(DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10), DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10));
            }
            universalView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            universalView.preloadImage(options);
            universalView.setOnClickListener(view -> onUniversalImageClick(position, view));

        } else {
            // Oversized stills load a thumbnail URL built from the second and third parsed entries
            // instead of the full image.
            String url = GlideImageLoader.getInstance().buildThumbWithFileKey(imagesBean.getImageUrl(), height, thumbHeight, false);

            // The subsampling view stays hidden and the placeholder shown until displayLocalImage
            // swaps them once the cached file is ready.
            holder.subsamplingImage.setVisibility(View.GONE);
            holder.smallRoot.setVisibility(View.GONE);
            ViewUtils.setViewVisibility(holder.longRoot, View.VISIBLE);
            ViewUtils.setViewVisibility(holder.placeHolder, View.VISIBLE);
            SubsamplingScaleImageView iv = holder.subsamplingImage;
            View root = holder.longRoot;
            ImageView ph = holder.placeHolder;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getLayoutParams();
            RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.height = width;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            ivParams.height = width;
            ivParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            if (!(position < images.size() - 1)) {
                params.setMargins(DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10), DeviceUtils2.dpToPxSystem(15), 0);
            } else {
                params.setMargins(DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10), DeviceUtils2.dpToPxSystem(15), DeviceUtils2.dpToPxSystem(10));
            }
            AppLogger.debugForClass(ImageTextAdapter.class, "url=" + url);
            // The tag has to be set before loadImage so the asynchronous onSuccess can compare
            // against it.
            iv.setTag(url);
            loadImage(iv, ph, url);
            // For these images the preview receives the thumbnail URL, not the original.
            imagesBean.setThumbnail(url);
            iv.setOnClickListener(view -> onSubsamplingImageClick(position, view));
        }
    }

    private void onUniversalImageClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        openPreview(position);
    }

    private void onSubsamplingImageClick(int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        openPreview(position);
    }

    /**
     * Shows a cached file at a custom initial scale, computed from the image at that path with
     * 30dp of padding and anchored at the top-left, then swaps the placeholder for the image;
     * recycle() first drops whatever the view held from its previous image.
     */
    private void displayLocalImage(SubsamplingScaleImageView iv, ImageView ph, String path) {
        if (iv != null) {
            iv.recycle();
            iv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            iv.setMaxScale(100);
            float initScale = ImageUtils.calcScaleWithPadding(path, DeviceUtils2.dpToPxSystem(30));
            iv.setImage(ImageSource.uri(path), new ImageViewState(initScale, new PointF(0, 0), 0));
            iv.setVisibility(View.VISIBLE);
            ph.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole preview list on every tap, so it reflects the current images and the
     * thumbnails recorded during binding. The click event is tracked even when ClickUtils rejects
     * the click and no navigation happens.
     */
    private void openPreview(int position) {
        List<ImgVideoModel> modelList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String url = images.get(i).getImageUrl();
            ImgVideoModel model = new ImgVideoModel();
            model.setImgUrl(url);
            model.setThumbnail(images.get(i).getThumbnail());
            model.setImageRes(images.get(i).getImageRes());
            model.setVideo(false);
            model.setContent("");
            model.setArticleId(articleId);
            modelList.add(model);
        }
        TrackerManager.getInstance()
                .trackEventKey("Content_Click_pic");
        if (ClickUtils.isClickAllowed()) {
            ImgVideoLauncher.create(context)
                    .setModelList(modelList)
                    .setSelectPosition(position)
                    .navigate();
        }
    }

    /**
     * Uses an already cached file at once when there is one; otherwise asks ImgDataManager to
     * cache the URL and displays the result only if the view still expects it.
     */
    private void loadImage(SubsamplingScaleImageView iv, ImageView ph, String url) {
        String local = ImgDataManager.getInstance().getCachedPath(url);
        if (iv != null && !TextUtils.isEmpty(local)) {
            displayLocalImage(iv, ph, local);
            return;
        }

        ImgDataManager.getInstance().cacheImage(url, new ImgDataManager.Callback2() {
            @Override
            public void onSuccess(String path) {
                // While caching ran, the holder may have been rebound to another large image (a
                // new tag) or to a regular image (a null tag); a mismatch drops the result.
                if (iv == null || url == null || !url.equals(iv.getTag())) {
                    return;
                }
                displayLocalImage(iv, ph, path);
            }

            @Override
            public void onError(String path) {
                if (iv == null) {
                    return;
                }
                // On failure the placeholder stays visible and nothing retries.
                AppLogger.debugForClass(ImageTextAdapter.class, "cache failed, url=" + path);
            }
        });
    }

    @NonNull
    @Override
    public ImageTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and without attaching, as
        // RecyclerView requires.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_text_image, parent, false);
        return new ImageTextViewHolder(inflate);
    }


    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * A null or empty list leaves the current images in place but still triggers a full rebind.
     */
    public void setImages(List<ProductDetailRes.ImagesBean> imgs) {
        if (!CollectionUtils.isListEmpty(imgs)) {
            images.clear();
            images.addAll(imgs);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the data like setImages but signals only position 0 with an "update" payload. No
     * payload-aware bind is overridden, so that row gets a full bind, and the other rows keep
     * their old views until they are rebound.
     */
    public void updateImages(List<ProductDetailRes.ImagesBean> imgs) {
        if (!CollectionUtils.isListEmpty(imgs)) {
            images.clear();
            images.addAll(imgs);
        }
        notifyItemChanged(0, "update");
    }

    /**
     * Holds both row variants; onBindViewHolder shows one and hides the other.
     */
    public static class ImageTextViewHolder extends RecyclerView.ViewHolder {

        UniversalView universalImage;
        RelativeLayout smallRoot;
        SubsamplingScaleImageView subsamplingImage;
        RelativeLayout longRoot;
        ImageView placeHolder;

        public ImageTextViewHolder(View itemView) {
            super(itemView);
            universalImage = itemView.findViewById(R.id.iv_richtext_img);
            smallRoot = itemView.findViewById(R.id.rl_small_root);
            longRoot = itemView.findViewById(R.id.rc_long_root);
            subsamplingImage = itemView.findViewById(R.id.sv_richtext_img);
            placeHolder = itemView.findViewById(R.id.iv_place_holder);
            // With zoom and pan off, the large image does not react to gestures inside the list;
            // full-size viewing happens in the preview.
            subsamplingImage.setZoomEnabled(false);
            subsamplingImage.setPanEnabled(false);
        }
    }

}

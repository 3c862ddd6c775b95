/*
 * Renders a product detail's rich-text body as a RecyclerView list of plain text, heading,
 * centered text, block text, image and video rows. setRichTextData copies the RichTextBean list
 * and fills each image or video placeholder bean, in order, from the detail's image and video
 * arrays. getItemViewType then reads each bean's type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each row to a bind helper. Images take one of two paths:
 * oversized non-GIF images are cached to a file and drawn in a SubsamplingScaleImageView, and all
 * others are drawn by UniversalView. Tapping an image opens its link if it has one, otherwise a
 * full-screen preview of the detail's image array. Most methods first ask PatchProxy.proxy and,
 * when the result reports isSupported, return that result instead of running their own body.
 */
package com.velveria.oc.m01.view.html;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.ImageUtils;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoUrlUtils;
import com.velveria.oc.m01.model.bean.RichTextBean;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.ImageSizeHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgDataManager;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import analytics.Tracker;
import image.ImageOptions;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Rows are matched to data by adapter position, so the items list, the placeholder fill in
 * setRichTextData and the per-position link map must stay in step. The constructor leaves items
 * empty, so nothing is shown until setRichTextData receives a non-empty list.
 */
public class DetailHtmlView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These values are compared with RichTextBean.getType() through getItemViewType. Any other
     * type, including the superclass default, falls to the plain rich-text layout in
     * onCreateViewHolder.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_CENTER_TEXT = 3;
    private static final int TYPE_HEAD_TEXT = 4;
    private static final int TYPE_BLOCK_TEXT = 5;

    /**
     * Passed unchanged to the image preview launcher and stays null until setGroupId is called.
     */
    private String groupId;
    private Context context;
    private List<RichTextBean> items = new ArrayList<>();
    /**
     * Cursor into the detail's video array while placeholders are filled: the first video
     * placeholder receives index 0, the second index 1, and so on.
     */
    private int videoIndex = 0;
    /**
     * Same kind of cursor for the image array. Both cursors only matter during one setRichTextData
     * pass and are reset at its start.
     */
    private int imageIndex = 0;
    /**
     * Maps an adapter position to the link url last reported by trackImageLink, so rebinding the
     * same row sends no second show event. Nothing in this class removes entries, so they survive
     * a later setRichTextData call.
     */
    private Map<Integer, String> linkUrls = new ConcurrentHashMap<>();
    /**
     * The preview is built from this list, which comes from the constructor or setDetailRes and
     * not from the resp given to setRichTextData. A tapped image only gets a preview if its url
     * appears here.
     */
    private List<ProductDetailRes.Img> imageArray;
    /**
     * Supplies the article id for previews and tracking, and the product data handed to video rows
     * at bind time.
     */
    private ProductDetailRes detailRes;


    /**
     * A null resp leaves detailRes and imageArray null until setDetailRes is called.
     */
    public DetailHtmlView(Context context, ProductDetailRes resp) {
        this.context = context;
        if (resp != null) {
            this.detailRes = resp;
            imageArray = resp.getImageArray();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010473, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            return items != null ? items.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5010472, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // An empty list falls back to the superclass type, which matches none of the TYPE
            // constants and so maps to the plain rich-text holder.
            if (!CollectionUtils.isListEmpty(items)) {
                return items.get(position).getType();
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * Replaces the rows with list and resolves placeholders against resp. A null or empty list
     * leaves the current rows in place and triggers no refresh. addAll stores the same bean
     * references, so the beans passed in are the ones mutated below. Example: content [text, IMG,
     * IMG, VIDEO] with two images and one video gives the IMG rows images 0 and 1 and the VIDEO
     * row video 0. A third IMG placeholder would receive nothing here and, unless it already
     * carried an image, bind as an empty row.
     */
    public void setRichTextData(List<RichTextBean> list, ProductDetailRes resp) {
        if (PatchProxy.proxy(new Object[]{list, resp}, this, changeQuickRedirect, false, 5010469, new Class[]{List.class, ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        } else if (!CollectionUtils.isListEmpty(list)) {
            imageIndex = 0;
            videoIndex = 0;
            items.clear();
            imageIndex = 0;
            videoIndex = 0;
            items.addAll(list);
            int size = items.size();
            for (int i = 0; i < size; i++) {
                RichTextBean bean = items.get(i);
                // Image placeholders are filled in order from the detail's image array
                if (resp != null && !CollectionUtils.isListEmpty(resp.getImageArray()) && bean != null
                        && "<!--IMG-->".equals(bean.getContent()) && imageIndex < resp.getImageArray().size()) {
                    // The thumbnail is only precomputed when the pixel string parses to a
                    // non-empty size. Otherwise the image is still attached to the bean, with
                    // whatever thumbnail it already had.
                    ProductDetailRes.Img img = resp.getImageArray().get(imageIndex);
                    if (!TextUtils.isEmpty(img.getPixel())) {
                        int[] imgSize = com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.ImageSizeHelper.getInstance().parseImageSize(img.getPixel());
                        if (imgSize != null && imgSize.length > 0) {
                            // Oversized non-GIF images get an unchecked thumbnail url built with
                            // -1 and -2, the same values bindImageItem falls back to. All other
                            // images use the checked builder with zero sizes, and only the
                            // non-GIFs among them receive the extra suffix.
                            if (!GlideImageLoader.getInstance().isGif(img.getImageUrl()) && GlideImageLoader.isOversized(img.getPixel())) {
                                img.setThumbnail(GlideImageLoader.getInstance().buildThumbUrlNoCheck(img.getImageUrl(), -1, -2, false, false));
                            } else {
                                String thumbUrl = GlideImageLoader.getInstance().buildThumbUrl(img.getImageUrl(), 0, 0, false, false);
                                if (!GlideImageLoader.getInstance().isGif(img.getImageUrl())) {
                                    thumbUrl = thumbUrl + ",q_70";
                                }
                                img.setThumbnail(thumbUrl);
                            }
                        }
                    }
                    // setThumbnail above writes into the Img object of resp's own array.
                    // openImagePreview later reads it through getThumbnail when imageArray is that
                    // same list.
                    bean.setImg(img);
                    imageIndex++;
                }
                // Video placeholders are filled in order from the detail's video array
                if (resp != null && !CollectionUtils.isListEmpty(resp.getVideoArray()) && bean != null
                        && "<!--VIDEO-->".equals(bean.getContent()) && videoIndex < resp.getVideoArray().size()) {
                    bean.setVideo(resp.getVideoArray().get(videoIndex));
                    videoIndex++;
                }
            }
            // A full refresh is used because both the length and the content of the row list may
            // have changed.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5010471, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            AppLogger.debugFormat("RichTextAdapter onBindViewHolder");
            // Holders are matched by class rather than by view type. A text row whose content is
            // empty is not bound, so its view keeps whatever it last showed.
            if (!CollectionUtils.isListEmpty(items)) {
                RichTextBean bean = items.get(position);
                if (holder instanceof HeadTextViewHolder) {
                    HeadTextViewHolder headView = (HeadTextViewHolder) holder;
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        bindHeadText(headView, bean);
                    }
                } else if (holder instanceof RichTextViewHolder) {
                    RichTextViewHolder textView = (RichTextViewHolder) holder;
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        textView.richText.setHtml(bean.getContent());
                    }
                } else if (holder instanceof ImageViewHolder) {
                    ImageViewHolder imageView = (ImageViewHolder) holder;
                    // Rows whose placeholder received no image or video are left unbound.
                    ProductDetailRes.Img imgModel = bean.getImg();
                    if (imgModel != null) {
                        bindImageItem(imageView, imgModel, imageArray, position);
                    }
                } else if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    ProductDetailRes.Video videoModel = bean.getVideo();
                    if (videoModel != null) {
                        bindVideoItem(videoViewHolder, videoModel, detailRes, position);
                    }
                } else if (holder instanceof CenterTextViewHolder) {
                    CenterTextViewHolder textView = (CenterTextViewHolder) holder;
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        // Centered and block text are trimmed before display, while head text and
                        // plain rich text are passed as they are.
                        textView.centerText.setText(bean.getContent().trim());
                    }
                } else if (holder instanceof BlockTextViewHolder) {
                    BlockTextViewHolder blockText = (BlockTextViewHolder) holder;
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        blockText.richText.setHtml(bean.getContent().trim());
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5010470, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        } else {
            AppLogger.debugFormat("RichTextAdapter onCreateViewHolder");
            View itemView;
            // Layouts are inflated with attachToRoot false because RecyclerView attaches item
            // views itself. Any type outside the five constants gets the plain rich-text layout.
            switch (viewType) {
                case TYPE_VIDEO:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_rich_video, parent, false);
                    return new VideoViewHolder(itemView);
                case TYPE_IMAGE:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_rich_image, parent, false);
                    return new ImageViewHolder(itemView);
                case TYPE_CENTER_TEXT:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_rich_center, parent, false);
                    return new CenterTextViewHolder(itemView);
                case TYPE_HEAD_TEXT:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_head_text, parent, false);
                    return new HeadTextViewHolder(itemView);
                case TYPE_BLOCK_TEXT:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_block_text, parent, false);
                    return new BlockTextViewHolder(itemView);
                default:
                    itemView = LayoutInflater.from(this.context).inflate(R.layout.item_rich_text, parent, false);
                    return new RichTextViewHolder(itemView);
            }
        }
    }

    /**
     * Hides the row when no url can be derived from video. Otherwise it sets the detail, position,
     * cover image, id, orientation flag and share model, and calls setVideoRes last. productRes
     * must be non-null, since its id and mapped model are read. onBindViewHolder passes the
     * detailRes field, so in that call productRes and the object given to setProductDetailRes are
     * the same.
     */
    private void bindVideoItem(VideoViewHolder holder, ProductDetailRes.Video video, ProductDetailRes productRes, int position) {
        if (PatchProxy.proxy(new Object[]{holder, video, productRes, position}, this, changeQuickRedirect, false, 5010474, new Class[]{VideoViewHolder.class, ProductDetailRes.Video.class, ProductDetailRes.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            String videoUrl = VideoUrlUtils.getVideoUrlFromVideo(video);
            if (TextUtils.isEmpty(videoUrl)) {
                holder.videoView.setVisibility(View.GONE);
            } else {
                holder.videoView.setProductDetailRes(detailRes);
                holder.videoView.setVisibility(View.VISIBLE);
                holder.videoView.setPosition(position);
                holder.videoView.setSurfacePlot(video.getImageUrl());
                holder.videoView.setId(productRes.getId());
                // The vertical flag comes from RecommendHelper reading the video's pixel string.
                holder.videoView.setVerticalDataVideo(RecommendHelper.isVerticalVideo(video.getVideoPixel()));
                holder.videoView.setShareModel(ProductModelMapper.toProductModel(productRes));
                holder.videoView.setVideoRes(videoUrl);
            }
        }
    }

    /**
     * Head text is set as HTML without trimming, unlike block text.
     */
    private void bindHeadText(@NonNull HeadTextViewHolder headView, RichTextBean bean) {
        if (PatchProxy.proxy(new Object[]{headView, bean}, this, changeQuickRedirect, false, 5010475, new Class[]{HeadTextViewHolder.class, RichTextBean.class}, Void.TYPE).isSupported) {
            return;
        } else {
            headView.richText.setHtml(bean.getContent());
        }
    }

    /**
     * Chooses between two layouts inside the same holder. Oversized non-GIF images go to longRoot
     * with the subsampling view, and everything else goes to smallRoot with UniversalView. Each
     * branch hides the other's root, so a recycled holder shows only the root for its current
     * image. Both branches set margins of 20dp on each side and 10dp on top, and report the
     * image's link through trackImageLink.
     */
    private void bindImageItem(ImageViewHolder holder, ProductDetailRes.Img imageModel, List<ProductDetailRes.Img> imageList, int position) {
        if (PatchProxy.proxy(new Object[]{holder, imageModel, imageList, position}, this, changeQuickRedirect, false, 5010479, new Class[]{ImageViewHolder.class, ProductDetailRes.Img.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (imageModel == null) {
            return;
        } else {
            // measure holds the view height followed by the width and height used for the image url
            int[] measure = ImageSizeHelper.getInstance().parseImageSize(imageModel.getPixel());
            int height;
            int urlWidth;
            int urlHeight;
            // A non-empty result is read at indices 0 to 2, so parseImageSize must return at least
            // three values whenever it returns any. The fallback height of -2 equals
            // ViewGroup.LayoutParams.WRAP_CONTENT, so the row sizes to its content.
            if (measure != null && measure.length > 0) {
                height = measure[0];
                urlWidth = measure[1];
                urlHeight = measure[2];
            } else {
                height = -2;
                urlWidth = -1;
                urlHeight = -2;
            }
            // GIFs never take the long-image path, even when isOversized matches their pixel size.
            if (!GlideImageLoader.getInstance().isGif(imageModel.getImageUrl()) && GlideImageLoader.isOversized(imageModel.getPixel())) {
                String url = GlideImageLoader.getInstance().buildThumbUrlNoCheck(imageModel.getImageUrl(), urlWidth, urlHeight, false, false);
                // scaleImage starts hidden and is only made visible by showSubsampledImage once a
                // cached file exists. The placeholder stays visible until then.
                holder.scaleImage.setVisibility(View.GONE);
                holder.smallRoot.setVisibility(View.GONE);
                ViewUtils.setViewVisibility(holder.longRoot, View.VISIBLE);
                ViewUtils.setViewVisibility(holder.placeholderImage, View.VISIBLE);
                SubsamplingScaleImageView scaleImageView = holder.scaleImage;
                View rootView = holder.longRoot;

                ImageView placeholder = holder.placeholderImage;
                RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                RelativeLayout.LayoutParams scaleParams = (RelativeLayout.LayoutParams) scaleImageView.getLayoutParams();
                rootParams.height = height;
                rootParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // The root and the scaled view both get the parsed height at full width.
                scaleParams.height = height;
                scaleParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // loadImageInto tags scaleImageView with url, so an async cache result is dropped
                // if this holder has since been rebound to another image.
                loadImageInto(scaleImageView, placeholder, url);
                AppLogger.debugForClass(DetailHtmlView.class, "url=" + url);

                // Taps on the long image and on the regular image both end in onImageTapped. They
                // differ only in their PatchProxy entry.
                holder.scaleImage.setOnClickListener(v -> onLoadedImageClick(imageList, imageModel, position, v));
                // 20dp on each side adds up to 40dp, the same padding showSubsampledImage passes
                // to calcScaleWithPadding.
                rootParams.setMargins(DensityUtils.dp2px(20), DensityUtils.dp2px(10), DensityUtils.dp2px(20), 0);
                trackImageLink(imageModel, position);
            } else {
                ImageOptions options = new ImageOptions(1);
                options.setRequestCode(R.drawable.ic_default_pic_text);
                ViewUtils.setViewVisibility(holder.longRoot, View.GONE);
                // Clearing the tag makes any pending cache callback from an earlier long image on
                // this holder fail its tag check, so that callback cannot draw over this row.
                holder.scaleImage.setTag(null);
                ViewUtils.setViewVisibility(holder.smallRoot, View.VISIBLE);
                if (!GlideImageLoader.getInstance().isGif(imageModel.getImageUrl())) {
                    options.setPlaceholderRes(70);
                }

                UniversalView imgView = holder.universalImage;

                // UniversalView receives the original image url through setLocalPath, not the
                // thumbnail precomputed in setRichTextData.
                options.setLocalPath(imageModel.getImageUrl());
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                // The image and its root both get the parsed height at full width, in the same way
                // as the long branch.
                lp.height = height;
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) holder.smallRoot.getLayoutParams();
                rp.height = height;
                rp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                holder.universalImage.preloadImage(options);
                holder.universalImage.setOnClickListener(v -> onPlaceholderImageClick(imageList, imageModel, position, v));
                rp.setMargins(DensityUtils.dp2px(20), DensityUtils.dp2px(10), DensityUtils.dp2px(20), 0);
                trackImageLink(imageModel, position);
            }
        }
    }

    /**
     * Click tracking runs before the PatchProxy check, so the click is recorded even when the
     * proxy result takes over the handler.
     */
    private void onPlaceholderImageClick(List<ProductDetailRes.Img> imageList, ProductDetailRes.Img imageModel, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{imageList, imageModel, position, view}, this, changeQuickRedirect, false, 5010482, new Class[]{List.class, ProductDetailRes.Img.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            onImageTapped(imageList, imageModel, position);
        }
    }

    /**
     * Same order as onPlaceholderImageClick: tracking first, then the proxy check.
     */
    private void onLoadedImageClick(List<ProductDetailRes.Img> imageList, ProductDetailRes.Img imageModel, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{imageList, imageModel, position, view}, this, changeQuickRedirect, false, 5010483, new Class[]{List.class, ProductDetailRes.Img.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        } else {
            onImageTapped(imageList, imageModel, position);
        }
    }

    /**
     * A non-empty link url takes priority: the link opens with its level, an image click is
     * tracked, and no preview is shown. Only images without a link reach openImagePreview.
     */
    private void onImageTapped(List<ProductDetailRes.Img> imgList, ProductDetailRes.Img img, int position) {
        if (PatchProxy.proxy(new Object[]{imgList, img, position}, this, changeQuickRedirect, false, 5010477, new Class[]{List.class, ProductDetailRes.Img.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (img.getImageHref() != null && !TextUtils.isEmpty(img.getImageHref().getUrl())) {
            ExpandableTextLinkHelper.openLink(this.context, img.getImageHref().getUrl(), img.getImageHref().getLevel());
            RecommendTrackHelper.trackImageClick(img.getImageUrl(), img.getImageHref().getUrl());
        } else {
            openImagePreview(imgList, img, position);
        }
    }

    /**
     * Sends a show event for a linked image at most once per position and url. Example: binding
     * position 4 with link A tracks once, and scrolling away and back to position 4 with A sends
     * nothing. If position 4 later carries link B, B is tracked and replaces A in the map. Images
     * without a link url are never tracked here.
     */
    private void trackImageLink(ProductDetailRes.Img imageModel, int position) {
        if (PatchProxy.proxy(new Object[]{imageModel, position}, this, changeQuickRedirect, false, 5010476, new Class[]{ProductDetailRes.Img.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (imageModel.getImageHref() != null && !TextUtils.isEmpty(imageModel.getImageHref().getUrl())) {
            if (!this.linkUrls.containsKey(position) || !imageModel.getImageHref().getUrl().equals(this.linkUrls.get(position))) {
                this.linkUrls.put(position, imageModel.getImageHref().getUrl());
                RecommendTrackHelper.trackImageShow(imageModel.getImageUrl(), imageModel.getImageHref().getUrl());
            }
        }
    }

    /**
     * recycle releases any image a recycled holder was showing before the new source is set. The
     * initial scale comes from calcScaleWithPadding with 40dp, matching the 20dp left and right
     * margins set in bindImageItem. The view state starts at source point (0,0) with orientation
     * 0. The placeholder is hidden only after the image has been set.
     */
    private void showSubsampledImage(final SubsamplingScaleImageView scaleView, final ImageView placeholderView, String finalPath) {
        if (PatchProxy.proxy(new Object[]{scaleView, placeholderView, finalPath}, this, changeQuickRedirect, false, 5010481, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else if (null != scaleView) {
            scaleView.recycle();
            scaleView.setMinimumScaleType(3);
            scaleView.setMaxScale(5f);
            float defaultScale = ImageUtils.calcScaleWithPadding(finalPath, DensityUtils.dp2px(40));
            scaleView.setImage(ImageSource.uri(finalPath), new ImageViewState(defaultScale, new PointF(0, 0), 0));
            scaleView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one preview model per entry of imgList, in the same order, so the preview index
     * equals the list index. Each model is marked as a non-video with empty content and, when
     * detailRes is set, gets its article id. Example: imgList [a, b, c] with a tap on b gives
     * selected 1, so the preview opens on its second page. The preview event is tracked before the
     * isValidClick check, so it is recorded even when a tap is rejected.
     */
    private void openImagePreview(List<ProductDetailRes.Img> imgList, ProductDetailRes.Img img, int position) {
        if (PatchProxy.proxy(new Object[]{imgList, img, position}, this, changeQuickRedirect, false, 5010478, new Class[]{List.class, ProductDetailRes.Img.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            List<ImgVideoModel> models = new ArrayList<>();
            int selected = -1;
            for (int i = 0; i < imgList.size(); i++) {
                ProductDetailRes.Img m = imgList.get(i);
                String url = m.getImageUrl();
                // When the same url appears more than once, the last match wins because the loop
                // keeps going. If nothing matches, no preview is opened.
                if (url.equals(img.getImageUrl())) {
                    selected = i;
                }
                ImgVideoModel imgVideoModel = new ImgVideoModel();
                imgVideoModel.setImgUrl(url);
                imgVideoModel.setThumbnail(m.getThumbnail());
                imgVideoModel.setImageRes(m.getPixel());
                imgVideoModel.setVideo(false);
                imgVideoModel.setContent("");
                if (detailRes != null) {
                    imgVideoModel.setArticleId(detailRes.getId());
                }
                models.add(imgVideoModel);
            }
            if (selected < 0) {
                return;
            }
            Tracker.trackImagePreview(imgList.get(selected).getImageUrl(), detailRes.getId());
            if (ClickUtils.isValidClick()) {
                ImgVideoLauncher.create(context).setModelList(models).setGroupId(groupId).setSelectPosition(selected).navigate();
            }
        }
    }

    /**
     * Shows an already cached file at once; otherwise it starts caching path and draws the result
     * in onSuccess only if the view's tag still equals path. The tag is set before either branch
     * so the check always sees the latest request. Example: a holder bound to url A and rebound to
     * url B before A finishes carries tag B, so A's onSuccess is ignored and only B's result is
     * drawn.
     */
    private void loadImageInto(final SubsamplingScaleImageView scaleView, final ImageView placeholderView, final String path) {
        if (PatchProxy.proxy(new Object[]{scaleView, placeholderView, path}, this, changeQuickRedirect, false, 5010480, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (null != scaleView) {
                scaleView.setTag(path);
            }
            String finalPath = ImgDataManager.getInstance().getCachedPath(path);
            if (null != scaleView && !TextUtils.isEmpty(finalPath)) {
                showSubsampledImage(scaleView, placeholderView, finalPath);
            } else {
                ImgDataManager.getInstance().cacheImage(path, new ImgDataManager.Callback2() {
                    @Override
                    public void onSuccess(final String finalPath) {
                        if (PatchProxy.proxy(new Object[]{finalPath}, this, changeQuickRedirect, false, 5010466, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        } else if (null != scaleView && path.equals(scaleView.getTag())) {
                            showSubsampledImage(scaleView, placeholderView, finalPath);
                        }
                    }

                    @Override
                    public void onError(final String errorUrl) {
                        if (PatchProxy.proxy(new Object[]{errorUrl}, this, changeQuickRedirect, false, 5010467, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        } else if (null != scaleView && path.equals(scaleView.getTag())) {
                            // On failure, the placeholder stays shown and the failed url is logged.
                            AppLogger.debugForClass(DetailHtmlView.class, "cache failed url=" + errorUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only affects previews opened after this call.
     */
    public void setGroupId(String id) {
        this.groupId = id;
    }

    /**
     * resp must be non-null, since its image array is read directly. Rows already filled keep the
     * images setRichTextData gave them, while later video binds and previews use the new detail.
     */
    public void setDetailRes(ProductDetailRes resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 5010468, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        this.detailRes = resp;
        this.imageArray = resp.getImageArray();
    }

    /**
     * Holds the single video widget that is reused across rebinds. bindVideoItem switches its
     * visibility for each video.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoSurfacePlotLayout videoView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.rt_rich_video);
        }
    }

    /**
     * Used for plain rich text and for any unknown view type. It is the only text holder that sets
     * extra line spacing.
     */
    public static class RichTextViewHolder extends RecyclerView.ViewHolder {
        RichTextView richText;

        public RichTextViewHolder(View itemView) {
            super(itemView);
            richText = itemView.findViewById(R.id.rt_rich_text);
            richText.setLineSpacing(32f, 1f);
        }
    }

    /**
     * Looks up the same view id as the other rich-text holders, but inside the head-text layout.
     */
    public static class HeadTextViewHolder extends RecyclerView.ViewHolder {
        RichTextView richText;

        public HeadTextViewHolder(View itemView) {
            super(itemView);
            richText = itemView.findViewById(R.id.rt_rich_text);
        }
    }

    /**
     * Shows trimmed plain text rather than HTML.
     */
    public static class CenterTextViewHolder extends RecyclerView.ViewHolder {
        AutoCompleteTextView centerText;

        public CenterTextViewHolder(View itemView) {
            super(itemView);
            centerText = itemView.findViewById(R.id.tv_rich_center);
        }
    }

    public static class BlockTextViewHolder extends RecyclerView.ViewHolder {
        RichTextView richText;

        public BlockTextViewHolder(View itemView) {
            super(itemView);
            richText = itemView.findViewById(R.id.rt_rich_text);
        }
    }

    /**
     * Holds both display paths for one image row, and bindImageItem shows one root while hiding
     * the other.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        UniversalView universalImage;
        SubsamplingScaleImageView scaleImage;
        ImageView placeholderImage;
        RelativeLayout smallRoot, longRoot;

        public ImageViewHolder(View itemView) {
            super(itemView);
            universalImage = itemView.findViewById(R.id.iv_richtext_img);
            scaleImage = itemView.findViewById(R.id.sv_richtext_img);
            // With zoom and pan off, the subsampled long image stays fixed at the initial state
            // set in showSubsampledImage.
            scaleImage.setZoomEnabled(false);
            scaleImage.setPanEnabled(false);
            placeholderImage = itemView.findViewById(R.id.iv_place_holder);
            smallRoot = itemView.findViewById(R.id.rl_small_root);
            longRoot = itemView.findViewById(R.id.rc_long_root);

        }
    }
}

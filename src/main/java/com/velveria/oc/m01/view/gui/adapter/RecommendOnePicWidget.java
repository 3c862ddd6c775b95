/*
 * Shows a recommendation card's first image in one of three size modes and sends taps on the image
 * area to MiniAppRouter. setData records card exposure and hides the root for an empty list.
 * Otherwise it picks a mode from the first image's resolution and the post's picture size. Tall
 * images that pass the ratio check, and are not GIFs, go to bindLongPic in a fixed box on
 * mIvOneCopyPic. Other ratio-matched images go to bindSquarePic in a short, content-wide box, and
 * the rest go to bindImage in a content-wide square. Every mode shows one of the two image views,
 * hides the other and configures the single imageOptions field.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

import java.util.List;

public class RecommendOnePicWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Image view used only by bindLongPic. The other modes hide it.
     */
    @BindView(R.id.iv_one_copy_pic)
    UniversalView mIvOneCopyPic;
    /**
     * Image view used by bindSquarePic and bindImage. It is public, so outside code can reach it
     * directly.
     */
    @BindView(R.id.iv_one_pic)
    public UniversalView mIvOnePic;
    /**
     * Container that wraps both image views. Each mode resizes it, and it is the click target.
     */
    @BindView(R.id.rl_one_pic_root)
    RCRelativeLayout mRlOnePicRoot;
    /**
     * Long-picture marker. It is shown only when the first image passes the ratio check.
     */
    @BindView(R.id.tv_recom_long_pic)
    TextView mTvLongPicMark;


        /**
         * One options object is reused for every bind and changed in place, so any setting the
         * chosen mode does not overwrite carries over from the previous bind.
         */
        ImageOptions imageOptions = new ImageOptions(1);

    /**
     * Each constructor calls initView, so the widget is ready whether it is built in code or
     * inflated from XML.
     */
    public RecommendOnePicWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendOnePicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendOnePicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007539,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_recommend_one_pic, this, true);
        // Binds the four views above from the layout that was just attached to this widget.
        ButterKnife.bind(this);
    }

    public void setData(int page, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), recommedBean}, this, changeQuickRedirect, false, 5007540,
                new Class[]{int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // Exposure is tracked before any checks, so a card with no images is reported as well.
        RecommendTracker2.trackCardExposure(mIvOnePic, recommedBean);
        List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
        // The marker starts hidden on every bind, so the widget does not keep it from an earlier
        // long image.
        ViewUtils.setViewVisibility(mTvLongPicMark, GONE);
        if (CollectionUtils.isListEmpty(imageBeans)) {
            ViewUtils.setViewVisibility(mRlOnePicRoot, GONE);
        } else {
            // Width and height come from the post, not the image entry. They drive both the
            // tall-image test and the unclipped size in bindImage.
            int imageHeight = recommedBean.getPicHeight();
            int imageWidth = recommedBean.getPicWidth();

            RecommedBean.ImageBean imageBean = imageBeans.get(0);
            ViewUtils.setViewVisibility(mRlOnePicRoot, VISIBLE);
            // The first image's url becomes the load path in every mode.
            imageOptions.setLocalPath(imageBean.getImageUrl());
            // Images that pass the ratio check become long strips only when the post is taller
            // than it is wide and GlideImageLoader does not report a GIF. For example, a 1080x2400
            // still image goes to bindLongPic, while a GIF of the same shape goes to
            // bindSquarePic.
            if (DeviceUtils2.isTwentyToNineRatio(recommedBean.getImageBeans().get(0).getImageRes())) {
                imageOptions.setLoadedCount(2);
                ViewUtils.setViewVisibility(mTvLongPicMark, VISIBLE);
                if (imageWidth < imageHeight&&!GlideImageLoader.getInstance().isGif(imageBean.getImageUrl())) {
                    bindLongPic(recommedBean, imageBean);//长图处理
                } else {
                    bindSquarePic(recommedBean, imageBean);
                }
            } else {
                ViewUtils.setViewVisibility(mTvLongPicMark, GONE);
                imageOptions.setLoadedCount(0);

                // recommedBean.isCliper() decides whether bindImage parses the size from the
                // resolution string or uses the post's width and height.
                bindImage(recommedBean, imageWidth, imageHeight, recommedBean.isCliper(), imageBean);
            }
        }
        // A new listener is attached on every bind and replaces the old one. It is set even when
        // the root has just been hidden.
        mRlOnePicRoot.setOnClickListener(new TopicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isClickEnabled() {
                return true;
            }

            @Override
            public void onViewClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007538,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Taps go to MiniAppRouter.trackRecommend with the bound bean and a fixed 0 as the
                // second argument.
                MiniAppRouter.trackRecommend(recommedBean, 0);
            }
        });
    }



    private void bindLongPic(RecommedBean recommedBean, RecommedBean.ImageBean imageBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean, imageBean}, this, changeQuickRedirect, false, 5007541,
                new Class[]{RecommedBean.class, RecommedBean.ImageBean.class}, void.class).isSupported) {
            return;
        }
        // The copy view and the root both get a fixed dp_230 x dp_350 box, whatever the image's
        // real size. The existing params objects are edited in place.
        RelativeLayout.LayoutParams vwlp = (RelativeLayout.LayoutParams) mIvOneCopyPic.getLayoutParams();
        vwlp.width = DeviceUtils2.getDimenPx(R.dimen.dp_230);
        vwlp.height = DeviceUtils2.getDimenPx(R.dimen.dp_350);
        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) mRlOnePicRoot.getLayoutParams();
        frameLayoutParams.width = vwlp.width;
        frameLayoutParams.height = vwlp.height;

        boolean aClip = recommedBean.isCliper();
        // parseSizeOrDefault turns the resolution string into a width and height, which are cast
        // to int for the request size. aClip is passed through.
        float[] floats = DeviceUtils2.parseSizeOrDefault(imageBean.getImageRes(), aClip);
        imageOptions.setLoaded(true);
        imageOptions.setCircle(false);
        imageOptions.setImageSize(new ImageSize((int) floats[0],(int) floats[1]));
        // Long pictures use ic_defalt_pic_one as the request code. The other two modes use
        // ic_default_pic_text.
        imageOptions.setRequestCode(R.drawable.ic_defalt_pic_one);
        imageOptions.setWidth(vwlp.width);
        imageOptions.setHeight(vwlp.height);
        AppLogger.debugFormat("图片处理 单图 vH: " + vwlp.height + " vW: " + vwlp.width );

            // Only the copy view ends up visible, and mIvOnePic is hidden, so the two views never
            // show at once.
            mIvOneCopyPic.setLayoutParams(vwlp);
            ViewUtils.setViewVisibility(mIvOnePic, View.GONE);
            ViewUtils.setViewVisibility(mIvOneCopyPic, View.VISIBLE);
            mIvOneCopyPic.displayImage(imageOptions);
    }

    private void bindSquarePic(RecommedBean recommedBean, RecommedBean.ImageBean imageBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean, imageBean}, this, changeQuickRedirect, false, 5007542,
                new Class[]{RecommedBean.class, RecommedBean.ImageBean.class}, void.class).isSupported) {
            return;
        }
        // The box is the content width wide and dp_185 tall for ratio-matched images that are not
        // long strips.
        RelativeLayout.LayoutParams vwlp = (RelativeLayout.LayoutParams) mIvOnePic.getLayoutParams();
        vwlp.width = DeviceUtils2.getContentWidth();
        vwlp.height = DeviceUtils2.getDimenPx(R.dimen.dp_185);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlOnePicRoot.getLayoutParams();
        layoutParams.width = vwlp.width;
        layoutParams.height = vwlp.height;

        boolean aClip = recommedBean.isCliper();
        float[] floats = DeviceUtils2.parseSizeOrDefault(imageBean.getImageRes(), aClip);
        imageOptions.setCircle(false);
        imageOptions.setLoaded(true);
        imageOptions.setCircle(false);
        imageOptions.setImageSize(new ImageSize((int) floats[0],(int) floats[1]));
            imageOptions.setWidth(vwlp.width);
            imageOptions.setHeight(vwlp.height);
            // The image is displayed into mIvOnePic, which is then made visible, and the copy view
            // is hidden.
            mIvOnePic.setLayoutParams(vwlp);
            imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
            mIvOnePic.displayImage(imageOptions);
            ViewUtils.setViewVisibility(mIvOnePic, View.VISIBLE);
            ViewUtils.setViewVisibility(mIvOneCopyPic, View.GONE);
    }

    /**
     * 非宽长图的处理
     *
     * @param recommedBean
     * @param imageW
     * @param imageH
     * @param aClip
     * @param imageBean
     */
    public void bindImage(RecommedBean recommedBean, int imageW, int imageH, boolean aClip, RecommedBean.ImageBean imageBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(imageW), new Integer(imageH),
                        new Byte(aClip ? (byte) 1 : (byte) 0), imageBean}, this, changeQuickRedirect, false, 5007543,
                new Class[]{RecommedBean.class, int.class, int.class, boolean.class, RecommedBean.ImageBean.class},
                void.class).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams vwlp = (RelativeLayout.LayoutParams) mIvOnePic.getLayoutParams();
        // The view and the root become a square as wide as the content. For example, a 1000px
        // content width gives a 1000 x 1000 box whatever the image's aspect ratio.
        int vWidth = DeviceUtils2.getContentWidth();
        vwlp.width = vWidth;
        vwlp.height = vWidth;
        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) mRlOnePicRoot.getLayoutParams();
        frameLayoutParams.width = vwlp.width;
        frameLayoutParams.height = vwlp.height;
        // Clipped posts take their request size from the first image's resolution string and set
        // loaded to true. Unclipped posts use imageW x imageH as given and set loaded to false.
        if (aClip) {
            float[] floats = DeviceUtils2.parseSizeOrDefault(recommedBean.getImageBeans().get(0).getImageRes(), aClip);
            imageOptions.setCircle(false);
            imageOptions.setLoaded(true);
            imageOptions.setImageSize(new ImageSize((int) floats[0],(int) floats[1]));
        } else {
            imageOptions.setLoaded(false);
            imageOptions.setCircle(false);
            imageOptions.setImageSize(new ImageSize(imageW, imageH));
        }
        imageOptions.setHeight(vWidth);
        imageOptions.setWidth(vWidth);
            mIvOnePic.setLayoutParams(vwlp);
            imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
            mIvOnePic.displayImage(imageOptions);
            ViewUtils.setViewVisibility(mIvOnePic, View.VISIBLE);
            ViewUtils.setViewVisibility(mIvOneCopyPic, View.GONE);
        // After display, the bean's thumbnail is overwritten with the url text the options now
        // hold, so later readers of this ImageBean see that value.
        imageBean.setThumbnail(imageOptions.getUrlText());
    }
}

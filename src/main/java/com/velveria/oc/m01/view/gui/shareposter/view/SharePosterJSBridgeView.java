/*
 * Builds the poster layer for a shared picture: fixed sizes derived from the screen width, a title
 * and description from intent extras, and an image whose loaded size sets the poster's size.
 * initView scales the bottom bar's padding and height, the description width and the text sizes by
 * mScale, the ratio of 1125 to the poster width in pixels. setData shows this view, hides the
 * bottom bar, fills the texts, starts the image load and clips the poster to an oval. The bottom
 * bar and the activity's loading view change again only in the image callbacks: success sizes and
 * shows the poster and bottom bar, failure shows the error state.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.shareposter.ShareBitmapHelper;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;

import logging.Logger2;

/**
 * 分享海报JS框架图层
 */
public class SharePosterJSBridgeView extends RelativeLayout {
    @BindView(R.id.img)
    UniversalView mImg;
    @BindView(R.id.tv_pic_title)
    TextView mTvPicTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_pic_desc)
    TextView mTvPicDesc;
    @BindView(R.id.poster_view)
    public RelativeLayout mPostView;
    @BindView(R.id.rl_bottom)
    public LinearLayout mRlBottom;

    public SharePosterJSBridgeView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterJSBridgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePosterJSBridgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_share_poster_jsbridge, this, true);
        ButterKnife.bind(this);
        // Example: on a 1080 px wide screen where 40 dp is 120 px, 960 px remain, so mScale is
        // 1125 / 960 ≈ 1.17; each size below is a design value divided by it.
        float mScale = 1125.0F / (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(40.0F));
        // With mScale ≈ 1.17 this gives about 100 px left and 94 px right padding, and the height
        // set below comes to about 317 px.
        mRlBottom.setPadding((int) (118 / mScale), 0, (int) (111 / mScale), 0);
        ViewGroup.LayoutParams layoutParams = mRlBottom.getLayoutParams();
        layoutParams.height = (int) (372 / mScale);
        mRlBottom.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams descLayoutParams = (LinearLayout.LayoutParams) mTvPicDesc.getLayoutParams();
        descLayoutParams.width = (int) (136 / mScale);
        mTvPicDesc.setLayoutParams(descLayoutParams);

        // Sizes are divided by mScale and applied as dp, so on that screen 13.5 becomes about 11.5
        // dp and 5.5 about 4.7 dp.
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f / mScale);
        mTvPicTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f / mScale);
        mTvPicDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5.5f / mScale);
    }


    public void setData(SharePosterActivity sharePosterActivity) {
        ViewUtils.setViewVisibility(this, View.VISIBLE);
        // Stays hidden until the image callback shows it together with the loaded picture.
        ViewUtils.setViewVisibility(mRlBottom, View.GONE);
        setPicTitle(sharePosterActivity);
        setPicDesc(sharePosterActivity);
        setImage(sharePosterActivity);
        mPostView.setElevation(10);
        mPostView.setClipToOutline(true);
        // The outline is the ellipse inscribed in the view's current bounds, and clipToOutline
        // makes the poster draw only inside it.
        mPostView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }


    private void setImage(SharePosterActivity sharePosterActivity) {
        // The loading state stays on screen until one of the listener callbacks below switches it
        // to content or error.
        sharePosterActivity.mLoadingView.showDefaultLoading();
        String imaUrl = sharePosterActivity.getIntent().getStringExtra("image");
        ImageOptions imageOptions = new ImageOptions(1);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        imageOptions.setLocalPath(imaUrl);
        imageOptions.setNeedBitmap(true);
        imageOptions.setKeepOriginalSize(true);
        imageOptions.addImageChangeListener(new ImageOptions.ImageChangeListener() {
            @Override
            public void onImageChanged(View view, Bitmap bitmap, String imageUri) {
                Logger2.log("图片成功 imageUri " + imageUri);
                ViewGroup.LayoutParams layoutParams = mPostView.getLayoutParams();
                int width = DensityUtils2.getScreenWidth(M01Application.getInstance()) - DensityUtils2.dp2px(40.0F);
                // Keeps the bitmap's aspect ratio at the poster width; multiplying before dividing
                // keeps integer precision, e.g. a 1000 × 1500 bitmap at 960 px wide gives 1500 ×
                // 960 / 1000 = 1440 px.
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                layoutParams.width = width;
                layoutParams.height = height;
                ViewGroup.LayoutParams layoutParams1 = mImg.getLayoutParams();
                layoutParams1.width = width;
                layoutParams1.height = height;

                mImg.setImageBitmap(bitmap);
                ShareBitmapHelper.updateBottomTips(bitmap, sharePosterActivity.mTvBottomTips);
                ViewUtils.setViewVisibility(mRlBottom, View.VISIBLE);
                sharePosterActivity.mLoadingView.showContent();
            }

            @Override
            public void onFailed() {
                Logger2.log("图片失败");
                sharePosterActivity.mLoadingView.showDefaultError();
            }
        });
        mImg.displayImage(imageOptions);

    }

    private void setPicDesc(SharePosterActivity sharePosterActivity) {
        String picDesc = sharePosterActivity.getIntent().getStringExtra("picDesc");
        // An empty description leaves the layout's own text in place.
        if (StringUtils.isEmpty(picDesc))
            return;
        Logger2.log("分享描述 picDesc " + picDesc);
        mTvPicDesc.setText(picDesc);
    }

    @SuppressLint("SetTextI18n")
    private void setPicTitle(SharePosterActivity sharePosterActivity) {
        String picTitle = sharePosterActivity.getIntent().getStringExtra("picTitle");
        if (StringUtils.isEmpty(picTitle))
            return;
        // Titles over 12 characters are cut to their first 12 plus an ellipsis, so a 15 character
        // title shows 12 characters followed by "..."; an empty title leaves the layout's text.
        if (picTitle.length() > 12)
            mTvPicTitle.setText(picTitle.substring(0, 12) + "...");
        else
            mTvPicTitle.setText(picTitle);
    }


}

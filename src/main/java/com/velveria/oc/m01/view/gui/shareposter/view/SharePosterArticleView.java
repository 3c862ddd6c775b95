/*
 * Builds the article share poster: a view inflated from a layout whose bottom strip, QR code and
 * text sizes are scaled from a 1125-wide design to the poster width, which is the screen width
 * minus 40dp. setData fills the nickname, QR code, title and description, then starts an image
 * load. The load callback sizes the poster to the bitmap's aspect ratio, reveals the bottom strip
 * and switches the activity's loading view to content, or to its error view on failure. The bottom
 * strip therefore stays hidden until an image has arrived. Rounded corners come from an outline
 * provider that reads the poster's height when the outline is requested.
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
import android.widget.ImageView;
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
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.shareposter.ShareBitmapHelper;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.helper.ShareQrHelper;

import logging.Logger2;

public class SharePosterArticleView extends RelativeLayout {
    @BindView(R2.id.img)
    UniversalView mImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_code)
    ImageView mIvCode;
    @BindView(R2.id.rl_bottom)
    public LinearLayout mRlBottom;
    @BindView(R2.id.post_view)
    public RelativeLayout mPostView;
    @BindView(R2.id.tv_pic_title)
    TextView mTvPicTitle;
    @BindView(R2.id.tv_pic_desc)
    TextView mTvPicDesc;

    public SharePosterArticleView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePosterArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_share_poster_article, this, true);
        ButterKnife.bind(this);
        // Ratio between the 1125 design width and the actual poster width
        float rate = 1125f / (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(40.0F));
        // Worked example: a 1080px screen at density 3 gives 1080 - 120 = 960px, so rate =
        // 1.171875, left padding 118/rate ≈ 100px and right padding 111/rate ≈ 94px; the int casts
        // truncate.
        mRlBottom.setPadding((int) (118 / rate), 0, (int) (111 / rate), 0);
        ViewGroup.LayoutParams bottomLayoutParams = mRlBottom.getLayoutParams();
        // With the same rate the strip is 372/1.171875 ≈ 317px tall.
        bottomLayoutParams.height = (int) (372 / rate);
        mRlBottom.setLayoutParams(bottomLayoutParams);
        LinearLayout.LayoutParams ivCodeLayoutPrams = (LinearLayout.LayoutParams) mIvCode.getLayoutParams();
        // Despite the name this is a pixel size, since layout params take pixels (≈116px in the
        // example); the QR square and the description width share it, so the description column
        // lines up under the code.
        int dp = (int) (136 / rate);
        ivCodeLayoutPrams.width = dp;
        ivCodeLayoutPrams.height = dp;
        mIvCode.setLayoutParams(ivCodeLayoutPrams);
        LinearLayout.LayoutParams picDescLayoutParams = (LinearLayout.LayoutParams) mTvPicDesc.getLayoutParams();
        picDescLayoutParams.width = dp;
        mTvPicDesc.setLayoutParams(picDescLayoutParams);
        // Design sizes are divided by rate and applied as dip, so with rate 1.171875 the 13.5
        // sizes become about 11.5dip and the 5.5 size about 4.7dip.
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f / rate);
        mTvPicTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f / rate);
        mTvPicDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5.5f / rate);
    }

    public void setData(SharePosterActivity activity) {
        ViewUtils.setViewVisibility(this, View.VISIBLE);
        // The bottom strip is hidden here and shown again only by the image success callback, so a
        // failed load never shows the QR strip.
        ViewUtils.setViewVisibility(mRlBottom, View.GONE);
        setNickName(activity);
        initQrCode();
        setPicTitle(activity);
        setPicDesc(activity);
        setImage(activity);
        // The outline provider gives the clip and the elevation shadow rounded corners.
        mPostView.setElevation(10);
        mPostView.setClipToOutline(true);
        mPostView.setOutlineProvider(new PostOutlineProvider());
    }

    @SuppressLint("SetTextI18n")
    private void setNickName(SharePosterActivity activity) {
        // The nickname comes from the user model, not from the intent; when it is empty the
        // layout's default text stays.
        String nickName = ModelManager.getInstance().getUserInfo().getNickname();
        if (StringUtils.isEmpty(nickName)) {
            return;
        }
        // Names over 16 characters are cut: a 20-character name shows its first 16 characters plus
        // "...".
        if (nickName.length() > 16) {
            mTvName.setText(nickName.substring(0, 16) + "...");
        } else {
            mTvName.setText(nickName);
        }
    }

    private void initQrCode() {
        ShareQrHelper.loadQrCode(mIvCode, "promotion_article");
    }

    private void setPicDesc(SharePosterActivity activity) {
        // The description is not truncated; its width is fixed by the QR-sized layout width set in
        // initView.
        String picDesc = activity.getIntent().getStringExtra("picDesc");
        if (StringUtils.isEmpty(picDesc)) {
            return;
        }
        Logger2.log("分享描述 picDesc " + picDesc);
        mTvPicDesc.setText(picDesc);
    }

    @SuppressLint("SetTextI18n")
    private void setPicTitle(SharePosterActivity activity) {
        String picTitle = activity.getIntent().getStringExtra("picTitle");
        if (StringUtils.isEmpty(picTitle)) {
            return;
        }
        // The title limit is 12 characters, so a 15-character title shows 12 characters plus
        // "...".
        if (picTitle.length() > 12) {
            mTvPicTitle.setText(picTitle.substring(0, 12) + "...");
        } else {
            mTvPicTitle.setText(picTitle);
        }
    }

    private void setImage(SharePosterActivity activity) {
        // The loading state is shown before the request, and both callbacks below replace it.
        activity.mLoadingView.showDefaultLoading();
        String image = activity.getIntent().getStringExtra("image");
        ImageOptions options = new ImageOptions(1);
        options.setRequestCode(R.drawable.ic_default_pic_text);
        // The image location comes from the "image" intent extra; the drawable set above is passed
        // as the request code.
        options.setLocalPath(image);
        options.setKeepOriginalSize(true);
        options.setNotifyBitmap(true);
        options.addImageChangeListener(new ImageOptions.ImageChangeListener() {
            @Override
            public void onImageChanged(View view, Bitmap bitmap, String imageUri) {
                Logger2.log("图片成功 imageUri " + imageUri);
                ViewGroup.LayoutParams postLayoutParams = mPostView.getLayoutParams();
                int viewWidth = DensityUtils2.getScreenWidth(M01Application.getInstance()) - DensityUtils2.dp2px(40.0F);
                // The height keeps the bitmap's aspect ratio, and multiplying before dividing
                // keeps integer precision: an 800x1200 bitmap at width 960 gives 960*1200/800 =
                // 1440.
                int viewHeight = viewWidth * bitmap.getHeight() / bitmap.getWidth();
                postLayoutParams.width = viewWidth;
                postLayoutParams.height = viewHeight;
                ViewGroup.LayoutParams imgLayoutParams = mImg.getLayoutParams();
                imgLayoutParams.width = viewWidth;
                imgLayoutParams.height = viewHeight;
                mImg.setImageBitmap(bitmap);
                // Passes the loaded bitmap to the helper together with the activity's bottom tips
                // view.
                ShareBitmapHelper.applyBottomTips(bitmap, activity.mTvBottomTips);
                ViewUtils.setViewVisibility(mRlBottom, View.VISIBLE);
                activity.mLoadingView.showContent();
            }

            @Override
            public void onFailed() {
                Logger2.log("图片失败");
                activity.mLoadingView.showDefaultError();
            }
        });
        mImg.displayImage(options);
    }

    private class PostOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            // The width is recomputed from the screen rather than read from the view, while the
            // height is read at outline time, so it follows the size set in the image callback;
            // the rect is 5px larger each way, with a 20px corner radius.
            int bitmapWidth = DensityUtils2.getScreenWidth(M01Application.getInstance()) - DensityUtils2.dp2px(40.0F);
            int bitmapHeight = mPostView.getHeight();
            int cornerRadius = 20;
            outline.setRoundRect(0, 0, bitmapWidth + 5, bitmapHeight + 5, cornerRadius);
        }
    }

}

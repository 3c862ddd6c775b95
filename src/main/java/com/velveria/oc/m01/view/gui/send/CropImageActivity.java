/*
 * Lets the user crop an image inside a fixed 16:9 frame and returns the cropped copy to the
 * caller. initEventAndData reads the source path from the "parameter1" extra and closes the screen
 * at once if it is empty. It then sets up the rotate and confirm clicks and passes the path to
 * loadImage, which fills the crop view from the network or from local storage. Confirming writes
 * the crop to a new temp file and finishes with RESULT_OK, carrying the file path in "parameter1"
 * and the crop's pixel width and height in "parameter2" and "parameter3".
 */
package com.velveria.oc.m01.view.gui.send;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.BitmapUtils;
import com.velveria.oc.video.businessutils.FileHelper;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

@Route(path = "/home2/crop")
public class CropImageActivity extends SimpleActivity {
    /**
     * These are the width and height terms of the crop frame's ratio. Because
     * setFixedAspectRatio(true) is called, the user can resize the frame but cannot change its
     * 16:9 shape.
     */
    private static final int aspectRatioX = 16;
    private static final int aspectRatioY = 9;

    @BindView(R.id.toolbar)
    AmToolBar mAmToolBar;
    @BindView(R.id.ll_angle)
    LinearLayout mLlAngle;
    @BindView(R.id.crop_image)
    CropImageView mCropImageView;

    private String imagePath;


    @Override
    public int getLayout() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initEventAndData() {
        imagePath = getIntent().getStringExtra("parameter1");
        // A missing or empty path leaves nothing to crop, so the screen finishes. The return stops
        // the view setup and image loading below from running on a closing activity.
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        // Every occurrence of the file URI prefix is removed, so the local branch of loadImage
        // gets a plain path to decode.
        if (imagePath.contains("file:///")) {
            imagePath = imagePath.replace("file:///", "");
        }
        mAmToolBar.setRightTitle(R.string.confirm);
        mAmToolBar.setRightColor(R.color.blue_1e6);
        mCropImageView.setBackgroundColor(ContextCompat.getColor(this,R.color.gray_66));
        mCropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
        mCropImageView.setFixedAspectRatio(true);
        // Each tap rotates the image by a further -90 degrees, so four taps bring it back to its
        // starting angle.
        mLlAngle.setOnClickListener(view -> mCropImageView.rotateImage(-90));
        // getCroppedImage returns the region inside the 16:9 frame, and the width and height sent
        // back are measured on that bitmap, not on the source image. If anything here throws, the
        // exception is only printed, and the screen stays open with no result set.
        mAmToolBar.getRightTitle().setOnClickListener(view -> {
            try {
                Bitmap bitmap = mCropImageView.getCroppedImage();
                File imgFile = FileUtils.createTempImageFile(M01Application.getInstance());
                BitmapUtils.saveBitmapToFile(imgFile, bitmap);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Intent intent = new Intent();
                intent.putExtra("parameter1", imgFile.getAbsolutePath());
                intent.putExtra("parameter2", w);
                intent.putExtra("parameter3", h);
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // This call comes last. For a remote path the bitmap arrives asynchronously, so the crop
        // view stays empty until the load completes.
        loadImage(imagePath);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkText(this);
    }

    /**
     * The source is chosen by a substring test: any path containing "http" is loaded
     * asynchronously through the image loader, and any other path is decoded synchronously by
     * FileHelper. A null bitmap in either branch, or a failed remote load, finishes the activity.
     */
    private void loadImage(String path) {
        if (path.contains("http")) {
            GlideImageLoader.getInstance().loadBitmapInto(this, path, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @org.jetbrains.annotations.Nullable @Nullable Transition<? super Bitmap> transition) {
                    if (resource == null) {
                        finish();
                    } else {
                        mCropImageView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    finish();
                }
            });
        } else {
            Bitmap bitmap = FileHelper.loadBitmap(path);
            if (bitmap == null) {
                finish();
            } else {
                mCropImageView.setImageBitmap(bitmap);
            }
        }

    }
}

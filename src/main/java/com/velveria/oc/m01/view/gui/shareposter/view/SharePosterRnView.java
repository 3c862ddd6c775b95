/*
 * Shows a single picture, loaded by Glide from the intent's address into an image view built in
 * code.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;

/** A poster the backend drew for a React page: the picture at the intent's "image" address. */
public class SharePosterRnView extends FrameLayout {

    public final ImageView mIvPoster;

    public SharePosterRnView(Context context) {
        this(context, null);
    }

    public SharePosterRnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvPoster = new ImageView(context);
        // Adjusting view bounds lets the image view keep the picture's aspect ratio rather than
        // the frame's size.
        mIvPoster.setAdjustViewBounds(true);
        addView(mIvPoster);
    }

    public void setData(SharePosterActivity activity) {
        String image = activity.getIntent().getStringExtra("image");
        // With no address nothing is loaded, and the image view stays empty.
        if (!TextUtils.isEmpty(image)) {
            Glide.with(activity).load(image).into(mIvPoster);
        }
    }
}

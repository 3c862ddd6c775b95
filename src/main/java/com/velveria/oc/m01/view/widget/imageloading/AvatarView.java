/*
 * An image view for user avatars that fills in a default request size before loading when the
 * caller gives none. loadAvatar builds its own ImageOptions with the default avatar drawable and a
 * requested size, then passes them straight to the parent loader.
 */
package com.velveria.oc.m01.view.widget.imageloading;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

import image.ImageOptions;
import image.ImageSize;

public class AvatarView extends UniversalView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int DEFAULT_AVATAR_WIDTH = 160;
    public static final int DEFAULT_AVATAR_HEIGHT = 160;

    @Override
    public void preloadImage(ImageOptions imageOption) {
        // A null option, or one that already has a size, passes through untouched; only a missing
        // size becomes 160×160.
        if(imageOption != null && imageOption.getImageSize() == null) {
            imageOption.setImageSize(new ImageSize(DEFAULT_AVATAR_WIDTH, DEFAULT_AVATAR_HEIGHT));
        }
        super.preloadImage(imageOption);
    }
    public void loadAvatar(String loadUrl,int widhtPx,int heightPx){
        ImageOptions options = new ImageOptions(3);
        options.setRequestCode(R.drawable.hd_default_avatar);
        // A zero width or height falls back to 120×120, not to the 160×160 default that
        // preloadImage uses.
        if(widhtPx == 0 || heightPx == 0){
            options.setImageSize(new ImageSize(120,120));
        }else{
            options.setImageSize(new ImageSize(widhtPx,heightPx));
        }
        options.setLocalPath(loadUrl);
        // Calls the parent directly, so the preloadImage override above is skipped; a size is
        // always set here anyway.
        super.preloadImage(options);
    }
}

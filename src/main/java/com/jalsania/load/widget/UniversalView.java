/*
 * Image view that hands its own loading to a dispatcher. displayImage and preloadImage each build
 * a LoadParams from the given options, or from factory defaults when the options are null. Each
 * attaches this view, marks whether only the URL is wanted, and dispatches the params. The
 * dispatcher is created lazily on the first such call and, in mode 1, given a Glide-based loader.
 */
package com.jalsania.load.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalsania.load.image.GlideImageLoader;
import com.jalsania.load.image.LoadDispatcher;
import com.jalsania.load.image.LoadParams;
import com.jalsania.load.image.ImageOptionsFactory;

import image.ImageOptions;

@SuppressLint("AppCompatCustomView")
public class UniversalView extends ImageView {

    public static final int DEFAULT_MODE = 1;
    /**
     * Selects the loader that initContext wires in; only the value 1 installs a loader here.
     */
    private int mode = DEFAULT_MODE;

    public UniversalView(Context context) {
        super(context);
    }

    public UniversalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LoadDispatcher imageContext;

    /**
     * Creates the dispatcher only once, but when mode is 1 it sets a fresh GlideImageLoader
     * callback on every call, replacing the previous one.
     */
    public void initContext() {
        if (imageContext == null)
            imageContext = new LoadDispatcher();

        if (mode == 1) {
            imageContext.setCallback(new GlideImageLoader());
        }
    }

    public void displayImage(ImageOptions options) {
        initContext();

        LoadParams params = new LoadParams();
        if (options == null) {
            options = ImageOptionsFactory.getInstance().createDefaultOptions();
        }
        params.setOptions(options);
        params.setView(this);
        // Passing false here is the only difference from preloadImage, which passes true.
        params.setUrlOnly(false);
        getImageContext().dispatch(params);
    }

    public void preloadImage(ImageOptions options) {
        initContext();

        LoadParams params = new LoadParams();
        if (options == null) {
            options = ImageOptionsFactory.getInstance().createDefaultOptions();
        }
        params.setOptions(options);
        params.setView(this);
        params.setUrlOnly(true);
        getImageContext().dispatch(params);
    }

    /**
     * Returns null until initContext has run, which displayImage and preloadImage both do first.
     */
    public LoadDispatcher getImageContext() {
        return imageContext;
    }
}

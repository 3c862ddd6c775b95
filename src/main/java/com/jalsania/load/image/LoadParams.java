/*
 * A mutable carrier for one load request's options, target view and urlOnly flag. It is filled
 * through public setters and read by GlideImageLoader through package-private getters. urlOnly
 * defaults to false, which selects the resize path.
 */
package com.jalsania.load.image;

import com.jalsania.load.widget.UniversalView;
import com.prilania.shield.ChangeQuickRedirect;
import image.ImageOptions;

public class LoadParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageOptions options;
    private UniversalView view;

    private boolean urlOnly = false;

    ImageOptions getOptions() {
        return this.options;
    }

    UniversalView getView() {
        return this.view;
    }


    public boolean isUrlOnly() {
        return this.urlOnly;
    }


    public void setUrlOnly(boolean urlOnly) {
        this.urlOnly = urlOnly;
    }

    public void setOptions(ImageOptions options) {
        this.options = options;
    }

    public void setView(UniversalView view) {
        this.view = view;
    }


}

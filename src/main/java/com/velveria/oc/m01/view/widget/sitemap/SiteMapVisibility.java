package com.velveria.oc.m01.view.widget.sitemap;

/**
 * A site-map placeholder widget whose anchor views a screen shows while its content loads and
 * hides after.
 */
public interface SiteMapVisibility {
    void show();

    void hide();
}

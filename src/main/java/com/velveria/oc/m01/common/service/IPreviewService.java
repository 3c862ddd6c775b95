package com.velveria.oc.m01.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * The image preview service ("/preview/service").
 */
public interface IPreviewService extends IProvider {

    /** Opens the full-screen viewer on the given image URLs, starting at selectPosition. */
    void previewImages(Context context, int selectPosition, List<String> list);
}

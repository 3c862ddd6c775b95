/*
 * Provides IPreviewService as an ARouter service at "/preview/service". Each image URL string
 * becomes a model that uses the same string as both thumbnail and full image. The launcher then
 * opens the gallery at selectPosition. init does nothing.
 */
package com.prilania.preview.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.m01.common.service.IPreviewService;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览服务实现
 */
@Route(path = "/preview/service")
public class ImplPreviewService implements IPreviewService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void previewImages(Context context, int selectPosition, List<String> list) {
        // A null or empty list opens nothing.
        if (list != null && !list.isEmpty()) {
            List<ImgVideoModel> previewList = new ArrayList<>();
            for (String image : list) {
                ImgVideoModel model = new ImgVideoModel();
                model.setThumbnail(image);
                model.setImgUrl(image);
                previewList.add(model);
            }
            // selectPosition is passed on unchanged. It is not checked here against the list size.
            ImgVideoLauncher
                    .create(context)
                    .setModelList(previewList)
                    .setSelectPosition(selectPosition)
                    .navigate();
        }
    }
}

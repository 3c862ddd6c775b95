package com.velveria.oc.m01.common.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsania.community.entity.responsebody.RecommedBean;

import java.util.List;

/**
 * What the app module offers other modules ("/moduleApp/feature/serviceEntrance"): pages they
 * can't reach themselves (account, image viewer, web, mini programs, operation banners) and the
 * session (token, logout).
 */
public interface IAppModuleService extends IProvider {

    void openAccountPage(Activity activity);

    /** Shows the images of list, starting at clickIndex, optionally letting the user delete some. */
    void showImagePicker(Activity activity, List<String> list, boolean enableDelete, int clickIndex, int requestCode);

    void openUrl(Context context, String url);

    /** Opens what an operation banner points at and marks it read. */
    void handleOperation(Context context, RecommedBean.OperationBean operation);

    void saveToken(String url);

    void startMiniProgram(Activity activity, String portalId, String productId, String orderId, boolean needLogin);

    void logout();
}

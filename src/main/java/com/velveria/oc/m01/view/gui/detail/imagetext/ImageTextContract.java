/*
 * Defines the two sides of the article detail screen: View2 receives display data the presenter
 * has already prepared, and Presenter loads the article, toggles following of its author and
 * stores an editorial value that goes out with the load request.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.model.bean.RichTextBean;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.prilania.preview.img.ImgVideoModel;

import java.util.List;

public interface ImageTextContract {
    interface View2 extends LoadingView2 {
        void showVideoPixel(String url);

        void showLoadError();

        void showStatus(int status, String auditDescription);

        void showTitleInfo(String topImg, String avatar, String nickName, String comment);

        void showSurfaceInfo(String surfacePlot, String title, String description,List<ProductDetailRes.FeatureContent> featureContents);

        void showArticleInfo(List<String> imgUrls, String title, String avatar, String nickName, String releaseTime, boolean isAttention, boolean isDesigner, boolean openRoom, ProductDetailRes articlesServiceDto, boolean showBtn);

        /**
         * isEnd reports whether the article text ends with an embedded video marker; richTextList
         * is null when the article has no text, and modelList is passed empty.
         */
        void showRichText(ProductDetailRes detail, List<RichTextBean> richTextList, List<ImgVideoModel> modelList, boolean isEnd);

        void showImages(List<ProductDetailRes.ImagesBean> images);

        void setFollowVisible(boolean visible);

        /**
         * Receives the follow state to show after a follow request: the flipped value on success,
         * the original on failure.
         */
        void updateAttention(boolean follow);

        void showUpdateSend(UpdateSendBean updateSendBean);

    }

    interface Presenter extends com.velveria.oc.m01.view.base.BaseListPresenter<View2> {
        void loadArticle(String articleId, Activity context);
        void onAttentionChanged(boolean isAttention, String accountId);
        void setEditorial(String editorial);
    }
}

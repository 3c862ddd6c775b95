/*
 * Builds and fills the question header row as a delegate that isForItem selects per item.
 * isForItem claims items of type 20. createViewHolder inflates item_question_header and may hand
 * its user widget to a listener. Both bind paths end in bindData, which fills the collect, user,
 * error and media widgets. The product detail and showFold are shared state, set from outside and
 * read at every bind, so they affect only rows bound after they are set.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class QuestionHeaderAdapterDelegate extends BaseAdapterDelegate<RecommedBean, QuestionHeaderAdapterDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is passed unchanged to the user widget on every bind. It stays null until
     * setProductDetail is called.
     */
    private ProductDetailRes productDetail;
    /**
     * Read on each bind and forwarded to whichever media widget is shown.
     */
    public boolean showFold = false;
    /**
     * Set to a created holder's user widget only when a header listener exists at that moment.
     * Once non-null, it stops later holders from replacing it.
     */
    public DetailUserWidget detailUserWidget;

    public interface OnHeaderReadyListener {
        void onHeaderReady();
    }

    private OnHeaderReadyListener headerListener;

    @Override
    public boolean isForItem(RecommedBean recommedBean, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this,
                changeQuickRedirect, false, 5007457, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Claims only the items whose getType() returns 20.
        return recommedBean.getType() == 20;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect,
                false, 5007460, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        bindData(holder, position, item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), payloads, item}, this, changeQuickRedirect,
                false, 5007459, new Class[]{ViewHolder.class, int.class, List.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // An empty payload list means a full bind, which goes through bindItem and its own
        // PatchProxy check. A non-empty list calls bindData directly. Either way, every widget is
        // redrawn from the item.
        if (payloads.isEmpty()) {
            bindItem(holder, position, item);
        } else {
            bindData(holder, position, item);
        }
    }

    /**
     * 绑定数据
     **/
    private void bindData(final QuestionHeaderAdapterDelegate.ViewHolder viewHolder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommedBean}, this, changeQuickRedirect,
                false, 5007461, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
        viewHolder.layoutBottomCollect.setData(recommedBean);
        // The flag is written onto the item itself. This happens after layoutBottomCollect has
        // received the item but before the user, error and media widgets do.
        recommedBean.isQuestionDetail = true;
        viewHolder.mDetailUserWidget.setData(productDetail);
        viewHolder.mFeedErrorWidget.setData(recommedBean);
        // There are three cases. With images, the picture fold widget is shown. Without images,
        // resolveVideoUrl's boolean picks the case: true also shows the picture fold widget, and
        // false shows the video widget. Every case sets both visibilities.
        if (CollectionUtils.isListEmpty(imageBeans)) { //没有图片
            if (viewHolder.detailQuestionHeaderVideoWidget.resolveVideoUrl(recommedBean)) {
                ViewUtils.setViewVisibility(viewHolder.detailQuestionHeaderVideoWidget, View.GONE);
                ViewUtils.setViewVisibility(viewHolder.mDetailQuestionHeaderMorePicFoldWidget, View.VISIBLE);
                viewHolder.mDetailQuestionHeaderMorePicFoldWidget.setShowFold(showFold);
                viewHolder.mDetailQuestionHeaderMorePicFoldWidget.setFoldDataNormal(recommedBean);
            } else {
                // This branch hides the picture widget, so a recycled holder shows only the video.
                ViewUtils.setViewVisibility(viewHolder.mDetailQuestionHeaderMorePicFoldWidget, View.GONE);
                viewHolder.detailQuestionHeaderVideoWidget.setShowFold(showFold);
                viewHolder.detailQuestionHeaderVideoWidget.setFoldOnlyVideoNormalMax70(recommedBean);
                ViewUtils.setViewVisibility(viewHolder.detailQuestionHeaderVideoWidget, View.VISIBLE);

            }
        } else { //有图片
            ViewUtils.setViewVisibility(viewHolder.mDetailQuestionHeaderMorePicFoldWidget, View.VISIBLE);
            ViewUtils.setViewVisibility(viewHolder.detailQuestionHeaderVideoWidget, View.GONE);
            viewHolder.mDetailQuestionHeaderMorePicFoldWidget.setShowFold(showFold);
            viewHolder.mDetailQuestionHeaderMorePicFoldWidget.setFoldDataNormal(recommedBean);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_more_pic_fold)
        DetailQuestionHeaderMorePicFoldWidget mDetailQuestionHeaderMorePicFoldWidget;
        @BindView(R.id.layout_video)
        public DetailQuestionHeaderVideoWidget detailQuestionHeaderVideoWidget;
        @BindView(R.id.recommend_user_info)
        public DetailUserWidget mDetailUserWidget;
        @BindView(R.id.qd_feedErrorWidget)
        FeedErrorWidget mFeedErrorWidget;
        @BindView(R.id.layout_bottom_collect)
        public DetailQuestionHeaderMorePicFoldBottomCollectWidget layoutBottomCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007458,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_header, parent, false);
        ViewHolder viewHolder = new ViewHolder(mainView);
        // The first holder created while a listener is set stores its user widget and fires
        // onHeaderReady. The now non-null field blocks further calls while it stays set. If the
        // listener is set only after the first holders were created, the next creation fires it.
        if (headerListener != null && detailUserWidget == null) {
            detailUserWidget = viewHolder.mDetailUserWidget;
            headerListener.onHeaderReady();
        }
        return viewHolder;
    }

    /**
     * Only stores the reference. Rows already bound keep the old detail until they are bound
     * again.
     */
    public void setProductDetail(ProductDetailRes mProductDetailRes) {
        this.productDetail = mProductDetailRes;
    }

    public void setHeaderListener(OnHeaderReadyListener mQuestionHeaderListener) {
        this.headerListener = mQuestionHeaderListener;
    }
}

/*
 * A RelativeLayout that shows a vertical list of images for one recommended feed item. Each
 * constructor calls init, which inflates the layout into this widget and binds llImages through
 * ButterKnife. init then gives the list a LinearLayoutManager, a new ImageTextAdapter, and a
 * scroll listener that pauses Glide image loading while scrolling and resumes it when scrolling
 * stops. setBodyImages copies the item's images into ProductDetailRes.ImagesBean objects for the
 * adapter, and hides the list when there are none. init must have run before setBodyImages,
 * because the adapter field is only set there.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FallsImagesWidget extends RelativeLayout {
    /**
     * Passed to PatchProxy at the start of init and setBodyImages; when the result reports the
     * call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled in when init calls ButterKnife.bind, and cleared to null by
     * FallsImagesWidget_ViewBinding.unbind.
     */
    @BindView(R2.id.ll_images)
    public RecyclerView llImages;

    /**
     * Created once in init and reused; every setBodyImages call sets its article id and, when
     * images exist, replaces its image list.
     */
    private ImageTextAdapter adapter;

    public FallsImagesWidget(Context context) {
        super(context);
        init(context);
    }

    public FallsImagesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FallsImagesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by all three constructors; because the layout is inflated with attachToRoot true,
     * calling it again would add a second copy of the layout to this widget.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007245, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_falls_header_more_pic, this, true);

        ButterKnife.bind(this);

        // A default LinearLayoutManager stacks the images vertically, one per row.
        llImages.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ImageTextAdapter(context);
        llImages.setAdapter(adapter);
        llImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5007244, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动时恢复图片加载，滚动中暂停
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Glide is given the application instance rather than this view's context, so
                    // the pause and resume apply to the application-level request manager.
                    com.bumptech.glide.Glide.with(M01Application.getInstance()).resumeRequests();
                } else {
                    com.bumptech.glide.Glide.with(M01Application.getInstance()).pauseRequests();
                }
            }
        });
    }

    /**
     * recommedBean must not be null. The article id is set even when there are no images. Example:
     * two ImageBeans produce two ImagesBean copies that carry only the url and res, the adapter
     * receives both, and the list is shown. A null or empty list only hides llImages with GONE, so
     * the adapter keeps whatever images it held before.
     */
    public void setBodyImages( RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007246, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
        List<ProductDetailRes.ImagesBean> beans = new ArrayList<>();
        adapter.setArticleId(String.valueOf(recommedBean.getId()));
        if (!CollectionUtils.isListEmpty(imageBeans)) {
            for (int i = 0; i < imageBeans.size(); i++) {
                ProductDetailRes.ImagesBean imagesBean = new ProductDetailRes.ImagesBean();
                RecommedBean.ImageBean imageBean = imageBeans.get(i);
                imagesBean.setImageUrl(imageBean.getImageUrl());
                imagesBean.setImageRes(imageBean.getImageRes());
                beans.add(imagesBean);
            }
            adapter.setImages(beans);
            ViewUtils.setViewVisibility(llImages, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(llImages, View.GONE);
        }
    }
}

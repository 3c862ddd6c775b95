/*
 * Shows a recommendation card's images as a grid of two or three columns, with the count chosen by
 * the number of images, and opens a full-screen previewer with browse tracking when a cell is
 * tapped. initView inflates the layout and binds mRecyclerView. bindImages hides the whole widget
 * for an empty list. Otherwise it picks the column count, computes the cell width from the screen
 * width, margins and gaps, and installs a new NineImgAdapter. A tap goes through onItemClick,
 * which drops disallowed clicks, to previewImages. That method builds one ImgVideoModel per image,
 * each with its own tracking map, reports the browse through RecommendTracker2 and launches
 * ImgVideoLauncher.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * * @Desc 9宫格
 */
public class RecommendMorePicWidget extends LinearLayout {
    /**
     * Handle passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.recycler_city)
    RecyclerView mRecyclerView;

    /**
     * Flag that callers set and read through setOpenImg and isOpenImg.
     */
    private boolean openImg;

    /**
     * Page index that callers set and read through setPage and getPage.
     */
    private int page;



    /**
     * Each constructor calls initView, so the widget is ready whether it is built in code or
     * inflated from XML.
     */
    public RecommendMorePicWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendMorePicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendMorePicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007533,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this widget before
        // ButterKnife.bind searches it.
        inflater.inflate(R.layout.item_recommend_img, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    public void bindImages(RecommedBean recommedBean, int page) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(page)}, this, changeQuickRedirect, false,
                5007534, new Class[]{RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();

        // An empty list sets the widget to GONE, so it takes no space in the card. A later
        // non-empty bind makes it VISIBLE again.
        if (CollectionUtils.isListEmpty(imageBeans)) {
            ViewUtils.setViewVisibility(this, GONE);
        } else {
            ViewUtils.setViewVisibility(this, VISIBLE);

            int picSize = imageBeans.size();
            mRecyclerView.setHasFixedSize(true);
            // The column count also selects the width formula below.
            int spanCount = getSpanCount(picSize);
            int imageWidth = 0;
            // Two columns have one dp_3 gap and three columns have two, after feed_margin_left is
            // removed on each side. For example, a 1080px screen with a 45px margin and a 9px gap
            // gives (1080 - 90 - 9) / 2 = 490 for two columns and (1080 - 90 - 18) / 3 = 324 for
            // three.
            if (spanCount == 2) {
                imageWidth = (DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.getDimenPx(R.dimen.feed_margin_left) * 2 - DeviceUtils2.getDimenPx(R.dimen.dp_3)) / 2;
                AppLogger.debugFormat("高度 " + imageWidth);
            } else {
                imageWidth = (DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.getDimenPx(R.dimen.feed_margin_left) * 2 - DeviceUtils2.getDimenPx(R.dimen.dp_3) * 2) / 3;
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
            // The large-layout flag goes to the adapter along with the column count and cell
            // width.
            boolean isLargeLayout = isLargeLayout(picSize);
            NineImgAdapter adapter = new NineImgAdapter(getContext(), imageBeans, imageWidth, isLargeLayout, spanCount, false, false);
            // The lambda captures the bean, so a tap previews its full image list starting at the
            // tapped index.
            adapter.setOnClickViewListener(((position1) -> onItemClick(recommedBean, position1)));
            mRecyclerView.setAdapter(adapter);
        }
    }

    //判断是否是大横条布局  根据宫格数量判断 是否是大横条
    private boolean isLargeLayout(int picSize) {
        // Returns true for 5, 7 and 8 images and for any count above 9. Returns false for 0 to 4,
        // 6 and 9, which includes the counts that fill every row of their grid completely.
        if ((picSize > 4 && picSize < 6) || (picSize > 6 && picSize < 9)) {
            return true;
        } else if (picSize > 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断宫格列数
     *
     * @param picSize
     * @return
     */
    private int getSpanCount(int picSize) {
        int spanCount;
        // Counts of 2, 4 and 5 get two columns. Every other count, including 1, 3 and 6 or more,
        // gets three. For example, 5 images form rows of 2, 2 and 1.
        if (picSize == 2 || picSize == 4 || picSize == 5) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        return spanCount;
    }

    /**
     * 点击了
     *
     * @param recommedBean
     * @param position
     */
    private void onItemClick(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this, changeQuickRedirect, false, 5007536,
                new Class[]{RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // Returns without opening the previewer whenever ClickUtils.isClickAllowed reports false.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        previewImages(recommedBean, position);
    }


    /**
     * 查看大图
     *
     * @param recommedBean
     * @param position
     */
    private void previewImages(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)}, this, changeQuickRedirect, false,
                5007535, new Class[]{RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        List<RecommedBean.ImageBean> beans = recommedBean.getImageBeans();
        List<ImgVideoModel> modelList = new ArrayList<>();
        // Base tracking fields. The browse event uses this map, and every image's own map is
        // copied from it.
        Map<String, String> trackerModel = new HashMap();
        trackerModel.put("stid", recommedBean.getStid());
        trackerModel.put("content_type", String.valueOf(recommedBean.getType()));
        trackerModel.put("title", recommedBean.getTitle());
        trackerModel.put("content_id", String.valueOf(recommedBean.getId()));

        for (int i = 0; i < beans.size(); i++) {
            String bigUrl = beans.get(i).getImageUrl();
            // Each copy is made before the base map gets any url, so the per-image maps differ
            // only in their own url entry.
            Map<String, String> itemTrackerModel = new HashMap<>(trackerModel);
            itemTrackerModel.put("url", bigUrl);
            ImgVideoModel bean = new ImgVideoModel();
            bean.setImgUrl(bigUrl);
            bean.setTrackerModel(itemTrackerModel);
            bean.setVideo(false);
            bean.setThumbnail(beans.get(i).getThumbnail());
            bean.setImageRes(beans.get(i).getImageRes());
            bean.setContent("");
            bean.setArticleId(String.valueOf(recommedBean.getId()));
            modelList.add(bean);

        }
        // The base map, now holding the tapped image's url, feeds the browse event.
        // beans.get(position) throws IndexOutOfBoundsException if position is not a valid index of
        // the list.
        trackerModel.put("url", beans.get(position).getImageUrl());
        RecommendTracker2.trackPicBrowse(trackerModel);

        // The previewer opens at the tapped index. Model order follows getImageBeans, so position
        // selects the same image.
        ImgVideoLauncher.create(getContext())
                .setModelList(modelList)
                .setSelectPosition(position)
                .navigate();
    }

    public int getPage() {
        return page;
    }

    public void setOpenImg(boolean openImg) {
        this.openImg = openImg;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public boolean isOpenImg() {
        return openImg;
    }
}
